/*
 * Click handler that opens FeedbackActivity for the current goods, passing goodsId as the "GID"
 * extra.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final AuctionPayActivity activity;

    FeedbackClickListener(AuctionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("GID", activity.goodsId);
        activity.startActivity(intent);
        // The pay screen is finished here, so going back from feedback does not return to it.
        activity.finish();
    }
}
