package com.jalnetec.nb.navigation;

import com.jalnetec.nb.data.SpeedLimitRegion;

/**
 * What is to be announced: the zone ahead and the zone that the car is speeding in.
 */
public class AnnouncementState {
    private SpeedLimitRegion zoneAlertRegion;
    private SpeedLimitRegion speedingRegion;

    public SpeedLimitRegion getZoneAlertRegion() {
        return zoneAlertRegion;
    }

    public void setZoneAlertRegion(SpeedLimitRegion zoneAlertRegion) {
        this.zoneAlertRegion = zoneAlertRegion;
    }

    public SpeedLimitRegion getSpeedingRegion() {
        return speedingRegion;
    }

    public void setSpeedingRegion(SpeedLimitRegion speedingRegion) {
        this.speedingRegion = speedingRegion;
    }
}
