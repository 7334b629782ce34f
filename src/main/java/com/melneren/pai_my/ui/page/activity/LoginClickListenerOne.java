package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that passes the tapped view to login.
 */
class LoginClickListenerOne extends DebouncingOnClickListener {
  final LoginActivity$$ViewInjector injector;
  final LoginActivity activity;

  LoginClickListenerOne(LoginActivity$$ViewInjector injector, LoginActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.login(view);
  }
}
