/*
 * Stand-in for the outside image SDK's short-named loader (com.weibo.image.a_2), members as the
 * app calls them: a(url) starts a display request; a(int) placeholder, d(int) corner radius in dp,
 * e(int) a further hint, a(ImageView) shows it. d(url, view) shows plainly; c(url, size) loads a
 * bitmap synchronously. All handed on to Universal Image Loader 1.9.5.
 */
package com.weibo.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class a_2 extends ImageRequest {

    a_2(String url) {
        super(url);
    }

    public static a_2 a(String url) {
        return new a_2(url);
    }

    public a_2 a(int placeholderRes) {
        placeholder(placeholderRes);
        return this;
    }

    public a_2 d(int radiusDp) {
        size(radiusDp);
        return this;
    }

    /** The callers pass it for photos; UIL already decodes to the view's size, so it changes nothing. */
    public a_2 e(int hint) {
        return this;
    }

    public void a(ImageView view) {
        into(view);
    }

    public static void d(String url, ImageView view) {
        display(url, view, 0, 0, null);
    }

    /** Blocks until loaded: call off the main thread. Null when it cannot be loaded. */
    public static Bitmap c(String url, ImageSize size) {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImageSync(url, size);
    }
}
