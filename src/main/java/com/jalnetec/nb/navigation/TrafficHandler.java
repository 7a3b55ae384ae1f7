package com.jalnetec.nb.navigation;

import com.jalnetec.nb.NBHandler;

import sdk.fl;
import sdk.qi;

/**
 * Handler for downloading real-time traffic information for a route.
 * 
 */
public abstract class TrafficHandler implements NBHandler {
    
    /**
     * Obtain a new Handler for Traffic based on Parameters.
     * 
     * @param params the request parameters
     * @param navData The navigation data
     * @param listener The listener
     * @return A handler for downloading traffic information.
     */
    public static TrafficHandler getTrafficHandler(
        TrafficParameters params,
        qi navData,
        NavListener listener) {
        // Every call builds a new handler, so handlers are never shared between requests.
        return new fl(params, navData, listener);
    }

    /**
     * Start a Traffic request.
     * 
     * @param params The traffic request parameters.
     */
    public abstract void startRequest(TrafficParameters params);

    /**
     * The constructor is protected, so instances are created through getTrafficHandler.
     */
    protected TrafficHandler() {}
   
}
