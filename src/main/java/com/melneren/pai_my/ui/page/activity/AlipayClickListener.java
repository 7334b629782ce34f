/*
 * Click handler that starts a charge on the pay screen by passing the channel string "alipay" to
 * requestChargeId.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

class AlipayClickListener implements View.OnClickListener {
    final AuctionPayActivity activity;

    AlipayClickListener(AuctionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestChargeId("alipay");
    }
}
