package com.melneren.pai_my.ui.page.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * Records mPost's laid-out position into postX and postY. It runs once and then
 * unregisters.
 */
class HomePostLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final HomeActivity activity;

  HomePostLayoutListener(HomeActivity activity) {
    this.activity = activity;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override public void onGlobalLayout() {
    activity.postX = activity.mPost.getX();
    activity.postY = activity.mPost.getY();
    // Unregisters so the position reflects only the first layout. removeOnGlobalLayoutListener
    // requires API 16.
    activity.mPost.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
