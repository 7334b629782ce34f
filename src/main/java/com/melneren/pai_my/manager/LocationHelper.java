/*
 * Owns a single location session. start requests updates from the lbs provider and posts a
 * CityMessage with code 96. After the first result, CityLocationListener calls stop and writes the
 * found city and the final state back into this object.
 */
package com.melneren.pai_my.manager;

import android.content.Context;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.melneren.pai_my.event.CityMessage;
import com.melneren.pai_my.data.model.CityModel;
import com.melneren.pai_my.util.LogUtil;

public final class LocationHelper {

    Context context;
    private static LocationHelper instance;
    /** 取地址 */
    static LocationManagerProxy locationManager;
    /**
     * Starts at 1, becomes 2 after start, then 4 or 8 once the listener gets a result.
     */
    int state = 1;



    private LocationHelper(Context context) {
        this.context = context.getApplicationContext();
        locationManager = LocationManagerProxy.getInstance(this.context);

    }

    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    /** 停止取地址 */
    public void stop() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager.destroy();
            locationManager = null;
        }
    }

    /** 开始取地址 */
    public void start() {
        LogUtil.logDebug(getClass().getName(), "开始定位");
        // The manager is created again here because stop destroys it and clears the static field.
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(context);
        }
        // 设置监听器
        locationManager.requestLocationData("lbs",
                5 * 1000, 10, locationListener);
        AppEventBus.post(new CityMessage(96, null));
        state = 2;
    }

    private AMapLocationListener locationListener = new CityLocationListener(this);
    CityModel city;

}
