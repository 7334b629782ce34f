/*
 * Opens comments for the goods of the order on screen. The id is read through
 * activity.order.getGoods() at click time, so the order and its goods must be set before the tap.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.view.View;

class AuctionPayCommentClickListener implements View.OnClickListener {
    final AuctionPayActivity activity;

    AuctionPayCommentClickListener(AuctionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("GID", activity.order.getGoods().getId());
        // Opens comments for the order's goods; request code 2 identifies the returned result.
        activity.startActivityForResult(intent, 2);
    }
}
