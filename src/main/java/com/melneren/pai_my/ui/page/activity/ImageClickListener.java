/*
 * Opens the image viewer when an image in the goods detail is selected, passing the selected index
 * as POS and the activity's goods as DATA.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;

import com.melneren.pai_my.ui.adapter.IndexSelectListener;

class ImageClickListener implements IndexSelectListener {
    final AuctionDetailActivity activity;
    ImageClickListener(AuctionDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSelect(int pos) {
        Intent intent = new Intent(activity, ImageViewActivity.class);
        intent.putExtra("POS", pos);
        intent.putExtra("DATA", activity.goods);
        activity.startActivity(intent);
    }
}
