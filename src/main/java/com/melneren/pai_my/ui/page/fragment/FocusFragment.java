/*
 * Shows the goods the user follows in a list with pull-to-refresh. initViews ties the adapter to
 * goodsIds, sets FocusRefreshListener and asks for page 1 through loadFocusGoods.
 * FocusGoodsCallback, which receives this fragment, takes each reply.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import butterknife.InjectView;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.ui.adapter.GoodsFeedAdapter;
import com.melneren.pai_my.util.DialogUtils;

import java.util.ArrayList;

/**
 * 已关注
 */
public class FocusFragment extends BaseLayoutFragment {
    @InjectView(R.id.listview)
    ListView mListView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    GoodsFeedAdapter adapter;
    /**
     * Passed to the adapter through setGoodsIds in initViews.
     */
    ArrayList<Long> goodsIds = new ArrayList<>();

    /**
     * Requests one page of 20 followed goods, sending cityLatitude then cityLongitude as the
     * location. The progress dialog shows on every call.
     */
    final void loadFocusGoods(int page) {
        DialogUtils.showProgress(getActivity(), "数据加载中。。。");
        ApiServices.getPayService().getFocusGoods(page, 20, PaiMyAppLication.cityLatitude, PaiMyAppLication.cityLongitude, new FocusGoodsCallback(this));
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.fm_focus;
    }

    @Override
    protected void initViews() {
        adapter = new GoodsFeedAdapter(getActivity());
        adapter.setGoodsIds(goodsIds);
        mListView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new FocusRefreshListener(this));
        // The first page is requested once, when the views are built, not on every start as in
        // DiscoveryFragment.
        loadFocusGoods(1);
    }

}
