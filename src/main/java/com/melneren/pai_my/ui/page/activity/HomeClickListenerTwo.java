package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as HomeClickListenerOne, for another bound view. Also calls goDetail and is also debounced.
 */
class HomeClickListenerTwo extends DebouncingOnClickListener {
  final HomeActivity$$ViewInjector injector;
  final HomeActivity activity;

  HomeClickListenerTwo(HomeActivity$$ViewInjector injector, HomeActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goDetail();
  }
}
