/*
 * The goods id is read from the activity at click time, so goods must already be loaded. The
 * screen is opened with startActivity, so no result comes back to the detail screen.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens PriceListAcitvity for the goods on screen, passing its id under the "GID" extra.
 */
class AuctionDetailPriceListClickListener implements View.OnClickListener {
    final AuctionDetailActivity activity;
    AuctionDetailPriceListClickListener(AuctionDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PriceListAcitvity.class);
        intent.putExtra("GID", activity.goods.getId());
        activity.startActivity(intent);    }
}
