/*
 * Settles one remove-recommend request. A 2xx reply goes to handleResponse, which checks the
 * status code and either clears the flag and icon or shows the server's message. A transport
 * failure only shows a toast. The flag is cleared only after code 0, so it keeps matching what the
 * server has accepted.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles the answer to deleteRecommend sent by RecommendClickListener.
 */
class AuctionDetailUnrecommendCallback implements Callback<BaseData> {
    final RecommendClickListener owner;
    AuctionDetailUnrecommendCallback(RecommendClickListener owner) {
        this.owner=owner;
    }


    @Override
    public void success(BaseData baseData, Response response) {
        handleResponse(baseData, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // The flag is left as it was, so goods.isRecommend() stays true and a retry sends
        // deleteRecommend again.
        DialogUtils.showToast(owner.activity,"数据提交错误");
    }

    public void handleResponse(BaseData baseData, Response response) {
        // Only code 0 clears the flag and restores the icon. A failed request leaves the screen as
        // it was, so the next click sends the delete again.
        if (baseData.getStatus().getCode() == 0) {
            owner.activity.goods.setIsRecommend(false);
            owner.activity.mRecommend.setImageResource(R.drawable.recommend);
            DialogUtils.showToast(owner.activity,owner.activity.getString(R.string.unrecommend_success));
        } else {
            DialogUtils.showToast(owner.activity, baseData.getStatus().getMessage());
        }
    }
}
