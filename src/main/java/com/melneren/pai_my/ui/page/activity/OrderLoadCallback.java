/*
 * Handles the reply to an order request for AuctionPayActivity. With status code 0 it stores the
 * order on the activity, caches the goods in GoodsCache and redraws the order view. With any other
 * code it toasts the server's message.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.cache.GoodsCache;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.GoodsOrder;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderLoadCallback implements Callback<BaseData<GoodsOrder>> {
    final AuctionPayActivity activity;

    OrderLoadCallback(AuctionPayActivity activity) {
        this.activity = activity;
    }

    public void onOrderLoaded(BaseData<GoodsOrder> result, Response response) {
        // The dialog is dismissed first, so it closes on success and on an error status alike.
        DialogUtils.dismissProgress();
        if (result.getStatus().getCode() == 0) {
            activity.order = result.getData();
            if (activity.order != null && activity.order.getGoods() != null) {
                GoodsCache.putGoods(activity.order.getGoods());
            }
            // This runs even when getData returned null, so updateOrderView then sees a null
            // order.
            activity.updateOrderView();
        } else {
            DialogUtils.showToast(activity, result.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.dismissProgress();
        DialogUtils.showToast(activity, "获取订单错误");
    }

    @Override
    public void success(BaseData<GoodsOrder> goodsOrderBaseData, Response response) {
        onOrderLoaded(goodsOrderBaseData, response);
    }
}
