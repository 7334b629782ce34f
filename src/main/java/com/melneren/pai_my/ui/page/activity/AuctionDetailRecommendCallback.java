/*
 * Settles one add-recommend request. A 2xx reply goes to handleResponse, which reads the status
 * code and either updates the goods flag and recommend icon or shows the server's message. A
 * transport failure only shows a toast. Screen state changes only after code 0, so the icon never
 * shows the item as recommended before the server accepts it.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles the answer to addRecommend sent by RecommendClickListener.
 */
class AuctionDetailRecommendCallback implements Callback<BaseData> {
    final RecommendClickListener owner;
    AuctionDetailRecommendCallback(RecommendClickListener owner) {
        this.owner=owner;
    }


    @Override
    public void success(BaseData baseData, Response response) {
        handleResponse(baseData, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // Nothing on screen or in goods changes here, so the flag stays as it was and the next
        // click sends addRecommend again.
        DialogUtils.showToast(owner.activity,"数据提交错误");
    }

    public void handleResponse(BaseData baseData, Response response) {
        // Only code 0 sets the flag and switches the icon. This keeps goods.isRecommend() matching
        // the accepted request, so the next click sends deleteRecommend.
        if (baseData.getStatus().getCode() == 0) {
            owner.activity.goods.setIsRecommend(true);
            owner.activity.mRecommend.setImageResource(R.drawable.recommended);
            DialogUtils.showToast(owner.activity,owner.activity.getString(R.string.recommend_success));
        } else {
            DialogUtils.showToast(owner.activity, baseData.getStatus().getMessage());
        }
    }
}
