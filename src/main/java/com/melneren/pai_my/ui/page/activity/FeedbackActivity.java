/*
 * Collects six star ratings for one goods item and posts them. initView reads the goods id and
 * gives each RatingBar a setter object holding this activity, and submitFeedback sends the six int
 * fields together with that id.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.R;
import com.melneren.pai_my.ui.widget.RatingBar;

public class FeedbackActivity extends BaseActivity {

    @InjectView(R.id.rating1) RatingBar mYq;
    @InjectView(R.id.rating2) RatingBar mNc;
    @InjectView(R.id.rating3) RatingBar mWy;
    @InjectView(R.id.rating4) RatingBar mWl;
    @InjectView(R.id.rating5) RatingBar mXqx;
    @InjectView(R.id.rating6) RatingBar mZkw;

    /**
     * Ints default to 0, so a bar whose value was never stored is sent as 0.
     */
    int ratingYq;
    int ratingNc;
    int ratingWy;
    int ratingWl;
    int ratingXqx;
    int ratingZkw;

    private long goodsId;

    @Override protected void initLayout() {
        layoutId = R.layout.activity_feedback;
    }

    @Override protected void initView() {
        Intent intent = getIntent();
        if ( intent.hasExtra("GID") ) {
            goodsId = intent.getLongExtra("GID",0);
        }

        // A missing GID extra and a GID of 0 both leave goodsId at 0 and close the page.
        if ( goodsId == 0 ) {
            finish();
        } else {
            mYq.setOnRatingChangeListener(new FeedbackYqSetter(this));
            mNc.setOnRatingChangeListener(new FeedbackNcSetter(this));
            mWy.setOnRatingChangeListener(new FeedbackWySetter(this));
            mWl.setOnRatingChangeListener(new FeedbackWlSetter(this));
            mXqx.setOnRatingChangeListener(new FeedbackXqxSetter(this));
            mZkw.setOnRatingChangeListener(new FeedbackZkwSetter(this));
        }
    }

    @OnClick(R.id.submit) void submitFeedback() {
        // Arguments are passed in the order id, Yq, Nc, Zkw, Wy, Wl, Xqx.
        ApiServices.getPayService().postStar(goodsId,ratingYq,ratingNc,ratingZkw,ratingWy,ratingWl,ratingXqx,new FeedbackRateCallback(this));
    }
}
