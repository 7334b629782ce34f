/*
 * Gives each gallery grid cell an equal margin on all four sides, read in pixels from the
 * publish_pic_marign dimension on every offset call.
 */
package com.melneren.pai_my.ui.page.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melneren.pai_my.R;

class GalleryItemDecoration extends RecyclerView.ItemDecoration {
    final GalleryActivity activity;

    GalleryItemDecoration(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring cells each add their own margin, so the gap between two cells is twice the
        // gap at the outer edge.
        outRect.top = activity.getResources().getDimensionPixelSize(R.dimen.publish_pic_marign);
        outRect.bottom = activity.getResources().getDimensionPixelSize(R.dimen.publish_pic_marign);
        outRect.left = activity.getResources().getDimensionPixelSize(R.dimen.publish_pic_marign);
        outRect.right = activity.getResources().getDimensionPixelSize(R.dimen.publish_pic_marign);
    }
}
