/*
 * Click binding built by AuctionHistoryActivity$$ViewInjector. It ignores the clicked view and
 * calls the publish handler of the activity captured at construction, so each bound activity needs
 * its own instance.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base filters quick repeat clicks, so one tap calls onPublishClick once.
 */
class AuctionHistoryPublishClickListener extends DebouncingOnClickListener {
    final AuctionHistoryActivity$$ViewInjector injector;
    final AuctionHistoryActivity activity;

    AuctionHistoryPublishClickListener(AuctionHistoryActivity$$ViewInjector injector, final AuctionHistoryActivity activity) {
        super();
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPublishClick();
    }
}
