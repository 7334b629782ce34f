/*
 * Handles the server reply to a delete-recommend request, toasting the result in the adapter's
 * context and clearing the goods' recommended flag only when the status code is 0.
 */
package com.melneren.pai_my.ui.adapter;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RemoveRecommendCallback implements Callback<BaseData> {
    final RecommendClickListener owner;

    RemoveRecommendCallback(RecommendClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void success(BaseData data, Response response) {
        // A missing status is reported as a server error before any code is read. A non-zero code
        // shows the server's message and leaves the flag set.
        if (data.getStatus() == null) {
            DialogUtils.showToast(owner.adapter.context, "服务器异常");
        } else if (data.getStatus().getCode() == 0) {
            DialogUtils.showToast(owner.adapter.context, "取消推荐成功");
            owner.goods.setIsRecommend(false);
        } else {
            DialogUtils.showToast(owner.adapter.context, data.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.showToast(owner.adapter.context, "推荐失败");
    }
}
