package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A third debounced binding to login. It also passes the tapped view.
 */
class LoginClickListenerThree extends DebouncingOnClickListener {
  final LoginActivity$$ViewInjector injector;
  final LoginActivity activity;

  LoginClickListenerThree(LoginActivity$$ViewInjector injector, LoginActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.login(view);
  }
}
