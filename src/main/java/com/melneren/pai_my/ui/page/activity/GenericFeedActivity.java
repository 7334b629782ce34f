/*
 * Goods feed driven by intent extras. initView gives goodsIds to the adapter, installs the
 * load-more listener and builds one query map from TYPE, TYPE_DATA and the app's city position and
 * code. It then requests the goods with a progress dialog showing. GenericFeedCallback and the
 * load-more listener both receive this activity, which also keeps the page, loading and totalPages
 * fields.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;

import butterknife.InjectView;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.ui.adapter.GoodsFeedAdapter;
import com.melneren.pai_my.ui.view.LoadMoreCallback;
import com.melneren.pai_my.ui.view.LoadMoreListView;
import com.melneren.pai_my.ui.view.TitleBar;
import com.melneren.pai_my.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class GenericFeedActivity extends BaseActivity {

    @InjectView(R.id.listview) LoadMoreListView mListView;
    @InjectView(R.id.title_bar) TitleBar mTitleBar;

    GoodsFeedAdapter goodsAdapter;
    ArrayList<Long> goodsIds = new ArrayList<>();
    int page = 1;
    boolean loading = false;
    int totalPages = Integer.MAX_VALUE;
    HashMap<String,String> queryParams = new HashMap<String, String>();

    void loadGoods(HashMap<String, String> params) {
        // The progress dialog is shown before the request is sent.
        DialogUtils.showProgress(this, "数据加载中。。。");
        ApiServices.getPayService().getGoodsByMap(params,new GenericFeedCallback(this));
    }

    /**
     * Field initializers run at construction, before onCreate, so the listener already exists when
     * initView installs it.
     */
    private LoadMoreCallback loadMoreListener = new GenericFeedLoadMoreListener(this);

    @Override protected void initLayout() {
        layoutId = R.layout.activity_auction_feed;
    }

    @Override protected void initView() {
        goodsAdapter = new GoodsFeedAdapter(this);
        goodsAdapter.setGoodsIds(goodsIds);
        mListView.setAdapter(goodsAdapter);
        mListView.setLoadMoreListener(loadMoreListener);

        Intent intent = getIntent();
        // getStringExtra gives null for an absent extra, and the HashMap stores that null under
        // its key.
        String type = intent.getStringExtra("TYPE");
        String typeData = intent.getStringExtra("TYPE_DATA");
        String title = intent.getStringExtra("TITLE");

        queryParams.put("per-page","20");
        queryParams.put("latitude",""+ PaiMyAppLication.cityLatitude);
        queryParams.put("longitude",""+ PaiMyAppLication.cityLongitude);
        queryParams.put("type", type);
        // page is still 1 here, so the first request asks for page 1 with 20 items.
        queryParams.put("page", ""+page);
        queryParams.put("cityCode", PaiMyAppLication.cityCode);
        queryParams.put("keywords",typeData);
        mTitleBar.getCenterView().setText(title);
        loadGoods(queryParams);
    }
}
