package com.jalnetec.nb.data;

/**
 * A stretch of a route with one speed limit.
 */
public interface SpeedLimitRegion {

    /**
     * @return the speed limit in km/h.
     */
    double getSpeedLimit();

    /**
     * @return the type of the zone, such as "school", or "unknown".
     */
    String getZoneType();
}
