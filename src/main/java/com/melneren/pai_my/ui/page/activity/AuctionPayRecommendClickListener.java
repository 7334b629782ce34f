/*
 * Click binding built by AuctionPayActivity$$ViewInjector. It keeps the injector and activity
 * given at construction, ignores the clicked view, and runs the activity's recommend handler for
 * each click that passes the debounce.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler bound by the view injector; it forwards to onRecommendClick.
 */
class AuctionPayRecommendClickListener extends DebouncingOnClickListener {
    final AuctionPayActivity$$ViewInjector injector;
    final AuctionPayActivity activity;

    AuctionPayRecommendClickListener(AuctionPayActivity$$ViewInjector injector, AuctionPayActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRecommendClick();
    }
}
