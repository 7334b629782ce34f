/*
 * Stand-in for the outside image SDK's static helper (com.weibo.image.ImageLoaderUtil): display
 * calls handed on to Universal Image Loader 1.9.5 through ImageRequest.
 */
package com.weibo.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderUtil {

    public static ImageRequest load(String url) {
        return new ImageRequest(url);
    }

    /** defaultRes is shown while loading, for an empty URL and when loading fails. */
    public static void displayImage(String url, ImageView view, int defaultRes) {
        ImageRequest.display(url, view, defaultRes, 0, null);
    }

    public static void displayImage(String url, ImageView view, ImageLoadingListener listener) {
        ImageRequest.display(url, view, 0, 0, listener);
    }
}
