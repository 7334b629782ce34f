/*
 * Gives every item in the photo RecyclerView the same publish_pic_marign inset on all four sides.
 */
package com.melneren.pai_my.ui.page.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melneren.pai_my.R;

class PhotoSpacingDecoration extends RecyclerView.ItemDecoration {
    final AuctionHistoryActivity activity;

    PhotoSpacingDecoration(AuctionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        // Offsets of neighbouring items add up, so two photos are separated by twice this
        // dimension, while the outer edges get it once.
        outRect.left = activity.getResources().getDimensionPixelSize(R.dimen.publish_pic_marign);
        outRect.right = activity.getResources().getDimensionPixelSize(R.dimen.publish_pic_marign);
        outRect.bottom = activity.getResources().getDimensionPixelSize(R.dimen.publish_pic_marign);
        outRect.top = activity.getResources().getDimensionPixelSize(R.dimen.publish_pic_marign);
    }
}
