/*
 * Each onProgress value is sent at once as a paiGoods request for the activity's current goods id.
 * A PaiGoodsCallback holding this listener and that value handles the reply.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.ui.view.ProgressListener;

class AuctionBidListener implements ProgressListener {
    final AuctionDetailActivity activity;

    AuctionBidListener(AuctionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(final float progress) {
        ApiServices.getPayService().paiGoods(activity.goods.getId(), progress, new PaiGoodsCallback(this, progress));
    }

    @Override
    public void onComplete() {

    }
}
