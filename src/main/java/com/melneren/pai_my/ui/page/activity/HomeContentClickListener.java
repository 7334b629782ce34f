/*
 * Built by HomeActivity$$ViewInjector with one HomeActivity. doClick ignores its view, so every
 * view it is bound to reaches the same detail navigation on that instance.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding on the content view that calls goDetail, as the photo and name listeners do.
 */
class HomeContentClickListener extends DebouncingOnClickListener {
  final HomeActivity$$ViewInjector injector;
  final HomeActivity activity;

  HomeContentClickListener(HomeActivity$$ViewInjector injector, HomeActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goDetail();
  }
}
