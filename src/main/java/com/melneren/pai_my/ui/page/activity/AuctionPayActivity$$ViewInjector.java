/*
 * Wires the order-detail screen's views into AuctionPayActivity's fields, casting each to the
 * field's declared type, and attaches click listeners to the recommend and forward icons. Every
 * view is looked up with findRequiredView, so each of these ids must exist in the inflated layout.
 * reset nulls all twenty fields.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melneren.pai_my.R;

public class AuctionPayActivity$$ViewInjector<T extends AuctionPayActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.user_photo, "field 'mPhoto'");
        target.mPhoto = finder.castView(view, R.id.user_photo, "field 'mPhoto'");
        view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
        target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
        view = finder.findRequiredView(source, R.id.tag, "field 'mTag'");
        target.mTag = finder.castView(view, R.id.tag, "field 'mTag'");
        view = finder.findRequiredView(source, R.id.jd, "field 'jd'");
        target.jd = finder.castView(view, R.id.jd, "field 'jd'");
        view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
        view = finder.findRequiredView(source, R.id.qd_price, "field 'mQdTextView'");
        target.mQdTextView = finder.castView(view, R.id.qd_price, "field 'mQdTextView'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.auction_times_dsc, "field 'mCJLS'");
        target.mCJLS = finder.castView(view, R.id.auction_times_dsc, "field 'mCJLS'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.sprice, "field 'mPrice'");
        target.mPrice = finder.castView(view, R.id.sprice, "field 'mPrice'");
        view = finder.findRequiredView(source, R.id.etime, "field 'mEtime'");
        target.mEtime = finder.castView(view, R.id.etime, "field 'mEtime'");
        view = finder.findRequiredView(source, R.id.extime, "field 'mExTime'");
        target.mExTime = finder.castView(view, R.id.extime, "field 'mExTime'");
        // auction_dsc is stored as a plain View with no cast, because the field's type is View.
        view = finder.findRequiredView(source, R.id.auction_dsc, "field 'mCJLSView'");
        target.mCJLSView = view;
        // No listener is set on auction_btn here. The activity picks its text and listener
        // according to the order's status.
        view = finder.findRequiredView(source, R.id.auction_btn, "field 'mDone'");
        target.mDone = finder.castView(view, R.id.auction_btn, "field 'mDone'");
        // The recommend view backs both a field and a click handler, so one lookup serves both.
        view = finder.findRequiredView(source, R.id.recommend, "field 'mRecommend' and method 'recommend'");
        target.mRecommend = finder.castView(view, R.id.recommend, "field 'mRecommend'");
        view.setOnClickListener(new AuctionPayRecommendClickListener(this, target));
        // forward works the same way as recommend: one lookup feeds both the field and its click
        // listener.
        view = finder.findRequiredView(source, R.id.forward, "field 'mForward' and method 'forward'");
        target.mForward = finder.castView(view, R.id.forward, "field 'mForward'");
        view.setOnClickListener(new AuctionPayShareClickListener(this, target));
        // The comment view gets no listener here. updateOrderView attaches one once an order is
        // bound.
        view = finder.findRequiredView(source, R.id.comment, "field 'mComment'");
        target.mComment = finder.castView(view, R.id.comment, "field 'mComment'");
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared. Listeners attached in inject remain on their views.
        target.mTitleBar = null;
        target.mName = null;
        target.mPhoto = null;
        target.mSex = null;
        target.mTag = null;
        target.jd = null;
        target.mTime = null;
        target.mQdTextView = null;
        target.mRecyclerView = null;
        target.mCJLS = null;
        target.mTitle = null;
        target.mContent = null;
        target.mPrice = null;
        target.mEtime = null;
        target.mExTime = null;
        target.mCJLSView = null;
        target.mDone = null;
        target.mRecommend = null;
        target.mForward = null;
        target.mComment = null;
    }
}
