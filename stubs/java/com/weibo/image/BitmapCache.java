/*
 * Stand-in for the outside image SDK's bitmap cache (com.weibo.image.BitmapCache): round images
 * through ImageRequest, and clearing of Universal Image Loader's memory and disk caches.
 */
package com.weibo.image;

public class BitmapCache {
    private static final BitmapCache instance = new BitmapCache();

    private BitmapCache() {
    }

    public static BitmapCache getInstance() {
        return instance;
    }

    /** A request whose radius() gives the rounding. */
    public static ImageRequest fetchCircle(String url) {
        return new ImageRequest(url);
    }

    public static void clearAll() {
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (loader.isInited()) {
            loader.clearMemoryCache();
            loader.clearDiskCache();
        }
    }
}
