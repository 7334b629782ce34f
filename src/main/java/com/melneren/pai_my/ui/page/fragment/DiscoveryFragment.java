/*
 * Shows the discovery feed: a list header with an auto-scrolling ad pager, a horizontal tag-ad
 * strip and a sort control, above a paged goods list with pull-to-refresh. initViews builds the
 * header and attaches listener and callback classes that each receive this fragment. onStart
 * registers for city events, updates the location label and asks for page 1 through loadGoods,
 * whose GoodsListCallback takes the reply. City events rewrite the app-wide city fields that every
 * goods request carries.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.event.CityMessage;
import com.melneren.pai_my.data.model.TagAdsData;
import com.melneren.pai_my.manager.AppEventBus;
import com.melneren.pai_my.manager.LocationHelper;
import com.melneren.pai_my.ui.adapter.AdsPagerAdapter;
import com.melneren.pai_my.ui.adapter.GoodsFeedAdapter;
import com.melneren.pai_my.ui.adapter.TagAdsAdapter;
import com.melneren.pai_my.ui.page.activity.MainActivity;
import com.melneren.pai_my.ui.view.AutoScrollViewPager;
import com.melneren.pai_my.ui.view.CirclePageIndicator;
import com.melneren.pai_my.ui.view.LoadMoreCallback;
import com.melneren.pai_my.ui.view.LoadMoreListView;
import com.melneren.pai_my.ui.view.TitleBar;
import com.melneren.pai_my.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发现
 */
public class DiscoveryFragment extends BaseLayoutFragment {
    @InjectView(R.id.title_bar)
    TitleBar mTitleBar;
    @InjectView(R.id.listview)
    LoadMoreListView mListView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;
    RecyclerView horizontalView;
    RelativeLayout horizontalLayout;
    TagAdsAdapter horizontalAdapter;
    AutoScrollViewPager viewPager;
    CirclePageIndicator indicator;
    AdsPagerAdapter headerAdapter;
    TagAdsData tagAds;
    TextView sortView;
    PopupMenu sortMenu;
    /**
     * Sent as the order parameter on each goods request; it starts as publishTime.
     */
    String sortOrder = "publishTime";
    GoodsFeedAdapter feedAdapter;
    /**
     * Page counter that onStart sets back to 1 before every reload.
     */
    int page = 1;
    boolean loading = false;
    /**
     * Starts unbounded, so no page number is ruled out until it is lowered.
     */
    int maxPage = Integer.MAX_VALUE;
    /**
     * Handed to feedAdapter in initViews; loadGoods reads its size to decide whether to show the
     * progress dialog.
     */
    ArrayList<Long> goodsIds = new ArrayList<>();
    /**
     * One map reused for every goods request; loadGoods overwrites the same six keys each time, so
     * a reused map always carries the current sort, page and city.
     */
    HashMap<String, String> params = new HashMap<>();

    /**
     * Writes the sort order, a page size of 20, the city coordinates, the page and the city code
     * into the given map, then sends it. For example, page 3 is sent as the text "3" next to
     * per-page "20".
     */
    final void loadGoods(HashMap<String, String> params, int page) {
        params.put("order", sortOrder);
        params.put("per-page", "20");
        // cityLatitude and cityLongitude hold the latitude and longitude stored by onEvent code 24,
        // and cityCode holds that city code.
        params.put("latitude", PaiMyAppLication.cityLatitude + "");
        params.put("longitude", PaiMyAppLication.cityLongitude + "");
        params.put("page", page + "");
        params.put("cityCode", PaiMyAppLication.cityCode);

        // Shows the dialog when no goods are held yet, or when the host MainActivity reports this
        // fragment type as current. A reload of a filled list while another tab is showing stays
        // silent. The cast requires the host to be a MainActivity.
        if (goodsIds == null || goodsIds.size() == 0 || ((MainActivity) getActivity()).currentFragment instanceof DiscoveryFragment)
            DialogUtils.showProgress(getActivity(), "数据加载中。。。");
        ApiServices.getPayService().getGoodsByMap(params, new GoodsListCallback(this));
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.fm_discovery;
    }

