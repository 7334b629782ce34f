/*
 * Butter Knife injector for AccountBindActivity. inject looks up six views by id and stores them
 * in the activity's fields. It gives the three button views debounced click listeners that call
 * the activity's bind/unbind handlers, and reset clears every field.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import com.melneren.pai_my.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class AccountBindActivity$$ViewInjector<T extends com.melneren.pai_my.ui.page.activity.AccountBindActivity> implements butterknife.ButterKnife.Injector<T> {
    /**
     * findRequiredView fails when an id is missing from the layout, so every id listed here must
     * exist in the activity's layout.
     */
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wx, "field 'mWXV'");
        target.mWXV = finder.castView(view, R.id.wx, "field 'mWXV'");
        view = finder.findRequiredView(source, R.id.wb, "field 'mWBV'");
        target.mWBV = finder.castView(view, R.id.wb, "field 'mWBV'");
        view = finder.findRequiredView(source, R.id.qq, "field 'mQQV'");
        target.mQQV = finder.castView(view, R.id.qq, "field 'mQQV'");
        // The button view is stored in the field and also given a listener; the quoted text is
        // only used in error messages.
        view = finder.findRequiredView(source, R.id.wx_btn, "field 'mWX' and method 'wxOP'");
        target.mWX = finder.castView(view, R.id.wx_btn, "field 'mWX'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap starts one bind or unbind.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onWxBindClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.wb_btn, "field 'mWB' and method 'wbOP'");
        target.mWB = finder.castView(view, R.id.wb_btn, "field 'mWB'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onWbBindClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.qq_btn, "field 'mQQ' and method 'qqOP'");
        target.mQQ = finder.castView(view, R.id.qq_btn, "field 'mQQ'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onQqBindClick();
                    }
                });
    }

    /**
     * Nulls every injected field so the activity no longer holds its views.
     */
    @Override public void reset(T target) {
        target.mWXV = null;
        target.mWBV = null;
        target.mQQV = null;
        target.mWX = null;
        target.mWB = null;
        target.mQQ = null;
    }
}
