/*
 * Shows one auctioned goods order, identified by a positive "GID" extra, and lets the buyer or
 * seller act on it. initView sets up the image grid and requests the order through getOrder with
 * an OrderLoadCallback. updateOrderView binds the order and chooses the bottom button's text and
 * action from the viewer's role and the goods status. requestChargeId asks for a charge for the
 * chosen channel, and startPayment passes a charge string to PaymentActivity under request code 1.
 * onActivityResult then reads pay_result. The order field is null until loaded, and the handlers
 * check for that first.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.pingplusplus.android.PaymentActivity;
import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.cache.GoodsCache;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.data.model.GoodsOrder;
import com.melneren.pai_my.data.model.TagImageData;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.ui.adapter.TagImageAdapter;
import com.melneren.pai_my.ui.view.DialMenuPop;
import com.melneren.pai_my.ui.view.TitleBar;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.pai_my.util.TimeFormatUtil;
import com.melneren.pai_my.manager.PicGridLayoutManager;

import java.util.ArrayList;

public class AuctionPayActivity extends BaseActivity implements View.OnClickListener {
    private static String chargeUrl = "http://203.0.113.10/demo/charge";
    /**
     * Comes from the "GID" extra. A value of 0 or less closes the screen in initView.
     */
    long goodsId;
    @InjectView(R.id.title_bar)
    TitleBar mTitleBar;

    @InjectView(R.id.name)
    TextView mName;
    @InjectView(R.id.user_photo)
    ImageView mPhoto;
    @InjectView(R.id.sex)
    ImageView mSex;
    @InjectView(R.id.tag)
    TextView mTag;
    @InjectView(R.id.jd)
    TextView jd;
    @InjectView(R.id.time)
    TextView mTime;
    @InjectView(R.id.qd_price)
    TextView mQdTextView;
    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.auction_times_dsc)
    TextView mCJLS;
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.content)
    TextView mContent;
    @InjectView(R.id.sprice)
    TextView mPrice;
    @InjectView(R.id.etime)
    TextView mEtime;
    @InjectView(R.id.extime)
    TextView mExTime;
    @InjectView(R.id.auction_dsc)
    View mCJLSView;
    @InjectView(R.id.auction_btn)
    Button mDone;
    @InjectView(R.id.recommend)
    ImageView mRecommend;
    @InjectView(R.id.forward)
    ImageView mForward;
    @InjectView(R.id.comment)
    TextView mComment;

    private TagImageAdapter imageAdapter;
    private ArrayList<TagImageData> images = new ArrayList<TagImageData>();

    private void loadOrder(long gid) {
        // The progress dialog is shown before the request goes out.
        DialogUtils.showProgress(this, "数据加载中...");
        ApiServices.getPayService().getOrder(gid, new OrderLoadCallback(this));
    }

    /**
     * Null until an order is loaded. updateOrderView, onRecommendClick and onStart all do nothing
     * while it is null.
     */
    GoodsOrder order;

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_order;
    }

    @Override
    protected void initView() {
        // The recommend icon is hidden on this screen, although its click handler stays bound.
        mRecommend.setVisibility(View.GONE);
        mCJLS.setText("出价历史：");
        mCJLSView.setOnClickListener(new PriceListClickListener(this));
        imageAdapter = new TagImageAdapter(this);
        RecyclerView.LayoutManager mLayoutManager = new PicGridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(imageAdapter);
        Intent intent = getIntent();
        // A missing extra or a non-positive id finishes the activity without any request.
        if (intent.hasExtra("GID")) {
            goodsId = intent.getLongExtra("GID", 0);
            if (goodsId > 0) {
                loadOrder(goodsId);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @OnClick(R.id.forward)
    void onShareClick() {
        // The choices come from the share string array, and the first item is preselected.
        DialogUtils.showSingleChoice(this, getResources().getStringArray(R.array.share), 0, new ShareChoiceListener(this));
    }
    DialMenuPop dialMenu;
    @OnClick(R.id.recommend)
    void onRecommendClick() {
        // Acts as a toggle. The goods' current recommend flag decides whether to delete or add the
        // recommendation.
        if(order!=null&&order.getGoods()!=null){
            if(order.getGoods().isRecommend()){
                ApiServices.getPayService().deleteRecommend(goodsId,new UnrecommendCallback(this));
            }else{
                ApiServices.getPayService().addRecommend(goodsId,new RecommendCallback(this));
            }
        }
    }

    void requestChargeId(String channel) {
          // Dereferences currentUser without a check, so a logged-in user is required here.
          ApiServices.getPayService().getChargeId(PaiMyAppLication.currentUser.getSessionToken(), goodsId, channel, new ChargeLoadCallback(this));
    }

    final void startPayment(String charge) {
        Intent intent = new Intent(this, PaymentActivity.class);
        // The charge string goes under the payment activity's extra key. Request code 1 is the
        // only one onActivityResult handles.
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
        startActivityForResult(intent, 1);
    }

    /**
     * 绑定订单数据
     */
    final void updateOrderView() {
        // The bottom button is set only for the buyer and the seller. Any other viewer keeps the
        // layout's default button.
        if (order != null && order.getGoods() != null) {
            // The comment count comes from GoodsCache by goods id, not from the loaded order.
            // onStart repeats this lookup.
            mComment.setText(GoodsCache.getGoods(order.getGoods().getId()).getComments()+"评论");
            mComment.setOnClickListener(new AuctionPayCommentClickListener(this));
            // Replaces the local list with the order's images rather than merging them.
            images = order.getGoods().getImages();
            imageAdapter.setImages(images);
            imageAdapter.notifyDataSetChanged();
            bindOrderInfo();
            // Buyer branch. Status 4 means confirm receipt, 5 or higher means rate (e.g. 6 also
            // rates), 2 is inert, and any other status shows the pay button.
            if (PaiMyAppLication.currentUser.getId() == order.getGoods().getBuyerId()) {
                if (order.getGoods().getStatus() == 4) {
                    mDone.setText(getString(R.string.wait_enter));
                    mDone.setOnClickListener(new ConfirmReceiptListener(this));
                } else if (order.getGoods().getStatus() >= 5) {
                    mDone.setText(getString(R.string.rate));
                    mDone.setOnClickListener(new FeedbackClickListener(this));
                } else if (order.getGoods().getStatus() == 2) {
                    mDone.setText(R.string.pay_end);
                    mDone.setOnClickListener(null);
                } else {
                    mDone.setText("付款");
                    mDone.setOnClickListener(new AlipayClickListener(this));
                }
            } else if (PaiMyAppLication.currentUser.getId() == order.getGoods().getUserInfo().getId()) {
                if (order.getGoods().getStatus() == 4) {
                    mDone.setText(R.string.paid);
                    mDone.setOnClickListener(null);
                } else if (order.getGoods().getStatus() == 2) {
                    mDone.setText(R.string.pay_end);
                    mDone.setOnClickListener(null);
                } else if (order.getGoods().getStatus() == 5) {
                    mDone.setOnClickListener(null);
                    mDone.setText(R.string.complete);
                } else if (order.getGoods().getStatus() == 3) {
                    mTitleBar.getRightView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.phone, 0);
                    mDone.setText("提醒付款");
                    mTitleBar.getRightView().setOnClickListener(new DialMenuClickListener(this));
                    mDone.setOnClickListener(new RemindClickListener(this));
                }
            }
        }
    }

    private void bindOrderInfo() {
        if (order != null) {
            // Statuses 2 to 5 each get their own title. Anything else, for example 0 or 6, shows
            // the "paying" title.
            switch (order.getGoods().getStatus()) {
                case 2:
                    mTitleBar.getCenterView().setText(getString(R.string.pay_end));
                    break;
                case 3:
                    mTitleBar.getCenterView().setText(getString(R.string.unpaid));
                    break;
                case 4:
                    mTitleBar.getCenterView().setText(getString(R.string.paid));
                    break;
                case 5:
                    mTitleBar.getCenterView().setText(getString(R.string.complete));
                    break;
                default:
                    mTitleBar.getCenterView().setText(getString(R.string.paying));
                    break;
            }
            // The order's own user nickname goes into jd, while the goods owner's nickname, avatar
            // and interest fill the seller area.
            UserInfo u = order.getUserInfo();
            if (null != u) {
                jd.setText(u.getNickName());
            }
            mQdTextView.setText("￥" + order.getPrice());
            u = order.getGoods().getUserInfo();
            if (null != u) {
                mName.setText(u.getNickName());
                com.weibo.image.a_2.a(u.getAvatar()).d(32).a(mPhoto);
                mTag.setText(u.getInterest());
            }
            GoodsData goods = order.getGoods();
            if (null != goods) {
                mTitle.setText(goods.getTitle());
                mContent.setText(goods.getDesc());
                mPrice.setText(goods.getPrice() + "");
                // Stored times are in seconds. Multiplying by 1000L gives milliseconds in long
                // arithmetic, e.g. 1,700,000,000 becomes 1,700,000,000,000.
                mEtime.setText(TimeFormatUtil.formatDate(goods.getBidderEndTime() * 1000L));
                mExTime.setText(TimeFormatUtil.formatDate(goods.getActiveEndTime() * 1000L));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Only results from the payment request (code 1) with RESULT_OK are handled. An
            // unrecognised pay_result is ignored silently.
            String result = data.getExtras().getString("pay_result");
            if ("success".equals(result)) {
                // On success the status is set to 4 locally and the view rebuilt first, so a buyer
                // immediately sees the confirm-receipt button. The server update is sent after
                // that.
                order.getGoods().setStatus(4);
                updateOrderView();
                ApiServices.getPayService().updateOrder(PaiMyAppLication.currentUser.getSessionToken(), goodsId, new OrderCallback(this));
                DialogUtils.showToast(this, "支付成功！");
            } else if ("fail".equals(result)) {
                DialogUtils.showToast(this, "支付失败！");
            } else if ("cancel".equals(result)) {
                DialogUtils.showToast(this, "支付已取消！");
            } else if ("invalid".equals(result)) {
                DialogUtils.showToast(this, "支付控件未安装！");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes only the comment count from GoodsCache each time the activity becomes visible,
        // once an order is loaded.
        if(order!=null&&order.getGoods()!=null){
            mComment.setText(GoodsCache.getGoods(order.getGoods().getId()).getComments()+"评论");
        }
    }
}
