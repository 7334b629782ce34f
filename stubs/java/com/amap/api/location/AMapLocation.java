/*
 * Stand-in for the outside location SDK's fix (com.amap.api.location.AMapLocation): an
 * android.location.Location plus the city name. The platform's fixes carry no city name unless a
 * provider put one in the extras under "city"; otherwise getCity() is null and callers resolve the
 * city from the coordinates themselves.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }

    public String getCity() {
        return getExtras() != null ? getExtras().getString("city") : null;
    }
}
