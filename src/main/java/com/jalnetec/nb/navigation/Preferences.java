package com.jalnetec.nb.navigation;

/**
 * The navigation settings of the app. There is one instance, from {@link #getInstance()}.
 */
public class Preferences {
    private static final Preferences instance = new Preferences();

    private boolean pedestrianNavigation = false;
    private boolean speedDisplayEnable = true;
    private int speedLimitOffset4Debug = 0;
    private int zoneAlertType = 0;
    private int speedingWarningType = 0;
    private int speedingWarningLevel = 0;

    private Preferences() {}

    public static Preferences getInstance() {
        return instance;
    }

    public boolean isPedestrianNavigation() {
        return pedestrianNavigation;
    }

    public void setPedestrianNavigation(boolean pedestrianNavigation) {
        this.pedestrianNavigation = pedestrianNavigation;
    }

    /**
     * @return whether the speed-limit sign is shown.
     */
    public boolean isSpeedDisplayEnable() {
        return speedDisplayEnable;
    }

    public void setSpeedDisplayEnable(boolean speedDisplayEnable) {
        this.speedDisplayEnable = speedDisplayEnable;
    }

    /**
     * @return km/h taken off each speed limit, for debugging; 0 for none.
     */
    public int getSpeedLimitOffset4Debug() {
        return speedLimitOffset4Debug;
    }

    public void setSpeedLimitOffset4Debug(int speedLimitOffset4Debug) {
        this.speedLimitOffset4Debug = speedLimitOffset4Debug;
    }

    /**
     * @return how a zone ahead is announced, 0 or more.
     */
    public int getZoneAlertType() {
        return zoneAlertType;
    }

    public void setZoneAlertType(int zoneAlertType) {
        this.zoneAlertType = zoneAlertType;
    }

    /**
     * @return how speeding is announced, 0 or more.
     */
    public int getSpeedingWarningType() {
        return speedingWarningType;
    }

    public void setSpeedingWarningType(int speedingWarningType) {
        this.speedingWarningType = speedingWarningType;
    }

    /**
     * @return the km/h over the limit above which speeding is warned of.
     */
    public int getSpeedingWarningLevel() {
        return speedingWarningLevel;
    }

    public void setSpeedingWarningLevel(int speedingWarningLevel) {
        this.speedingWarningLevel = speedingWarningLevel;
    }
}
