/*
 * Stand-in for the outside image SDK's loader (com.weibo.image.ImageLoader). init sets up the
 * served Universal Image Loader 1.9.5, which does the downloading, caching and display; load(url)
 * starts a display request (see ImageRequest).
 */
package com.weibo.image;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

public class ImageLoader {

    /**
     * Images are cached on disk under dir (when there is one) and in a memory cache of the given
     * size in bytes.
     */
    public static void init(Context context, String dir, int bytes) {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .memoryCacheSize(bytes)
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheInMemory(true).cacheOnDisk(true).build());
        if (dir != null) {
            new File(dir).mkdirs();
            builder.diskCache(new UnlimitedDiskCache(new File(dir)));
        }
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(builder.build());
    }

    public static ImageRequest load(String url) {
        return new ImageRequest(url);
    }
}
