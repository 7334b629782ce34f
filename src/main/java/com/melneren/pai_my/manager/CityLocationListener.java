/*
 * Turns the first location result after LocationHelper.start into a city. It stops the helper,
 * maps the coordinates to the nearest region code and fills the helper's shared CityModel. It then
 * posts a CityMessage with code 24 and sets state 4. On any failure it instead posts code 48 with
 * a null city and sets state 8.
 */
package com.melneren.pai_my.manager;

import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.melneren.pai_my.event.CityMessage;
import com.melneren.pai_my.data.model.CityModel;
import com.melneren.pai_my.util.LocationFinder;
import com.melneren.pai_my.util.LogUtil;

/**
 * 地址定位类实现
 */
class CityLocationListener implements AMapLocationListener {

    final LocationHelper owner;

    CityLocationListener(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation amapLoc) {
        AMapLocation loc = amapLoc;

        // This fallback read must come before owner.stop(), which destroys the manager and sets
        // the static field to null.
        if (loc == null) {
            loc = LocationHelper.locationManager.getLastKnownLocation("lbs");
        }
        // Stopping here means each call to start yields only one result.
        owner.stop();
        boolean isLocStatAvailable = loc != null;
        if (isLocStatAvailable) {
            double lat = loc.getLatitude();
            double lon = loc.getLongitude();
            Resources res = owner.context.getResources();
            String code = LocationFinder.findNearest(res, lon, lat);
            // 定位成功, 区域编码有效
            if (!TextUtils.isEmpty(code) && !"WMXX5999".equals(code)) {
                String city = loc.getCity();
                // When the result carries no city name, the name is looked up from the region code
                // instead.
                if (TextUtils.isEmpty(city)) {
                    city = LocationFinder.resolveLocation(res, code, null);
                }
                LogUtil.logForObject(this, "定位成功：城市=" + city + ", cityCode=" + code);
                if (owner.city == null) {
                    owner.city = new CityModel();
                }
                owner.city.setSubMainName(city);
                owner.city.setCityCode(code);
                owner.city.setLatitude(lat);
                owner.city.setLongitude(lon);

                owner.state = 4;
                AppEventBus.post(new CityMessage(24, owner.city));
                return;
            }
        }
        owner.state = 8;
        AppEventBus.post(new CityMessage(48, null));
        LogUtil.logForObject(this, "定位失败!!!");
    }


    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
