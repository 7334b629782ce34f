/*
 * Stand-in for the outside image SDK's display request (com.weibo.image): one image URL shown in
 * one ImageView with an optional placeholder and rounded corners, handed on to Universal Image
 * Loader 1.9.5. The readable builders (ImageLoader.load, ImageLoaderUtil.load,
 * BitmapCache.fetchCircle) and the short-named a_2 all end here.
 */
package com.weibo.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageRequest {
    final String url;
    int placeholderRes;
    int radiusDp;

    ImageRequest(String url) {
        this.url = url;
    }

    /** Shown while loading, for an empty URL and when loading fails. */
    public ImageRequest placeholder(int drawableRes) {
        placeholderRes = drawableRes;
        return this;
    }

    public ImageRequest placeHold(int drawableRes) {
        return placeholder(drawableRes);
    }

    /** Corner radius in dp (an avatar's radius of half its side makes it round). */
    public ImageRequest size(int dp) {
        radiusDp = dp;
        return this;
    }

    public ImageRequest radius(int dp) {
        return size(dp);
    }

    public void into(ImageView view) {
        display(url, view, placeholderRes, radiusDp, null);
    }

    static void display(String url, ImageView view, int placeholderRes, int radiusDp,
                        ImageLoadingListener listener) {
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true);
        if (placeholderRes != 0) {
            options.showImageOnLoading(placeholderRes).showImageForEmptyUri(placeholderRes)
                    .showImageOnFail(placeholderRes);
        }
        if (radiusDp > 0) {
            float density = view.getResources().getDisplayMetrics().density;
            options.displayer(new RoundedBitmapDisplayer(Math.round(radiusDp * density)));
        }
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .displayImage(url, view, options.build(), listener);
    }
}
