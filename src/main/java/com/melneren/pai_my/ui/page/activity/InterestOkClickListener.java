/*
 * Built by InterestAcitivity$$ViewInjector with one activity instance. doClick ignores its view,
 * so every bound view reaches that same activity's ok handler.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click bound to confirm. It calls ok on InterestAcitivity.
 */
class InterestOkClickListener extends DebouncingOnClickListener {
  final InterestAcitivity$$ViewInjector injector;
  final InterestAcitivity activity;

  InterestOkClickListener(InterestAcitivity$$ViewInjector injector, InterestAcitivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.ok();
  }
}
