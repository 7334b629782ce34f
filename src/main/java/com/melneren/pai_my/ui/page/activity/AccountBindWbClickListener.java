/*
 * Click binding built by AccountBindActivity$$ViewInjector. It keeps the injector and activity
 * given at construction, ignores the view passed to doClick, and runs the activity's handler on
 * the thread that delivers the click.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler bound by the view injector; it forwards to onWbBindClick.
 */
class AccountBindWbClickListener extends DebouncingOnClickListener {
    final AccountBindActivity$$ViewInjector injector;
    final AccountBindActivity activity;

    AccountBindWbClickListener(AccountBindActivity$$ViewInjector injector, AccountBindActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onWbBindClick();
    }
}
