/*
 * Handles the server reply to an add-recommend request sent by RecommendClickListener, toasting
 * the result in the adapter's context and marking the goods as recommended only when the status
 * code is 0.
 */
package com.melneren.pai_my.ui.adapter;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AddRecommendCallback implements Callback<BaseData> {
    final RecommendClickListener owner;

    AddRecommendCallback(RecommendClickListener owner) {
        this.owner = owner;
    }

    public void success(BaseData data, Response response) {
        // Any other code shows the server's own message and leaves the goods flag unchanged.
        if (data.getStatus().getCode() == 0) {
            DialogUtils.showToast(owner.adapter.context, "推荐成功");
            owner.goods.setIsRecommend(true);
        } else {
            DialogUtils.showToast(owner.adapter.context, data.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.showToast(owner.adapter.context, "推荐失败");
    }
}