    @Override
    protected void initViews() {

        // Inflated without a parent, then added as the list header before the adapter is set.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.vw_feed_list_header, null);
        horizontalView = (RecyclerView) view.findViewById(R.id.horizontal_view);
        viewPager = (AutoScrollViewPager) view.findViewById(R.id.view_pager);
        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        horizontalLayout = (RelativeLayout) view.findViewById(R.id.horizontal_layout);
        sortView = (TextView) view.findViewById(R.id.sort);

        //排序菜单
        sortView.setOnClickListener(new SortMenuClickListener(this));
        // The sort popup is anchored to the sort text and aligned to its right edge.
        sortMenu = new PopupMenu(getActivity(), sortView, Gravity.RIGHT);
        sortMenu.inflate(R.menu.menu_feed_sort);
        sortMenu.setOnMenuItemClickListener(new SortMenuItemClickListener(this));

        //初始化viewPager
        headerAdapter = new AdsPagerAdapter(getActivity());
        viewPager.setAdapter(headerAdapter);
        // Cycling is on and the interval is 3000 ms, so the pager advances every three seconds
        // once startAutoScroll runs.
        viewPager.setCycle(true);
        indicator.setViewPager(viewPager);
        viewPager.setInterval(3000);
        viewPager.startAutoScroll();

        //初始化 recyclerview
        horizontalAdapter = new TagAdsAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalView.setLayoutManager(linearLayoutManager);
        horizontalView.setAdapter(horizontalAdapter);
        feedAdapter = new GoodsFeedAdapter(getActivity());
        feedAdapter.setGoodsIds(goodsIds);
        // The header goes in before setAdapter, so the list shows it above the first goods row.
        mListView.addHeaderView(view);
        mListView.setAdapter(feedAdapter);
        mListView.setLoadMoreListener(loadMoreListener);

        //设置location view
        mTitleBar.getRightView().setOnClickListener(new SearchClickListener(this));
        mTitleBar.getLeftView().setOnClickListener(new LocationClickListener(this));

        // The reply arrives later, so the check below sees only what tagAds already holds. On a
        // first init it is null, and the pager and strip start hidden.
        ApiServices.getPayService().getTatAds(PaiMyAppLication.cityCode, new AdsTagsCallback(this));
        if (tagAds == null) {
            viewPager.setVisibility(View.GONE);
            horizontalLayout.setVisibility(View.GONE);
        }


        mRefreshLayout.setOnRefreshListener(new DiscoveryRefreshListener(this));
        LocationHelper.getInstance(getActivity()).start();
    }

    /**
     * Shows the city name in cityName. When it is null or empty, a failure text shows instead.
     */
    public void refreshLocation() {
        if (TextUtils.isEmpty(PaiMyAppLication.cityName))
            mTitleBar.getLeftView().setText("自动定位失败");
        else
            mTitleBar.getLeftView().setText(PaiMyAppLication.cityName);
    }

    /**
     * Field initializers run at construction, so this is set before initViews hands it to the
     * list, even though it is declared further down.
     */
    private LoadMoreCallback loadMoreListener = new DiscoveryLoadMoreListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Delivered by the event bus only between the register in onStart and the unregister in
     * onStop. Code 24 stores the chosen city's name, its coordinates narrowed to float, and its
     * code, then updates the label. Code 48 only updates the label, and any other code is ignored.
     */
    public void onEvent(CityMessage cityMessage) {
        switch (cityMessage.code) {
            case 24:
                //选择的位置信息
                PaiMyAppLication.cityName = cityMessage.city.getSubMainName();
                PaiMyAppLication.cityLongitude = (float) cityMessage.city.getLongitude();
                PaiMyAppLication.cityLatitude = (float) cityMessage.city.getLatitude();
                PaiMyAppLication.cityCode = cityMessage.city.getCityCode();
                refreshLocation();
                break;
            case 48:
                //刷新位置显示
                refreshLocation();
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registers before the reload, so a city event that arrives during the request already
        // updates the app-wide fields.
        AppEventBus.register(this);
        refreshLocation();
        page = 1;
        // Each start, including a return from another screen, reloads from page 1 with the shared
        // params map.
        loadGoods(params, 1);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, so no city event reaches the fragment after it stops.
        AppEventBus.unregister(this);
        super.onStop();
    }
}
