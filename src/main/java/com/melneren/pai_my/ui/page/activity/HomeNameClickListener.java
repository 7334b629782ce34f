/*
 * Built by HomeActivity$$ViewInjector with one HomeActivity. The view argument is ignored, so a
 * tap on the name leads to the same place as a tap on the photo.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as HomePhotoClickListener, for the name view. Also calls goDetail and is also debounced.
 */
class HomeNameClickListener extends DebouncingOnClickListener {
  final HomeActivity$$ViewInjector injector;
  final HomeActivity activity;

  HomeNameClickListener(HomeActivity$$ViewInjector injector, HomeActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goDetail();
  }
}
