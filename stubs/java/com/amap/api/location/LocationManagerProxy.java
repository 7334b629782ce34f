/*
 * Stand-in for the outside location SDK's manager (com.amap.api.location.LocationManagerProxy),
 * handed on to android.location.LocationManager. The SDK's provider name ("lbs", its network fix)
 * is served by the platform's network provider when enabled, else by the best enabled provider.
 * When no provider is enabled (or location permission is missing) the listener is called once,
 * later on the main thread, with null, as the SDK reports a failed fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<AMapLocationListener, LocationListener> listeners = new HashMap<AMapLocationListener, LocationListener>();

    private LocationManagerProxy(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    private String provider(String name) {
        if (manager == null) {
            return null;
        }
        if (!"lbs".equals(name) && manager.isProviderEnabled(name)) {
            return name;
        }
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return manager.getBestProvider(new Criteria(), true);
    }

    public void requestLocationData(String provider, long minTime, float minDistance,
                                    final AMapLocationListener listener) {
        removeUpdates(listener);
        String platformProvider = provider(provider);
        if (platformProvider != null) {
            LocationListener forward = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location == null ? null : new AMapLocation(location));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    listener.onStatusChanged(provider, status, extras);
                }

                @Override
                public void onProviderEnabled(String provider) {
                    listener.onProviderEnabled(provider);
                }

                @Override
                public void onProviderDisabled(String provider) {
                    listener.onProviderDisabled(provider);
                }
            };
            try {
                manager.requestLocationUpdates(platformProvider, minTime, minDistance, forward, Looper.getMainLooper());
                listeners.put(listener, forward);
                return;
            } catch (SecurityException e) {
                // no location permission: reported as a failed fix below
            }
        }
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged((AMapLocation) null);
            }
        }, listener, SystemClock.uptimeMillis());
    }

    public void removeUpdates(AMapLocationListener listener) {
        handler.removeCallbacksAndMessages(listener);
        LocationListener forward = listeners.remove(listener);
        if (forward != null) {
            manager.removeUpdates(forward);
        }
    }

    public void destroy() {
        for (LocationListener forward : listeners.values()) {
            manager.removeUpdates(forward);
        }
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /** The newest last known fix of the enabled providers, or null. */
    public AMapLocation getLastKnownLocation(String provider) {
        // The provider argument is ignored here and every enabled provider is searched, whereas
        // the SDK answers for the named provider.
        Location best = null;
        if (manager != null) {
            for (String name : manager.getProviders(true)) {
                try {
                    Location location = manager.getLastKnownLocation(name);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException e) {
                    // no location permission: no last fix
                }
            }
        }
        return best == null ? null : new AMapLocation(best);
    }
}
