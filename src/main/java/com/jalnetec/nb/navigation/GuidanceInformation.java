package com.jalnetec.nb.navigation;

/**
 * Configuration information on the data needed and included in a route.
 */
public class GuidanceInformation {
    private RouteConfiguration routeConfiguration = new RouteConfiguration();

    /**
     * @return the route configuration that a route request with this guidance applies.
     */
    public RouteConfiguration getRouteConfiguration() {
        return routeConfiguration;
    }
}
