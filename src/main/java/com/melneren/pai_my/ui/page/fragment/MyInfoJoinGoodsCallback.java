/*
 * Retrofit callback for one page of the current user's joined goods in MyInfoFragment. Success or
 * failure, it first stops the pull-to-refresh spinner if the layout is set; a successful reply
 * then fills joinGoods and joinAdapter.
 */
package com.melneren.pai_my.ui.page.fragment;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.GoodsDatas;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Paging for joined goods: page 1 replaces the data and rebinds the adapter, and higher pages
 * append to the existing data.
 */
class MyInfoJoinGoodsCallback implements Callback<BaseData<GoodsDatas>> {
    private final MyInfoFragment fragment;
    /**
     * The requested page, used when the reply comes to choose between replacing and appending.
     */
    private final int page;

    MyInfoJoinGoodsCallback(MyInfoFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void success(BaseData<GoodsDatas> datas, Response response) {
        // The spinner stops before the data is touched, and only while the layout field is set.
        if(fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
        if (page > 1) {
            // Example: page 2 is added to the object page 1 stored, which the adapter already
            // holds, so there is no rebind.
            fragment.joinGoods.addData(datas.getData());
        } else {
            fragment.joinGoods = datas.getData();
            fragment.joinAdapter.setGoods(datas.getData());
        }
        // Runs for both branches so the list redraws.
        fragment.joinAdapter.notifyDataSetChanged();
    }

    @Override
    public void failure(RetrofitError error) {
        // Failure only stops the spinner, and the data already shown stays.
        if(fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
