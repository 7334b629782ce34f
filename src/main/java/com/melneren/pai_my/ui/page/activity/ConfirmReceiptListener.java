/*
 * Click handler that confirms receipt. It sends the current user's session token and the
 * activity's goodsId to completeOrder, and ConfirmReceiptCallback reads the reply.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.util.DialogUtils;

class ConfirmReceiptListener implements View.OnClickListener {
    final AuctionPayActivity activity;

    ConfirmReceiptListener(AuctionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The payout-timing toast appears before the request is sent, so it shows whatever the
        // server answers.
        DialogUtils.showToast(activity, "确认收货后7个工作，款项会转入卖家账户");
        ApiServices.getPayService().completeOrder(PaiMyAppLication.currentUser.getSessionToken(),
                activity.goodsId, new ConfirmReceiptCallback(this));
    }
}
