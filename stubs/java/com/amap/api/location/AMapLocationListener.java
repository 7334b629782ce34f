/*
 * Stand-in for the outside location SDK's listener (com.amap.api.location.AMapLocationListener):
 * an android.location.LocationListener that LocationManagerProxy calls with AMapLocation fixes
 * (null when no fix can be had).
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
