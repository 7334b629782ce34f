/*
 * Built by HomeActivity$$ViewInjector with one HomeActivity. The view argument to doClick is
 * ignored, so only the captured activity decides where the detail navigation goes.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a click on its bound view to goDetail. The debouncing base class drops rapid repeat taps.
 */
class HomePhotoClickListener extends DebouncingOnClickListener {
  final HomeActivity$$ViewInjector injector;
  final HomeActivity activity;

  HomePhotoClickListener(HomeActivity$$ViewInjector injector, HomeActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goDetail();
  }
}
