/*
 * Built by LoginActivity$$ViewInjector with one activity instance. The clicked view is ignored,
 * and the debounce keeps a rapid double tap from requesting two codes.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that calls getAuthCode on LoginActivity.
 */
class LoginAuthCodeClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewInjector injector;
  final LoginActivity activity;

  LoginAuthCodeClickListener(LoginActivity$$ViewInjector injector, LoginActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.getAuthCode();
  }
}
