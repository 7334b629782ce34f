/*
 * Handles the reply to a charge request for AuctionPayActivity. A reply that carries a charge is
 * turned back into JSON with Gson and handed to startPayment. Any other reply, or a network
 * failure, shows an error toast instead. Every outcome ends by dismissing the progress dialog.
 */
package com.melneren.pai_my.ui.page.activity;

import com.google.gson.Gson;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.ChargeOrder;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ChargeLoadCallback implements Callback<BaseData<ChargeOrder>> {
    final AuctionPayActivity activity;

    ChargeLoadCallback(AuctionPayActivity activity) {
        this.activity = activity;
    }

    public void onChargeLoaded(BaseData<ChargeOrder> data, Response response) {
        // Any missing layer, from the envelope down to the charge itself, counts as a server
        // error, so startPayment never receives null.
        if(data == null || data.getData() == null || data.getData().getCharge() == null) {
            DialogUtils.showToast(activity, "服务器出错");
        } else {
            activity.startPayment(new Gson().toJson(data.getData().getCharge()));
        }
        DialogUtils.dismissProgress();
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.showToast(activity, "获取订单失败");
        DialogUtils.dismissProgress();
    }

    @Override
    public void success(BaseData<ChargeOrder> chargeOrderBaseData, Response response) {
        onChargeLoaded(chargeOrderBaseData, response);
    }
}
