/*
 * Makes the home screen's mCenter view visible again, once the seek bar's hide animations have
 * run.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

class HomeCenterShowRunnable implements Runnable {
  final HomeSeekBarListener listener;

  HomeCenterShowRunnable(HomeSeekBarListener listener) {
    this.listener = listener;
  }

  public void run() {
    listener.activity.mCenter.setVisibility(View.VISIBLE);
  }
}
