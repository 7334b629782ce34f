/*
 * Reads activity.goods at click time, not at construction, so the id sent is that of whatever
 * goods the activity holds when tapped. goods must be set before the first tap.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens CommentActivity for the goods on screen, passing its id under the "GID" extra.
 */
class AuctionDetailCommentClickListener implements View.OnClickListener {
    final AuctionDetailActivity activity;
    AuctionDetailCommentClickListener(AuctionDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("GID", activity.goods.getId());
        activity.startActivity(intent);
    }
}
