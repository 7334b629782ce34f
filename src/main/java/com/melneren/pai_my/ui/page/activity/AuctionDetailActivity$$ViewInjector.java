/*
 * Butter Knife injector for AuctionDetailActivity. It looks up seventeen views by id and casts
 * each one to the type of its activity field: pager, title bar, indicator, texts, times layout,
 * button and images. Only the forward view gets a listener here, a debounced call to onShareClick.
 * The comment, times layout, recommend and bid button views get their listeners from the activity
 * itself. reset nulls every field.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import com.melneren.pai_my.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class AuctionDetailActivity$$ViewInjector<T extends com.melneren.pai_my.ui.page.activity.AuctionDetailActivity> implements butterknife.ButterKnife.Injector<T> {
    /**
     * findRequiredView fails if an id is absent, so all seventeen ids must be present in the
     * activity's layout.
     */
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.sprice, "field 'mSPrice'");
        target.mSPrice = finder.castView(view, R.id.sprice, "field 'mSPrice'");
        view = finder.findRequiredView(source, R.id.etime, "field 'mETime'");
        target.mETime = finder.castView(view, R.id.etime, "field 'mETime'");
        view = finder.findRequiredView(source, R.id.extime, "field 'mExTime'");
        target.mExTime = finder.castView(view, R.id.extime, "field 'mExTime'");
        // The auction_dsc view is cast to LinearLayout because mTimesLayout has that type; a view
        // of another type in the layout would fail at injection.
        view = finder.findRequiredView(source, R.id.auction_dsc, "field 'mTimesLayout'");
        target.mTimesLayout = finder.castView(view, R.id.auction_dsc, "field 'mTimesLayout'");
        view = finder.findRequiredView(source, R.id.auction_times, "field 'mAuctionTimes'");
        target.mAuctionTimes = finder.castView(view, R.id.auction_times, "field 'mAuctionTimes'");
        // No listener is set here; bindData gives the button its click behaviour or removes it,
        // depending on auction status.
        view = finder.findRequiredView(source, R.id.auction_btn, "field 'mButton'");
        target.mButton = finder.castView(view, R.id.auction_btn, "field 'mButton'");
        view = finder.findRequiredView(source, R.id.recommend, "field 'mRecommend'");
        target.mRecommend = finder.castView(view, R.id.recommend, "field 'mRecommend'");
        // The forward view is kept in mForward and also wired to onShareClick.
        view = finder.findRequiredView(source, R.id.forward, "field 'mForward' and method 'forward'");
        target.mForward = finder.castView(view, R.id.forward, "field 'mForward'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onShareClick();
                    }
                });
        // The comment view is only stored; initViews adds its click listener once goods is loaded.
        view = finder.findRequiredView(source, R.id.comment, "field 'mComment'");
        target.mComment = finder.castView(view, R.id.comment, "field 'mComment'");
        view = finder.findRequiredView(source, R.id.end_time, "field 'mEndTime'");
        target.mEndTime = finder.castView(view, R.id.end_time, "field 'mEndTime'");
        view = finder.findRequiredView(source, R.id.margin_time, "field 'mMTime'");
        target.mMTime = finder.castView(view, R.id.margin_time, "field 'mMTime'");
        view = finder.findRequiredView(source, R.id.current_price, "field 'mCurPrice'");
        target.mCurPrice = finder.castView(view, R.id.current_price, "field 'mCurPrice'");
    }

    /**
     * Clears all seventeen view references.
     */
    @Override public void reset(T target) {
        target.mViewPager = null;
        target.mTitleBar = null;
        target.mIndicator = null;
        target.mTitle = null;
        target.mContent = null;
        target.mSPrice = null;
        target.mETime = null;
        target.mExTime = null;
        target.mTimesLayout = null;
        target.mAuctionTimes = null;
        target.mButton = null;
        target.mRecommend = null;
        target.mForward = null;
        target.mComment = null;
        target.mEndTime = null;
        target.mMTime = null;
        target.mCurPrice = null;
    }
}
