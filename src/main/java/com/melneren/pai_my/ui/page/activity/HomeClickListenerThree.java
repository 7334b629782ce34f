package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A third debounced binding that calls goDetail. All three Home click listeners act the same.
 */
class HomeClickListenerThree extends DebouncingOnClickListener {
  final HomeActivity$$ViewInjector injector;
  final HomeActivity activity;

  HomeClickListenerThree(HomeActivity$$ViewInjector injector, HomeActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goDetail();
  }
}
