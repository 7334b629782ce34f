/*
 * Click binding built by AuctionDetailActivity$$ViewInjector. It keeps the injector and activity
 * given at construction, ignores the clicked view, and calls onShareClick on that activity.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife binding that forwards a debounced click to onShareClick.
 */
class AuctionDetailShareClickListener extends DebouncingOnClickListener {
    final AuctionDetailActivity$$ViewInjector injector;
    final AuctionDetailActivity activity;

    AuctionDetailShareClickListener(AuctionDetailActivity$$ViewInjector injector, AuctionDetailActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onShareClick();
    }
}
