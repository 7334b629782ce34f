/*
 * Handles the reply to an unrecommend request from the pay screen. Status code 0 toasts
 * unrecommend_success and clears the goods' recommend flag. Other codes toast the server message,
 * and a failure toasts unrecommend_fail.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UnrecommendCallback implements Callback<BaseData> {
    final AuctionPayActivity activity;

    UnrecommendCallback(AuctionPayActivity activity) {
        this.activity = activity;
    }

    public void onUnrecommendResult(BaseData data, Response response) {
        // A reply with no status toasts a server error and returns before the code is read.
        if (data.getStatus() == null) {
            DialogUtils.showToast(activity, "服务器异常");
            return;
        }

        if (data.getStatus().getCode() == 0) {
            DialogUtils.showToast(activity, activity.getString(R.string.unrecommend_success));
            activity.order.getGoods().setIsRecommend(false);
        } else {
            DialogUtils.showToast(activity, data.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.showToast(activity, activity.getString(R.string.unrecommend_fail));
    }

    @Override
    public void success(BaseData data, Response response) {
        onUnrecommendResult(data, response);
    }
}
