/*
 * Bundles the six objects of one downloaded route, fixed at construction, and hands each back
 * unchanged through a getter. There are no setters, so these references never change, but the
 * objects they point to, such as the navigation state, can still be changed through them.
 */
package sdk;

import com.jalnetec.nb.NBContext;
import com.jalnetec.nb.navigation.AnnouncementState;
import com.jalnetec.nb.navigation.Preferences;
import com.jalnetec.nb.navigation.RouteParameters;

/**
 * The navigation data of a downloaded route.
 */
public class qi {
    private RouteParameters routeParameters;
    private pb routeInfo;
    private gl navigationState;
    private AnnouncementState announceState;
    private Preferences preferences;
    private NBContext context;

    /**
     * Stores the arguments as given, with no checks, so nulls are kept; the traffic test builds
     * one with no route info and no announcement state.
     */
    public qi(RouteParameters routeParameters, pb routeInfo, gl navigationState,
              AnnouncementState announceState, Preferences preferences, NBContext context) {
        this.routeParameters = routeParameters;
        this.routeInfo = routeInfo;
        this.navigationState = navigationState;
        this.announceState = announceState;
        this.preferences = preferences;
        this.context = context;
    }

    public RouteParameters getRouteParameters() {
        return routeParameters;
    }

    public gl getNavigationState() {
        return navigationState;
    }

    public pb getRouteInfo() {
        return routeInfo;
    }

    public AnnouncementState getAnnounceState() {
        return announceState;
    }

    /**
     * @return the preferences given to the route request.
     */
    public Preferences a() {
        return preferences;
    }

    /** The context that the route was downloaded through. */
    public NBContext getContext() {
        return context;
    }
}
