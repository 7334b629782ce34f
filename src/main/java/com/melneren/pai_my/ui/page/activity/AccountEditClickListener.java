/*
 * Debouncing click handler that forwards each accepted click to the account edit activity's
 * onSubmitClick, so rapid repeated taps produce a single submit.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountEditClickListener extends DebouncingOnClickListener {
    final AccountEditActivity$$ViewInjector injector;
    final AccountEditActivity activity;

    AccountEditClickListener(AccountEditActivity$$ViewInjector injector, AccountEditActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onSubmitClick();
    }
}
