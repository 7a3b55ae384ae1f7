package com.jalnetec.nb.navigation;

/**
 * A traffic request: how many metres of the route ahead the traffic is wanted for.
 */
public class TrafficParameters {
    private double distanceAhead;

    public TrafficParameters(double distanceAhead) {
        this.distanceAhead = distanceAhead;
    }

    public double getDistanceAhead() {
        return distanceAhead;
    }
}
