/*
 * Click handler that sends callPay for the activity's goodsId and leaves the outcome toasts to
 * RemindCallback.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import com.melneren.network.ApiServices;

class RemindClickListener implements View.OnClickListener {
    final AuctionPayActivity activity;

    RemindClickListener(AuctionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ApiServices.getPayService().callPay(activity.goodsId, new RemindCallback(this));
    }
}
