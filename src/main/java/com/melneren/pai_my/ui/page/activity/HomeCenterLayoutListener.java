package com.melneren.pai_my.ui.page.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * Records mCenter's laid-out position into centerX and centerY. The seek bar animations
 * start from this point.
 */
class HomeCenterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final HomeActivity activity;

  HomeCenterLayoutListener(HomeActivity activity) {
    this.activity = activity;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override public void onGlobalLayout() {
    activity.centerX = activity.mCenter.getX();
    activity.centerY = activity.mCenter.getY();
    // Removes itself after the first layout so later layout passes don't overwrite the stored
    // position. This call needs API 16.
    activity.mCenter.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
