/*
 * Binds PushSettingActivity's toggle button to R.id.switch_btn and throws if the layout lacks it.
 * reset clears the field.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class PushSettingActivity$$ViewInjector<T extends PushSettingActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_btn, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.switch_btn, "field 'mButton'");
  }
  @Override public void reset(T target) {
    target.mButton = null;
  }
}
