/*
 * Shows the logged-in user's profile above two paged goods lists, published and joined, which two
 * tabs switch between. initViews makes an editable GoodsListAdapter for each list, adds the tabs,
 * shows the published adapter first, asks for page 1 of both lists, then fills the profile from
 * currentUser. Goods requests go out only while loginResult is set, and each callback gets this
 * fragment and the page it asked for. The tab, refresh and setting listeners also receive this
 * fragment.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.GoodsDatas;
import com.melneren.pai_my.ui.adapter.GoodsListAdapter;
import com.melneren.pai_my.ui.page.activity.GenericFansActivity;
import com.melneren.pai_my.ui.page.activity.RatingActivity;
import com.melneren.pai_my.ui.view.LoadMoreListView;
import com.melneren.pai_my.ui.view.TitleBar;
import com.melneren.pai_my.util.TextUtil;

/**
 * 我的信息
 */
public class MyInfoFragment extends BaseLayoutFragment {
    @InjectView(R.id.title_bar)
    TitleBar mTitleBar;
    @InjectView(R.id.tab_layout)
    TabLayout mTabLayout;
    @InjectView(R.id.listview)
    LoadMoreListView mListView;
    GoodsListAdapter publishAdapter;
    GoodsListAdapter joinAdapter;
    GoodsDatas publishGoods;
    GoodsDatas joinGoods;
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
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Starts at 0, the position of the first tab, whose published adapter initViews shows.
     */
    int pageIndex = 0;
    /**
     * Both page counters start at 1, the page initViews asks for first.
     */
    int publishPage = 1;
    int joinPage = 1;

    /**
     * Asks for 20 published goods of the logged-in uid, in the order uid, size, page. That is the
     * reverse of FocusFragment's page-first request. Nothing is sent while loginResult is null.
     */
    final void loadPublishList(int page) {
        if (PaiMyAppLication.loginResult != null)
            ApiServices.getPayService().getPublishList(PaiMyAppLication.loginResult.getUid(), 20, page, new MyInfoPublishGoodsCallback(this, page));
    }

    final void loadJoinList(int page) {
        // Like the publish list, no request is sent while loginResult is null.
        if (PaiMyAppLication.loginResult != null)
            ApiServices.getPayService().getJoinList(PaiMyAppLication.loginResult.getUid(), 20, page, new MyInfoJoinGoodsCallback(this, page));
    }

    /**
     * Fills the header only when currentUser is set; otherwise the views keep what the layout
     * gives them.
     */
    final void showUserInfo() {

        if (PaiMyAppLication.currentUser != null) {
            com.weibo.image.a_2.a(PaiMyAppLication.currentUser.getAvatar())
                    .a(R.drawable.index_face).d(32)
                    .a(mPhoto);
            mName.setText(PaiMyAppLication.currentUser.getNickName());
            mContent.setText(PaiMyAppLication.currentUser.getProfile());
            // max indexes both color_arr and description, so both arrays need an entry for every
            // index indexOfMax can return. A result of -1 leaves the tag's color and text as they
            // are.
            int max = TextUtil.indexOfMax(PaiMyAppLication.currentUser.getStar());
            if (max != -1) {
                mTag.setBackgroundColor(Color.parseColor(getResources().getStringArray(R.array.color_arr)[max]));
                mTag.setText(getResources().getStringArray(R.array.description)[max]);
            }
            // The counts are joined to an empty string so setText gets text; a bare int would be
            // taken as a string resource id.
            mFans.setText("" + PaiMyAppLication.currentUser.getFans());
            mAttention.setText("" + PaiMyAppLication.currentUser.getAttention());

            // Gender 0 shows the male icon, and any other value shows the female icon.
            if (PaiMyAppLication.currentUser.getGender() == 0)
                mSex.setImageResource(R.drawable.found_man);
            else
                mSex.setImageResource(R.drawable.found_woman);
        }
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.fm_my_info;
    }

    @Override
    protected void initViews() {
        publishAdapter = new GoodsListAdapter(getActivity());
        // Both lists are editable, since they hold the user's own published and joined goods.
        publishAdapter.setEditable(true);
        joinAdapter = new GoodsListAdapter(getActivity());
        joinAdapter.setEditable(true);

        mTabLayout.addTab(mTabLayout.newTab().setText("拍卖的"));
        mTabLayout.addTab(mTabLayout.newTab().setText("竞价的"));
        mTitleBar.getRightView().setOnClickListener(new SettingClickListener(this));
        // INVISIBLE hides the left title view but keeps its space, so the title bar layout does
        // not shift.
        mTitleBar.getLeftView().setVisibility(View.INVISIBLE);
        // The published adapter goes first, matching the published tab added first.
        mListView.setAdapter(publishAdapter);
        mTabLayout.setOnTabSelectedListener(new MyInfoTabListener(this));
        // Both lists are requested up front rather than when a tab is chosen, each starting from
        // its own counter.
        loadPublishList(publishPage);
        loadJoinList(joinPage);
        // Uses the currentUser already in memory; it does not wait for the list requests above.
        showUserInfo();
        mSwipeRefreshLayout.setOnRefreshListener(new MyInfoRefreshListener(this));
    }

    @OnClick(R.id.fans)
    void onFansClick() {
        Intent intent = new Intent(getActivity(), GenericFansActivity.class);
        intent.putExtra("TITLE", "我的粉丝");
        // FLAG 1 opens the fans list and FLAG 0 the followed list, both in the same activity. Until
        // currentUser is set the UID is 0, which that page closes on, as the rating page does
        // without a user.
        intent.putExtra("FLAG", 1);
        intent.putExtra("UID", PaiMyAppLication.currentUser == null ? 0 : PaiMyAppLication.currentUser.getId());
        startActivity(intent);
    }

    @OnClick(R.id.attention)
    void onAttentionClick() {
        Intent intent = new Intent(getActivity(), GenericFansActivity.class);
        intent.putExtra("TITLE", "我的关注");
        intent.putExtra("FLAG", 0);
        intent.putExtra("UID", PaiMyAppLication.currentUser == null ? 0 : PaiMyAppLication.currentUser.getId());
        startActivity(intent);
    }

    @OnClick({R.id.user_photo, R.id.tag})
    void onRatingClick() {
        Intent intent = new Intent(getActivity(), RatingActivity.class);
        // currentUser goes through as DATA unchanged, null included.
        intent.putExtra("DATA", PaiMyAppLication.currentUser);
        startActivity(intent);
    }
}
