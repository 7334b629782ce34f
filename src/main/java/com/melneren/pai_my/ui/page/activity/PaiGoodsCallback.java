/*
 * Handles the server reply to a bid at a fixed price. A status code of 0 counts as success; any
 * other code shows the server's message, and a transport failure shows a fixed toast.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PaiGoodsCallback implements Callback<BaseData> {
    final AuctionBidListener outer;
    final float price;

    PaiGoodsCallback(AuctionBidListener outer, float price) {
        this.outer = outer;
        this.price = price;
    }

    public void handleResponse(final BaseData data, Response response) {
        if (data.getStatus().getCode() == 0) {
            DialogUtils.showToast(outer.activity, "竞拍成功！");
            // The price is stored before bindData so the redrawn page shows the new bid. The
            // activity is reached through the listener's activity field.
            outer.activity.goods.setCurrentPrice(price);
            outer.activity.bindData();
        } else {
            DialogUtils.showToast(outer.activity, data.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
            DialogUtils.showToast(outer.activity, "数据提交失败");
    }

    @Override
    public void success(BaseData baseData, Response response) {
        handleResponse(baseData, response);
    }
}
