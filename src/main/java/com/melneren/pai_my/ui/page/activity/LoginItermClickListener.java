/*
 * Built by LoginActivity$$ViewInjector with one activity instance. The clicked view is ignored, so
 * every bound view reaches the same onClickIterm handler.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that calls onClickIterm on LoginActivity.
 */
class LoginItermClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewInjector injector;
  final LoginActivity activity;

  LoginItermClickListener(LoginActivity$$ViewInjector injector, LoginActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickIterm();
  }
}
