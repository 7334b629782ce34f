package com.melneren.pai_my.ui.page.activity;

import android.view.View;

/**
 * Shows mCenter again once the delayed post fires after the hide animation.
 */
class HomeCenterShowRunnable implements Runnable {
  final HomeSeekBarListener wrapper;

  HomeCenterShowRunnable(HomeSeekBarListener wrapper) {
    this.wrapper = wrapper;
  }

  public void run() {
    wrapper.activity.mCenter.setVisibility(View.VISIBLE);
  }
}
