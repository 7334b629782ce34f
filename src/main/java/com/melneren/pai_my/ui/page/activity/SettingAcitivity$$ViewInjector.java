package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class SettingAcitivity$$ViewInjector<T extends SettingAcitivity 
 >
implements Injector<T>
{
/**
 * Only click listeners are bound here, one class per row. The quoted method names appear only in
 * the error message for a missing id.
 */
@Override
public void inject(Finder finder, final T target, Object source) {
View view;
view = finder.findRequiredView(source, R.id.person_setting, "method 'goPerson'");
view.setOnClickListener(new SettingFirstClickListener(this, target));
view = finder.findRequiredView(source, R.id.push_setting, "method 'goPush'");
view.setOnClickListener(new SettingSecondClickListener(this, target));
view = finder.findRequiredView(source, R.id.feedback, "method 'goFeedback'");
view.setOnClickListener(new SettingThirdClickListener(this, target));
view = finder.findRequiredView(source, R.id.alipay_setting, "method 'goAccoutEdit'");
view.setOnClickListener(new SettingFourthClickListener(this, target));
view = finder.findRequiredView(source, R.id.logout, "method 'logout'");
view.setOnClickListener(new SettingFifthClickListener(this, target));
view = finder.findRequiredView(source, R.id.cache_setting, "method 'clearCache'");
view.setOnClickListener(new SettingSixthClickListener(this, target));
}

/**
 * Left empty because inject sets no fields.
 */
@Override
public void reset(T target) {
}
}
