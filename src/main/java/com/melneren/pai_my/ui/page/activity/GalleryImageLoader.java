/*
 * Scans the device's external image store for JPEG and PNG files, turning each row into a
 * TagImageData that is appended to the activity's images list. It then posts GalleryPostRunnable
 * to the activity's handler so the list reaches the adapter.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.melneren.pai_my.data.model.TagImageData;
import com.melneren.pai_my.util.LogUtil;

class GalleryImageLoader implements Runnable {
    final GalleryActivity activity;

    GalleryImageLoader(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Cursor cursor;
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = activity.getContentResolver();
        // The DATE_MODIFIED sort order has no direction, so it sorts ascending and the oldest
        // images come first.
        cursor = mContentResolver.query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " +
                MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED);
        // With a null cursor nothing is added and nothing is posted, so the adapter is not
        // updated.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                TagImageData data = new TagImageData();
                data.setFile("file://" + filePath);
                if (!TextUtils.isEmpty(filePath)) {
                    // The name is the path from its last slash on, slash included, plus a trailing
                    // 1: /sdcard/DCIM/a.jpg gives /a.jpg1.
                    data.setImageName(filePath.substring(filePath.lastIndexOf("/")) + "1");
                }
                activity.images.add(data);
            }
            LogUtil.logDebug("GalleryActivity", "size:" + activity.images.size());
            cursor.close();
            activity.handler.post(new GalleryPostRunnable(this));
        }
    }
}
