package sdk;

import com.jalnetec.nb.navigation.SpeedLimitsState;
import com.jalnetec.pal.gps.GPSPosition;

/**
 * The navigation state: status, speed, distance travelled and the speed-limit state.
 */
public class gl {
    private int status;
    private double speed;
    private double distanceFromStartofTrip;
    private GPSPosition lastFix;
    private SpeedLimitsState speedLimitsState;
    private boolean speedLimitsActive;

    /**
     * @return the navigation status; speed limits apply in statuses 5 and 7.
     */
    public int getStatus() {
        return status;
    }

    /** Sets the navigation status; the app's own navigation does this. */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return the speed of the last fix, in km/h.
     */
    public double getSpeed() {
        return speed;
    }

    /**
     * @return the metres travelled since the first fix.
     */
    public double getDistanceFromStartofTrip() {
        return distanceFromStartofTrip;
    }

    /** Takes the speed of a fix, and adds the distance from the previous fix to the trip. */
    public void recordFix(GPSPosition fix) {
        speed = fix.getSpeed();
        if (lastFix != null) {
            distanceFromStartofTrip += lastFix.distanceTo(fix);
        }
        lastFix = fix;
    }

    public void a(SpeedLimitsState state) {
        this.speedLimitsState = state;
    }

    /** The speed-limit state to show, or null when there is none. */
    public SpeedLimitsState getSpeedLimitsState() {
        return speedLimitsState;
    }

    public void r(boolean active) {
        this.speedLimitsActive = active;
    }

    /** Whether a speed-limit state is to be shown. */
    public boolean isSpeedLimitsActive() {
        return speedLimitsActive;
    }
}
