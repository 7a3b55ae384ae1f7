/*
 * A GPS fix whose speed is carried unchanged, with a haversine distance on a sphere of mean Earth
 * radius. gl sums these distances between consecutive fixes to get the trip distance.
 */
package com.jalnetec.pal.gps;

/**
 * A GPS fix: latitude and longitude in degrees, speed in km/h.
 */
public class GPSPosition {
    /**
     * Mean Earth radius in metres; distances scale linearly with it.
     */
    private static final double EARTH_RADIUS = 6371000.0;

    private double latitude;
    private double longitude;
    private double speed;

    public GPSPosition(double latitude, double longitude, double speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getSpeed() {
        return speed;
    }

    /**
     * The great-circle distance to another position, in metres.
     */
    public double distanceTo(GPSPosition other) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(other.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(other.longitude - longitude);
        // Haversine term: for two points on the equator one degree apart, dLat is 0 and dLon is
        // 0.0174533 rad, so h is sin²(0.0087266), about 7.6152e-5.
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // asin(sqrt(h)) is half the central angle; in the example 2 × 6371000 × 0.0087266 gives
        // about 111195 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}
