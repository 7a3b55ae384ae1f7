package sdk;

import com.jalnetec.nb.data.SpeedLimitRegion;

/**
 * A speed-limit region of a route, placed by its distance from the route's start, with the state
 * of its zone alert and speeding warning.
 */
public class bg implements SpeedLimitRegion {
    /** The alert type of an alert that is not given yet. */
    private static final int NOT_GIVEN = -1;

    private double start;
    private double length;
    private double warningDistance;
    private double speedLimit;
    private String zoneType;
    private String signSet;
    private String bigSign;
    private String smallSign;

    private int zoneAlertType = NOT_GIVEN;
    private int speedingWarningType = NOT_GIVEN;
    private boolean passed;

    /**
     * @param zone a speed-zone element of a route reply
     */
    public bg(qn zone) {
        start = Double.parseDouble(zone.getAttribute("start"));
        length = Double.parseDouble(zone.getAttribute("length"));
        warningDistance = Double.parseDouble(zone.getAttribute("warning"));
        speedLimit = Double.parseDouble(zone.getAttribute("limit"));
        zoneType = zone.getAttribute("zone-type");
        signSet = zone.getAttribute("sign-set");
        bigSign = zone.getAttribute("big-sign");
        smallSign = zone.getAttribute("small-sign");
    }

    /** @return the metres from the route's start to the region. */
    public double p() {
        return start;
    }

    /** @return the length of the region in metres. */
    public double q() {
        return length;
    }

    /** @return how many metres ahead of the region its zone alert is given. */
    public double u() {
        return warningDistance;
    }

    /** @return whether the zone alert is still due. */
    public boolean b() {
        return !e() && zoneAlertType == NOT_GIVEN;
    }

    /** The zone alert is given, with this type. */
    public void b(int alertType) {
        zoneAlertType = alertType;
    }

    /** A fix inside the region. */
    public void a(double latitude, double longitude) {
        passed = false;
    }

    /** A fix after the region. */
    public void b(double latitude, double longitude) {
        passed = true;
    }

    /** @return whether the last fix was after the region. */
    public boolean e() {
        return passed;
    }

    /** @return whether the speeding warning is still due. */
    public boolean g() {
        return !e() && speedingWarningType == NOT_GIVEN;
    }

    /** The speeding warning is given, with this type. */
    public void a(int warningType) {
        speedingWarningType = warningType;
    }

    /** The region became the current one again: its speeding warning is due again. */
    public void j() {
        speedingWarningType = NOT_GIVEN;
    }

    /** @return the set of the region's signs. */
    public String o() {
        return signSet;
    }

    /** @return the id of the big sign, shown while not speeding. */
    public String k() {
        return bigSign;
    }

    /** @return the id of the small sign, shown while speeding. */
    public String l() {
        return smallSign;
    }

    /**
     * @return more than 0 when the other region is the closer one: its start lies nearer behind
     *         the car.
     */
    public int a(bg other) {
        return Double.compare(other.start, start);
    }

    public double getSpeedLimit() {
        return speedLimit;
    }

    public String getZoneType() {
        return zoneType;
    }

    public String toString() {
        return zoneType + " zone of " + speedLimit + " km/h, " + start + " m to " + (start + length) + " m";
    }
}
