/*
 * Click binding built by AccountBindActivity$$ViewInjector. doClick ignores its view argument and
 * calls onWxBindClick on the activity captured at construction, so each activity instance needs
 * its own binding.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base filters quick repeat clicks, so a double tap calls onWxBindClick once.
 */
class AccountBindWxClickListener extends DebouncingOnClickListener {
    final AccountBindActivity$$ViewInjector injector;
    final AccountBindActivity activity;

    AccountBindWxClickListener(AccountBindActivity$$ViewInjector injector, final AccountBindActivity activity) {
        super();
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onWxBindClick();
    }
}
