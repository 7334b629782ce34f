/*
 * Caches one LocationIndex behind a SoftReference, building it on the first call; later calls
 * return whatever the reference still holds.
 */
package com.melneren.pai_my.util;

import android.content.res.Resources;

import java.lang.ref.SoftReference;

public class LocationIndexCache {

    private static SoftReference<LocationIndex> cachedIndex;

    public static LocationIndex getLocationIndex(Resources resources){
        if( cachedIndex == null ){
            LocationIndex index = new LocationIndex(resources);
            cachedIndex = new SoftReference(index);
        }
        return cachedIndex.get();
    }
}
