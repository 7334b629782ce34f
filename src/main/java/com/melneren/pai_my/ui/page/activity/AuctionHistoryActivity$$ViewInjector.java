/*
 * Wires AuctionHistoryActivity's views into its fields and attaches click listeners to the price
 * and post views. Each view is found by resource id with findRequiredView, which makes every id
 * mandatory, and is then cast to the field's declared type. The quoted description only labels the
 * field or method in the finder's messages. reset clears what inject assigned.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melneren.pai_my.R;

public class AuctionHistoryActivity$$ViewInjector<T extends AuctionHistoryActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.auction_time, "field 'mAuctionTime'");
        target.mAuctionTime = finder.castView(view, R.id.auction_time, "field 'mAuctionTime'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
        // The sprice view backs both a field and a click handler, so a single lookup feeds the
        // cast and the listener.
        view = finder.findRequiredView(source, R.id.sprice, "field 'mPrice' and method 'inputSprice'");
        target.mPrice = finder.castView(view, R.id.sprice, "field 'mPrice'");
        view.setOnClickListener(new AuctionHistoryPriceClickListener(this, target));
        view = finder.findRequiredView(source, R.id.etime, "field 'mEtime'");
        target.mEtime = finder.castView(view, R.id.etime, "field 'mEtime'");
        view = finder.findRequiredView(source, R.id.extime, "field 'mExTime'");
        target.mExTime = finder.castView(view, R.id.extime, "field 'mExTime'");
        // The post view gets no field, only a click listener.
        view = finder.findRequiredView(source, R.id.post, "method 'post'");
        view.setOnClickListener(new AuctionHistoryPublishClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        target.mRecyclerView = null;
        target.mAuctionTime = null;
        target.mTitle = null;
        target.mContent = null;
        target.mPrice = null;
        target.mEtime = null;
        target.mExTime = null;
    }
}
