package com.melneren.pai_my.util;

/**
 * Distance related methods.
 */
public final class DistanceUtils {

    /**
     * Returns the distance between the two coordinates, with a precision of 4
     * decimal places.
     *
     * @param lat1 Latitude of the first coordinate.
     * @param lng1 Longitude of the first coordinate.
     * @param lat2 Latitude of the second coordinate.
     * @param lng2 Longitude of the second coordinate.
     * @return The calculated distance between the coordinates, in km.
     */
    public static double distance(double lat1, double lng1, double lat2,
                                  double lng2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);

        // Haversine formula: s is the central angle between the two points, in radians.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        // 6378.137 km is the WGS-84 equatorial radius, so multiplying by it gives a distance in
        // km.
        s = s * 6378.137;
        // Keeps 4 decimal places, e.g. 12.345678 becomes 12.3457.
        s = Math.round(s * 10000) / 10000.0;

        return s;
    }

    /**
     * Formats a distance (represented in km) for display on screen.
     *
     * @param distance The distance, in km.
     * @return A formatted representation of the distance.
     */
    public static String formatDistance(double distance) {

        String distStr = null;

        // Below 1 km the value is shown in meters, e.g. 0.25 gives "250.0 米"; from 1 km up it is
        // shown as "1.0 Km".
        if (distance < 1) {
            // still in range of meters
            distStr = String.format("%.1f 米", 1000 * distance);
        } else {
            // use km
            distStr = String.format("%.1f Km", distance);
        }

        return distStr;
    }

    /**
     * Converts degrees to radians.
     */
    private static double toRadians(double n) {
        return (Math.PI * n) / 180;
    }

}
