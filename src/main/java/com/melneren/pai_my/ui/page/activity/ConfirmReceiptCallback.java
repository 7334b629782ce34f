/*
 * Handles the reply to the complete-order request sent by ConfirmReceiptListener, and reaches the
 * pay screen through that listener's activity field. A reply with status code 0 marks the order's
 * goods with status 5 and redraws the order view. A null reply or any other code changes nothing.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ConfirmReceiptCallback implements Callback<BaseData> {
    final ConfirmReceiptListener clickListener;

    ConfirmReceiptCallback(ConfirmReceiptListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onReceiptResult(BaseData data, Response response) {
        if (data != null && data.getStatus().getCode() == 0) {
            // goods status after the order is completed
            clickListener.activity.order.getGoods().setStatus(5);
            clickListener.activity.updateOrderView();
        }
    }

    @Override
    public void failure(RetrofitError error) {

    }

    @Override
    public void success(BaseData data, Response response) {
        onReceiptResult(data, response);
    }
}
