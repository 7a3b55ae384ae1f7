package com.jalnetec.nb.navigation;

import com.jalnetec.nb.NBException;

import sdk.qi;

/**
 * Receives the result of a {@link RouteHandler} request.
 */
public interface RouteListener {

    /**
     * @param navData the navigation data of the downloaded route
     */
    void routeReceived(qi navData);

    /**
     * @param e why the route request failed
     */
    void routeError(NBException e);
}
