/*
 * Auction detail screen. The goods object comes from the "DATA" extra, from GoodsCache by "ID", or
 * from the network through AuctionDetailCallback when the cache misses; with neither extra the
 * screen closes. initViews sets up the image slider and the click listeners, and bindData fills in
 * texts, prices, times and the bid button for the current status. bindData runs in every onStart,
 * so it does nothing until goods is set.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.R;
import com.melneren.pai_my.cache.GoodsCache;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.ui.adapter.ImageSlidePagerAdapter;
import com.melneren.pai_my.ui.adapter.IndexSelectListener;
import com.melneren.pai_my.ui.view.AutoScrollViewPager;
import com.melneren.pai_my.ui.view.CashInputMenuPop;
import com.melneren.pai_my.ui.view.CirclePageIndicator;
import com.melneren.pai_my.ui.view.TitleBar;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.pai_my.util.TimeFormatUtil;

public class AuctionDetailActivity extends BaseActivity {


    @InjectView(R.id.view_pager)
    AutoScrollViewPager mViewPager;

    @InjectView(R.id.title_bar)
    TitleBar mTitleBar;

    @InjectView(R.id.indicator)
    CirclePageIndicator mIndicator;

    @InjectView(R.id.title)
    TextView mTitle;

    @InjectView(R.id.content)
    TextView mContent;

    @InjectView(R.id.sprice)
    TextView mSPrice;

    @InjectView(R.id.etime)
    TextView mETime;

    @InjectView(R.id.extime)
    TextView mExTime;

    @InjectView(R.id.auction_dsc)
    LinearLayout mTimesLayout;

    @InjectView(R.id.auction_times)
    TextView mAuctionTimes;

    @InjectView(R.id.auction_btn)
    Button mButton;

    @InjectView(R.id.recommend)
    ImageView mRecommend;

    @InjectView(R.id.forward)
    ImageView mForward;

    @InjectView(R.id.comment)
    TextView mComment;

    @InjectView(R.id.end_time)
    TextView mEndTime;

    @InjectView(R.id.margin_time)
    TextView mMTime;

    @InjectView(R.id.current_price)
    TextView mCurPrice;

    /**
     * Null until one of initView's three sources provides it; both initViews and the bid and share
     * actions depend on it.
     */
    GoodsData goods;

    private ImageSlidePagerAdapter imageAdapter;

    private IndexSelectListener pagerListener;

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_aution_detail;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The "DATA" extra takes precedence, so the cache and network are never used when it is
        // present.
        if(intent != null && intent.hasExtra("DATA")){
            goods = (GoodsData) intent.getSerializableExtra("DATA");
            initViews();
        }else if(intent.hasExtra("ID")){
            long id = intent.getLongExtra("ID", 0);
            // An id of zero or less skips the cache, so goods stays null and the network branch
            // runs.
            if(id > 0){
                goods = GoodsCache.getGoods(id);
            }
            if(goods == null){
                DialogUtils.showProgress(this,"数据加载中。。");
                ApiServices.getPayService().getLastGoods(id, new AuctionDetailCallback(this));
            }else{
                initViews();
            }
        }else{
            finish();
        }
    }

    /**
     * Requires goods to be set, since it reads its images and recommend flag. It must run before
     * the listeners and the image adapter are used.
     */
    final void initViews(){
        mTitleBar.getRightView().setOnClickListener(new ReportClickListener(this));
        imageAdapter = new ImageSlidePagerAdapter(this);
        imageAdapter.setImages(goods.getImages());
        mViewPager.setAdapter(imageAdapter);
        mViewPager.setCycle(true);
        mIndicator.setViewPager(mViewPager);
        mViewPager.setInterval(3000);
        mViewPager.startAutoScroll();
        mComment.setOnClickListener(new AuctionDetailCommentClickListener(this));
        mTimesLayout.setOnClickListener(new AuctionDetailPriceListClickListener(this));
        // The icon reflects the current recommend flag: recommended when set, recommend when not.
        if(goods.isRecommend()){
            mRecommend.setImageResource(R.drawable.recommended);
        }else{
            mRecommend.setImageResource(R.drawable.recommend);
        }
        mRecommend.setOnClickListener(new RecommendClickListener(this));
        pagerListener = new ImageClickListener(this);
        imageAdapter.setListener(pagerListener);
    }

    /**
     * The null check lets onStart call this safely while goods is still loading.
     */
    final void bindData(){
        if(goods != null){
            mTitle.setText(goods.getTitle());
            mContent.setText(goods.getDesc());

            mSPrice.setText(""+goods.getPrice());
            // The end times are multiplied by 1000, which treats them as seconds and formats them
            // as milliseconds.
            mETime.setText(TimeFormatUtil.formatDate(goods.getBidderEndTime()*1000));
            mExTime.setText(TimeFormatUtil.formatDate(goods.getActiveEndTime()*1000));

            mAuctionTimes.setText(""+goods.getBidCount());

            // The end time and the current time are both passed in seconds, since
            // currentTimeMillis is divided by 1000 to match.
            mMTime.setText(TimeFormatUtil.formatRemainingTime(goods.getBidderEndTime(),
                    System.currentTimeMillis()/1000));
            mEndTime.setText(goods.getSaleTimeStr());
            mComment.setText(goods.getComments()+"评论");

            mCurPrice.setText("￥"+goods.getCurrentPrice());

            // Status 0 or 1 counts as an active auction with a bid button; 2 or more shows it as
            // ended.
            if(goods.getStatus() < 2){
                mButton.setText(R.string.pai_my);
                mButton.setOnClickListener(new AuctionDetailBidClickListener(this));
                mTitleBar.getCenterView().setText(R.string.paing);
            }else{
                // The listener is cleared so an ended auction's button does nothing when tapped.
                mButton.setOnClickListener(null);
                mButton.setText(R.string.pay_end);
                mTitleBar.getCenterView().setText(R.string.pay_end);
            }
        }
    }

    @OnClick(R.id.forward)
    void onShareClick(){
        DialogUtils.showSingleChoice(this, getResources().getStringArray(R.array.share),
                0, new ShareDialogListener(this));
    }

    // pop for input bid price
    private CashInputMenuPop bidPop;

    /**
     * The pop-up is created on the first request and reused afterwards, so its AuctionBidListener
     * is built only once.
     */
    final void showBidPop(){
        if(bidPop == null){
            bidPop = new CashInputMenuPop(this, new AuctionBidListener(this));
        }
        bidPop.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebinding on each start refreshes the remaining time and prices whenever the screen
        // becomes visible again.
        bindData();
    }
}
