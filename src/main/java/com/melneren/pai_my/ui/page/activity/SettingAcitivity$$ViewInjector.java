/*
 * Attaches a separate click listener to each of six rows on SettingAcitivity's layout: person,
 * push, feedback, payment account, logout and cache. Each listener is built with this injector and
 * the target activity. findRequiredView is used, so a missing view id fails when inject runs.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class SettingAcitivity$$ViewInjector<T extends SettingAcitivity 
 >
implements Injector<T>
{
@Override
public void inject(Finder finder, final T target, Object source) {
View view;
view = finder.findRequiredView(source, R.id.person_setting, "method 'goPerson'");
view.setOnClickListener(new SettingPersonClickListener(this, target));
view = finder.findRequiredView(source, R.id.push_setting, "method 'goPush'");
view.setOnClickListener(new SettingPushClickListener(this, target));
view = finder.findRequiredView(source, R.id.feedback, "method 'goFeedback'");
view.setOnClickListener(new SettingFeedbackClickListener(this, target));
view = finder.findRequiredView(source, R.id.alipay_setting, "method 'goAccoutEdit'");
view.setOnClickListener(new SettingAccountEditClickListener(this, target));
view = finder.findRequiredView(source, R.id.logout, "method 'logout'");
view.setOnClickListener(new SettingLogoutClickListener(this, target));
view = finder.findRequiredView(source, R.id.cache_setting, "method 'clearCache'");
view.setOnClickListener(new SettingClearCacheClickListener(this, target));
}

/**
 * There is nothing to clear: inject stores no fields on the target, only click listeners on its
 * views.
 */
@Override
public void reset(T target) {
}
}
