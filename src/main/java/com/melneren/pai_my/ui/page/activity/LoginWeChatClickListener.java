/*
 * Built by LoginActivity$$ViewInjector. The tapped view is handed on unchanged, so login(View) can
 * tell this button apart from the QQ and Weibo buttons that share the method.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the WeChat button that passes the tapped view to login.
 */
class LoginWeChatClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewInjector injector;
  final LoginActivity activity;

  LoginWeChatClickListener(LoginActivity$$ViewInjector injector, LoginActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.login(view);
  }
}
