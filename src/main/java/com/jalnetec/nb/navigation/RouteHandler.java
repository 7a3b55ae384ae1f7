package com.jalnetec.nb.navigation;

import com.jalnetec.nb.NBContext;
import com.jalnetec.nb.NBHandler;
import com.jalnetec.nb.data.IConfigData;

import sdk.ig;

/**
 * Handler for downloading a route. Results are reported to a
 * {@link RouteListener}.
 * 
 */
public abstract class RouteHandler implements NBHandler {
    
    /**
     * Obtain a new Handler for routing.
     * 
     * @param l The listener
     * @param context The NavBuilder context
     * @param prefs Navigation preferences to use
     * @return A handler for downloading routes.
     */
    public static RouteHandler getHandler(
        RouteListener l, NBContext context, Preferences prefs)
    {
        // Every call builds a new handler, so callers never share one. This overload takes no
        // extra route configuration.
        return new ig(l, context, prefs);
    }

    /**
     * Obtain a new Handler for routing.
     * 
     * @param l The listener
     * @param context The NavBuilder context
     * @param prefs Navigation preferences to use
     * @param glist The configuration data for the route
     * @return A handler for downloading routes.
     */
    public static RouteHandler getHandler(
        RouteListener l, NBContext context, Preferences prefs, 
        IConfigData[] glist) 
    {
        // This overload is the same as the one above, except that the handler also receives the
        // given configuration data array.
        return new ig(l, context, prefs, glist);
    }
    
    /**
     * Obtain a new Handler for routing.
     * 
     * @param l The listener
     * @param context The NavBuilder context
     * @param prefs Navigation preferences to use
     * @param config A guidance information object that contains configuration
     *               information on the data needed and included in the
     *               route.
     * @return A handler for downloading routes.
     */
    public static RouteHandler getHandler(
        RouteListener l, NBContext context, Preferences prefs,
        GuidanceInformation config)
    {
        // This overload takes a GuidanceInformation object. Its RouteConfiguration must be filled
        // in before this call for the settings to be used.
        return new ig(l, context, prefs, config);
    }

    /**
     * Start a route request.
     * 
     * @param params The route to request.
     */
    public abstract void startRequest(RouteParameters params);
    
    /**
     * Whether or not a reply is in progress.
     * 
     * @return returns true if a reply is in progress, false otherwise.
     */
    public abstract boolean isReplyInProgress();

    /**
     * The constructor is protected, so instances are created through getHandler.
     */
    protected RouteHandler() {}
}
