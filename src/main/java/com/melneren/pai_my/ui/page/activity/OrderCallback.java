/*
 * Retrofit callback bound to an AuctionPayActivity for a request answered by a bare BaseData. On
 * success it hands the body and the raw response to onOrderResult.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderCallback implements Callback<BaseData> {
    final AuctionPayActivity activity;

    OrderCallback(AuctionPayActivity activity) {
        this.activity = activity;
    }

    public void onOrderResult(BaseData data, Response response) {
    }

    @Override
    public void failure(RetrofitError retrofitError) {
    }

    @Override
    public void success(BaseData baseData, Response response) {
        onOrderResult(baseData, response);
    }
}
