/*
 * Binds LoginActivity's three platform buttons, phone field, code button and code field to fields
 * by resource id. It attaches a click listener to six views: the three platform buttons, the code
 * button, the phone sign-in view and the terms view, and each listener receives this injector and
 * the target. The phone sign-in and terms views are looked up only to attach listeners and are not
 * kept in fields. For that reason reset clears only the six bound fields.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // All three platform buttons name method 'login' in their description text, which is only used
    // in the error reported when a required view is missing.
    view = finder.findRequiredView(source, R.id.wechat_login, "field 'mWeChatLogin' and method 'login'");
    target.mWeChatLogin = finder.castView(view, R.id.wechat_login, "field 'mWeChatLogin'");
    view.setOnClickListener(
      new LoginWeChatClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.weibo_login, "field 'mWeiboLogin' and method 'login'");
    target.mWeiboLogin = finder.castView(view, R.id.weibo_login, "field 'mWeiboLogin'");
    view.setOnClickListener(
      new LoginWeiboClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.qq_login, "field 'mQqLogin' and method 'login'");
    target.mQqLogin = finder.castView(view, R.id.qq_login, "field 'mQqLogin'");
    view.setOnClickListener(
      new LoginQqClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.tel, "field 'mTel'");
    target.mTel = finder.castView(view, R.id.tel, "field 'mTel'");
    view = finder.findRequiredView(source, R.id.auth_btn, "field 'mAuth' and method 'getAuthCode'");
    target.mAuth = finder.castView(view, R.id.auth_btn, "field 'mAuth'");
    view.setOnClickListener(
      new LoginAuthCodeClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.auth_code, "field 'mAuthCode'");
    target.mAuthCode = finder.castView(view, R.id.auth_code, "field 'mAuthCode'");
    // The description names only a method, because this view is not kept in a field.
    view = finder.findRequiredView(source, R.id.phone_login, "method 'login'");
    view.setOnClickListener(
      new LoginPhoneClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.iterm, "method 'onClickIterm'");
    view.setOnClickListener(
      new LoginItermClickListener(
        this,
        target
      )
    );
  }

  @Override public void reset(T target) {
    target.mWeChatLogin = null;
    target.mWeiboLogin = null;
    target.mQqLogin = null;
    target.mTel = null;
    target.mAuth = null;
    target.mAuthCode = null;
  }
}
