/*
 * Butter Knife injector for AccountEditActivity. It stores the account input field and routes
 * debounced clicks on the submit view to onSubmitClick. reset clears the field.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import com.melneren.pai_my.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class AccountEditActivity$$ViewInjector<T extends com.melneren.pai_my.ui.page.activity.AccountEditActivity> implements butterknife.ButterKnife.Injector<T> {
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pay_account, "field 'mEditText'");
        target.mEditText = finder.castView(view, R.id.pay_account, "field 'mEditText'");
        // The submit view only gets a listener and is not kept in a field, so reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onSubmitClick();
                    }
                });
    }

    @Override public void reset(T target) {
        target.mEditText = null;
    }
}
