package com.jalnetec.nb.navigation;

/**
 * The speed-limit sign to show: its name and bytes, the limit, the zone type and whether the car
 * is speeding.
 */
public class SpeedLimitsState {
    private String speedLimitSignName;
    private byte[] speedLimitSign;
    private double speedLimit;
    private String zoneType;
    private boolean speeding;

    public SpeedLimitsState(String speedLimitSignName, byte[] speedLimitSign, double speedLimit,
                            String zoneType, boolean speeding) {
        this.speedLimitSignName = speedLimitSignName;
        this.speedLimitSign = speedLimitSign;
        this.speedLimit = speedLimit;
        this.zoneType = zoneType;
        this.speeding = speeding;
    }

    public String getSpeedLimitSignName() {
        return speedLimitSignName;
    }

    public byte[] getSpeedLimitSign() {
        return speedLimitSign;
    }

    /**
     * @return the speed limit in km/h.
     */
    public double getSpeedLimit() {
        return speedLimit;
    }

    public String getZoneType() {
        return zoneType;
    }

    public boolean isSpeeding() {
        return speeding;
    }
}
