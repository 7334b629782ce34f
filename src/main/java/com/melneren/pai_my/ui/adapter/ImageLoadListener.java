/*
 * Image-loading callback tied to one grid position. When a bitmap finishes loading, it stores the
 * bitmap's pixel width and height on the matching TagImageData; start, failure and cancel events
 * are ignored.
 */
package com.melneren.pai_my.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {
    final ImageGridAdapter owner;
    final int position;

    ImageLoadListener(ImageGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        /** Empty Impl **/
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        /** Empty Impl **/
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The position includes the take-photo cell, so grid position 1 maps to image index 0.
        owner.images.get(position-1).setWidth(loadedImage.getWidth());
        owner.images.get(position-1).setHeight(loadedImage.getHeight());
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        /** Empty Impl **/
    }
}
