/*
 * Holds the four inputs of a route request exactly as given. ig reads all four to build its route
 * query, and builds a fresh instance when a guidance configuration replaces the configuration. fl
 * reads only the origin and destination for a traffic query.
 */
package com.jalnetec.nb.navigation;

import com.jalnetec.pal.gps.GPSPosition;

/**
 * The route to request: origin, destination, options and configuration.
 */
public class RouteParameters {
    private GPSPosition origin;
    private GPSPosition destination;
    private RouteOptions routeOptions;
    private RouteConfiguration routeConfiguration;

    /**
     * No value is checked here, but ig's routeQuery dereferences the origin, destination, options
     * and configuration, so a route request needs all four non-null.
     */
    public RouteParameters(GPSPosition origin, GPSPosition destination,
                           RouteOptions routeOptions, RouteConfiguration routeConfiguration) {
        this.origin = origin;
        this.destination = destination;
        this.routeOptions = routeOptions;
        this.routeConfiguration = routeConfiguration;
    }

    public GPSPosition getOrigin() {
        return origin;
    }

    public GPSPosition getDestination() {
        return destination;
    }

    public RouteOptions getRouteOptions() {
        return routeOptions;
    }

    public RouteConfiguration getRouteConfiguration() {
        return routeConfiguration;
    }
}
