/*
 * Reacts to the photo grid of AuctionHistoryActivity. Adding opens GalleryActivity with request
 * code 1. Tapping a photo opens NewTagImageActivity with request code 2. Removing drops one entry
 * from the shared images list.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;

import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.ui.adapter.ActionCallback;

class PhotoPickerActivityListener implements ActionCallback {
    final AuctionHistoryActivity activity;

    PhotoPickerActivityListener(AuctionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        // With 3 images already chosen, the gallery is told it may add 8 - 3 = 5 more.
        Intent intent = new Intent(activity, GalleryActivity.class);
        // at most 8 images in total
        intent.putExtra("NUM", 8 - activity.images.size());
        intent.putExtra("OP", 1);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onPhotoClick(int index) {
        Intent intent = new Intent(activity, NewTagImageActivity.class);
        intent.putExtra("OP", 2);
        // The whole images list is handed over through the application-wide extras map under key
        // 0; only the position travels in the intent.
        PaiMyAppLication.extras.put(0, activity.images);
        intent.putExtra("pos", index);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public void onRemoveClick(int index) {
        activity.images.remove(index);
        activity.imageAdapter.notifyDataSetChanged();
    }
}
