package com.melneren.pai_my.ui.page.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * Records mDisc's laid-out position into discX and discY. It runs once and then
 * unregisters.
 */
class HomeDiscLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final HomeActivity activity;

  HomeDiscLayoutListener(HomeActivity activity) {
    this.activity = activity;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override public void onGlobalLayout() {
    activity.discX = activity.mDisc.getX();
    activity.discY = activity.mDisc.getY();
    // Removing the listener here stops later relayouts from changing the stored offsets.
    activity.mDisc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
