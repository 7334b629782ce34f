/*
 * Shows a user's profile and two lists of goods. initView takes the UserInfo passed under DATA,
 * binds it at once, then requests fresh user info and the first page of published and joined
 * goods. Each request's callback is built with this activity, and the list callbacks also get the
 * offset they loaded. Tab selection is handled by UserHomeTabListener.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weibo.image.BitmapCache;
import com.melneren.network.ApiServices;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.GoodsDatas;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.ui.adapter.GoodsListAdapter;
import com.melneren.pai_my.ui.view.TitleBar;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.pai_my.util.TextUtil;

public class UserHomeActivity extends BaseActivity {

    /**
     * Copied from the passed UserInfo in initView and used only for the user-info request.
     */
    private long userId;

    UserInfo userInfo;
    @InjectView(R.id.title_bar)
    TitleBar mTitleBar;
    @InjectView(R.id.tab_layout)
    TabLayout mTabLayout;
    @InjectView(R.id.listview)
    ListView mListView;
    GoodsDatas publishGoods;
    GoodsDatas joinGoods;
    GoodsListAdapter publishAdapter;
    GoodsListAdapter joinAdapter;
    @InjectView(R.id.name)
    TextView mName;
    @InjectView(R.id.user_photo)
    ImageView mPhoto;
    @InjectView(R.id.sex)
    ImageView mSex;
    @InjectView(R.id.tag)
    TextView mTag;
    @InjectView(R.id.content)
    TextView mContent;
    @InjectView(R.id.attention)
    TextView mAttention;
    @InjectView(R.id.fans)
    TextView mFans;
    @InjectView(R.id.attention_icon)
    ImageView mAtten;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Pages hold 20 items. The offset goes both to the request and to the callback.
     */
    private void loadPublishList(final int offset) {
        ApiServices.getPayService().getPublishList(userInfo.getId(), 20, offset, new UserHomePublishListCallback(this, offset));
    }

    private void loadJoinList(int offset) {
        ApiServices.getPayService().getJoinList(userInfo.getId(), 20, offset, new UserHomeJoinListCallback(this, offset));
    }

    /**
     * Shows a progress dialog, then requests the profile by userId; the reply goes to
     * UserInfoCallback.
     */
    private void loadUserInfo() {
        DialogUtils.showProgress(this, "数据加载中。。");
        ApiServices.getPayService().getUserInfo(userId, new UserInfoCallback(this));
    }

    /**
     * A null userInfo leaves every view as it is. The method is package-visible, so other classes
     * in this package can call it to rebind.
     */
    final void bindUserInfo() {
        if (userInfo != null) {
            BitmapCache.fetchCircle(userInfo.getAvatar()).placeHold(R.drawable.index_face).radius(32).into(mPhoto);
            mName.setText(userInfo.getNickName());
            mContent.setText(userInfo.getProfile());
            // The index picks the same position in both color_arr and description, so the two
            // arrays need an entry there. A result of -1 leaves the tag's color and text
            // unchanged.
            int index = TextUtil.indexOfMax(userInfo.getStar());
            if (index != -1) {
                mTag.setBackgroundColor(Color.parseColor(getResources().getStringArray(R.array.color_arr)[index]));
                mTag.setText(getResources().getStringArray(R.array.description)[index]);
            }
            mFans.setText(userInfo.getFans() + "");
            mAttention.setText(userInfo.getAttention() + "");
            // Gender 0 shows the male icon; any other value shows the female icon.
            if (userInfo.getGender() == 0) {
                mSex.setImageResource(R.drawable.found_man);
            } else {
                mSex.setImageResource(R.drawable.found_woman);
            }

            mAtten.setVisibility(View.VISIBLE);
            // Any positive value shows the cancel-follow icon; 0 or a negative value shows the
            // follow icon.
            if (userInfo.getAttentioned() > 0) {
                mAtten.setImageResource(R.drawable.cancel_attention);
            } else {
                mAtten.setImageResource(R.drawable.attention);
            }
            // The icon is made visible and given its listener only here, so it keeps its layout
            // state until user info has been bound.
            mAtten.setOnClickListener(new AttentionClickListener(this));
        }
    }

    @Override
    protected void initLayout() {
        layoutId = R.layout.fm_my_info;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("DATA")) {
            userInfo = (UserInfo) intent.getSerializableExtra("DATA");
        }
        // Without a UserInfo extra the page has nothing to show and closes.
        if (userInfo == null) {
            finish();
        } else {
            userId = userInfo.getId();
            // Pull-to-refresh is turned off; all data loads once, from initView.
            mRefreshLayout.setEnabled(false);
            mTitleBar.getCenterView().setText("个人主页");
            mTitleBar.getRightView().setVisibility(View.INVISIBLE);
            mTitleBar.getLeftView().setVisibility(View.VISIBLE);
            publishAdapter = new GoodsListAdapter(this);
            joinAdapter = new GoodsListAdapter(this);
            mTabLayout.addTab(mTabLayout.newTab().setText("拍卖的"));
            mTabLayout.addTab(mTabLayout.newTab().setText("竞价的"));
            mTitleBar.getRightView().setVisibility(View.INVISIBLE);
            // The publish tab is added first, so its adapter is the one shown at start.
            mListView.setAdapter(publishAdapter);
            mTabLayout.setOnTabSelectedListener(new UserHomeTabListener(this));
            // The passed copy is bound first so the page is filled before the reply from
            // loadUserInfo arrives.
            bindUserInfo();
            loadUserInfo();
            loadPublishList(0);
            loadJoinList(0);
        }
    }


    @OnClick(R.id.fans)
    void onFansClick() {
        // FLAG 1 opens the fans list, while onAttentionClick uses 0 for the followed list. Both
        // pass this user's id.
        Intent intent = new Intent(this, GenericFansActivity.class);
        intent.putExtra("TITLE", "粉丝");
        intent.putExtra("FLAG", 1);
        intent.putExtra("UID", userInfo.getId());
        startActivity(intent);
    }

    @OnClick(R.id.attention)
    void onAttentionClick() {
        Intent intent = new Intent(this, GenericFansActivity.class);
        intent.putExtra("TITLE", "关注");
        intent.putExtra("FLAG", 0);
        intent.putExtra("UID", userInfo.getId());
        startActivity(intent);
    }

    @OnClick({R.id.tag, R.id.user_photo})
    void onRatingClick() {
        Intent intent = new Intent(this, RatingActivity.class);
        intent.putExtra("DATA", userInfo);
        startActivity(intent);
    }

}
