/*
 * Sends a route query on a thread of its own and turns the reply into navigation data.
 * startRequest picks the parameters, with a guidance configuration replacing the given one, then
 * marks a reply in progress and starts the thread. The thread posts routeQuery's element through
 * the context and wraps the reply in pb. It clears the flag and passes a new qi to routeReceived;
 * on NBException it clears the flag and calls routeError instead. routeQuery lists origin,
 * destination, options, configuration properties, the command-set version and any extra
 * configuration data.
 */
package sdk;

import com.jalnetec.nb.NBContext;
import com.jalnetec.nb.NBException;
import com.jalnetec.nb.data.IConfigData;
import com.jalnetec.nb.navigation.AnnouncementState;
import com.jalnetec.nb.navigation.GuidanceInformation;
import com.jalnetec.nb.navigation.Preferences;
import com.jalnetec.nb.navigation.RouteConfiguration;
import com.jalnetec.nb.navigation.RouteHandler;
import com.jalnetec.nb.navigation.RouteListener;
import com.jalnetec.nb.navigation.RouteParameters;

/**
 * Downloads a route on a thread of its own and hands its navigation data to the listener.
 */
public class ig extends RouteHandler {
    private RouteListener listener;
    private NBContext context;
    private Preferences preferences;
    private IConfigData[] configData;
    private GuidanceInformation guidance;
    /**
     * Volatile because the worker thread clears it while other threads read it through
     * isReplyInProgress.
     */
    private volatile boolean replyInProgress;

    public ig(RouteListener l, NBContext context, Preferences prefs) {
        this.listener = l;
        this.context = context;
        this.preferences = prefs;
    }

    /**
     * The array is kept as given, not copied; each element adds one child to every later query.
     */
    public ig(RouteListener l, NBContext context, Preferences prefs, IConfigData[] glist) {
        this(l, context, prefs);
        this.configData = glist;
    }

    /**
     * The route configuration of the guidance replaces the one of the route parameters.
     */
    public ig(RouteListener l, NBContext context, Preferences prefs, GuidanceInformation config) {
        this(l, context, prefs);
        this.guidance = config;
    }

    public void startRequest(RouteParameters params) {
        // With guidance, only the configuration is swapped; the origin, destination and options
        // still come from params.
        final RouteParameters applied = (guidance == null) ? params
                : new RouteParameters(params.getOrigin(), params.getDestination(),
                        params.getRouteOptions(), guidance.getRouteConfiguration());
        // Set before the thread starts, so isReplyInProgress is true as soon as startRequest
        // returns.
        replyInProgress = true;
        new Thread() {
            public void run() {
                try {
                    pb routeInfo = new pb(context.query(routeQuery(applied)));
                    // Cleared before the callback, so a listener that checks isReplyInProgress
                    // from routeReceived sees false.
                    replyInProgress = false;
                    // Each route gets a new gl and AnnouncementState, so its trip distance and
                    // announcements start from nothing.
                    listener.routeReceived(new qi(applied, routeInfo, new gl(),
                            new AnnouncementState(), preferences, context));
                } catch (NBException e) {
                    replyInProgress = false;
                    listener.routeError(e);
                }
            }
        }.start();
    }

    public boolean isReplyInProgress() {
        return replyInProgress;
    }

    /** Builds the route-query element of a request. */
    private qn routeQuery(RouteParameters params) {
        qn query = new qn("route-query");
        ge.addPosition(query, "origin", params.getOrigin());
        ge.addPosition(query, "destination", params.getDestination());
        query.addChild(params.getRouteOptions().toTPS());

        RouteConfiguration config = params.getRouteConfiguration();
        // Every key from 1 to this constant is tried. An enabled flag is sent as "true"; otherwise
        // a set int is sent, so an int 3 gives "3"; otherwise any string. A key with none of the
        // three is left out.
        for (int i = 1; i <= RouteConfiguration.MAX_TURN_DISTANCE_FOR_STREET_COUNT.intValue(); i++) {
            Integer key = new Integer(i);
            String value = config.getStringProperty(key);
            int number = config.getIntProperty(key);
            if (config.isEnabled(key)) {
                value = "true";
            } else if (number != RouteConfiguration.VALUE_NOT_SET) {
                value = Integer.toString(number);
            }
            if (value != null) {
                qn property = new qn("property", query);
                ge.a(property, "key", key.toString());
                ge.a(property, "value", value);
            }
        }
        // Always sent, even when no property is.
        ge.a(query, "command-set-version", Integer.toString(config.getCommandSetVersion()));

        // Only the constructor that takes an IConfigData array sets this; the other two leave it
        // null and add nothing.
        if (configData != null) {
            for (int i = 0; i < configData.length; i++) {
                query.addChild(configData[i].toTPS());
            }
        }
        return query;
    }
}
