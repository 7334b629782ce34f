/*
 * On swipe-to-refresh, reloads the first page of DiscoveryFragment's goods. It builds a new
 * parameter map from the application's city location with a page size of 20.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.melneren.pai_my.PaiMyAppLication;

import java.util.HashMap;

class DiscoveryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final DiscoveryFragment fragment;

    DiscoveryRefreshListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        HashMap param = new HashMap();

        param.put("latitude", "" + PaiMyAppLication.cityLatitude);
        param.put("longitude", "" + PaiMyAppLication.cityLongitude);
        param.put("cityCode", PaiMyAppLication.cityCode);
        param.put("per-page", "20");
        // Resetting page to 1 makes GoodsListCallback clear the old ids when the reply arrives.
        fragment.page = 1;
        fragment.loadGoods(param,  1);
    }
}
