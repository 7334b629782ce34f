/*
 * Sends a click on its bound view to AccountBindActivity.onQqBindClick; the
 * DebouncingOnClickListener base ignores further clicks until its re-enable post runs on the main
 * thread.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountBindQqClickListener extends DebouncingOnClickListener {
    final AccountBindActivity$$ViewInjector injector;
    final AccountBindActivity activity;

    AccountBindQqClickListener(AccountBindActivity$$ViewInjector injector, AccountBindActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onQqBindClick();
    }
}
