/*
 * Click handler that opens PriceListAcitvity for the current goods, passing goodsId as the "GID"
 * extra.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.view.View;

class PriceListClickListener implements View.OnClickListener {
    final AuctionPayActivity activity;

    PriceListClickListener(AuctionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A goodsId of 0 or less makes the click do nothing.
        if (activity.goodsId > 0) {
            Intent i = new Intent(activity, PriceListAcitvity.class);
            i.putExtra("GID", activity.goodsId);
            activity.startActivity(i);
        }
    }
}
