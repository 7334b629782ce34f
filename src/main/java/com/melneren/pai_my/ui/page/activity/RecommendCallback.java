/*
 * Handles the reply to a recommend request from the pay screen. Status code 0 toasts
 * recommend_success and flags the order's goods as recommended. Any other code toasts the server
 * message, and a network failure toasts recommend_fail.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RecommendCallback implements Callback<BaseData> {
    final AuctionPayActivity activity;

    RecommendCallback(AuctionPayActivity activity) {
        this.activity = activity;
    }

    public void onRecommendResult(BaseData data, Response response) {
        if (data.getStatus().getCode() == 0) {
            DialogUtils.showToast(activity, activity.getString(R.string.recommend_success));
            // Only the in-memory goods object changes; no view is redrawn here.
            activity.order.getGoods().setIsRecommend(true);
        } else {
            DialogUtils.showToast(activity, data.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.showToast(activity, activity.getString(R.string.recommend_fail));
    }

    @Override
    public void success(BaseData data, Response response) {
        onRecommendResult(data, response);
    }
}
