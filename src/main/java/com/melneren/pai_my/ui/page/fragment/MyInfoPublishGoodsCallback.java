/*
 * Retrofit callback for one page of the current user's published goods in MyInfoFragment. Both
 * success and failure first stop the refresh spinner if the layout is set; a reply with status
 * code 0 then fills publishGoods and publishAdapter.
 */
package com.melneren.pai_my.ui.page.fragment;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.GoodsDatas;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles one page of published goods. Page 1 replaces the data and rebinds the adapter; later
 * pages append.
 */
class MyInfoPublishGoodsCallback implements Callback<BaseData<GoodsDatas>> {
    private final MyInfoFragment fragment;
    /**
     * The page asked for, kept until the reply so it can pick between replacing and appending.
     */
    private final int page;

    MyInfoPublishGoodsCallback(MyInfoFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void success(BaseData<GoodsDatas> datas, Response response) {
        // The spinner stops even for a null or rejected reply, so the screen never stays stuck
        // refreshing.
        if(fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
        // Replies with a non-zero status are dropped after the refresh spinner stops.
        if (datas != null && datas.getStatus().getCode() == 0) {
            if (page > 1) {
                // Example: page 2 grows the object page 1 installed, which the adapter already
                // holds.
                fragment.publishGoods.addData(datas.getData());
            } else {
                fragment.publishGoods = datas.getData();
                fragment.publishAdapter.setGoods(fragment.publishGoods);
            }
            // Only reached for a status 0 reply, in either branch.
            fragment.publishAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // On failure the spinner stops and the list shown stays unchanged.
        if(fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
