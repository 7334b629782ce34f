/*
 * Receives the gallery adapter's image actions for GalleryActivity: a camera request and changes
 * to the selection.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.melneren.pai_my.ui.adapter.ImageActionListener;
import com.melneren.pai_my.util.StorageUtil;

import java.io.File;

class GalleryActionListener implements ImageActionListener {
    final GalleryActivity activity;

    GalleryActionListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTakePhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path is stored on the activity, so it outlives this call, and the millisecond
        // timestamp gives each shot a new file name.
        activity.cameraPath = StorageUtil.getDirPath(1) + System.currentTimeMillis() + ".jpg";
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.cameraPath)));
        activity.startActivityForResult(cameraIntent, 1);
    }

    @Override
    public void onImageToggled(int index) {
        // The title bar's right button reads 确定 while tagImages holds at least one image and 取消
        // when it is empty, and it is checked again after each toggle.
        if (activity.tagImages.size() > 0) {
            activity.mTitleBar.getRightView().setText("确定");
        } else {
            activity.mTitleBar.getRightView().setText("取消");
        }
    }
}
