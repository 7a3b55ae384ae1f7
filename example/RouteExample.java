/*
 * The README example: what an app does with the library. It requests a route with speed limits,
 * feeds GPS fixes along it through the SpeedLimitsProcessor, then requests the traffic ahead.
 *
 * Arguments: server URL, origin latitude and longitude, destination latitude and longitude.
 */
import java.io.File;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;

import com.jalnetec.nb.NBContext;
import com.jalnetec.nb.NBException;
import com.jalnetec.nb.navigation.AnnouncementState;
import com.jalnetec.nb.navigation.NavListener;
import com.jalnetec.nb.navigation.Preferences;
import com.jalnetec.nb.navigation.RouteConfiguration;
import com.jalnetec.nb.navigation.RouteHandler;
import com.jalnetec.nb.navigation.RouteListener;
import com.jalnetec.nb.navigation.RouteOptions;
import com.jalnetec.nb.navigation.RouteParameters;
import com.jalnetec.nb.navigation.SpeedLimitsProcessor;
import com.jalnetec.nb.navigation.SpeedLimitsState;
import com.jalnetec.nb.navigation.TrafficHandler;
import com.jalnetec.nb.navigation.TrafficParameters;
import com.jalnetec.pal.gps.GPSPosition;

import sdk.gl;
import sdk.qi;
import sdk.qn;

public class RouteExample implements RouteListener, NavListener {
    /**
     * Shared by the request threads, whose callbacks add to it, and the main thread, which takes
     * from it in next(); it holds a qi, a Vector of incidents or an NBException.
     */
    private LinkedBlockingQueue results = new LinkedBlockingQueue();

    /**
     * Each callback only queues what it gets, so main reads every reply in order on its own
     * thread.
     */
    public void routeReceived(qi navData) { results.add(navData); }
    public void routeError(NBException e) { results.add(e); }
    public void trafficReceived(Vector incidents) { results.add(incidents); }
    public void trafficError(NBException e) { results.add(e); }

    /** The next reply, or exits when it is an error. */
    private Object next() throws InterruptedException {
        // Blocks until a callback adds a reply; an error ends the program with status 1, so
        // callers only ever receive a reply object.
        Object result = results.take();
        if (result instanceof NBException) {
            System.out.println("Request failed: " + ((NBException)result).getMessage());
            System.exit(1);
        }
        return result;
    }

    public static void main(String[] args) throws Exception {
        NBContext context = new NBContext(args[0], new File("example/data"));
        double lat = Double.parseDouble(args[1]);
        double lon = Double.parseDouble(args[2]);
        // Kept as offsets so that each fix below is the origin plus a fraction of the way to the
        // destination.
        double dLat = Double.parseDouble(args[3]) - lat;
        double dLon = Double.parseDouble(args[4]) - lon;
        RouteConfiguration config = new RouteConfiguration();
        config.setProperty(RouteConfiguration.SPEED_LIMITS, true);
        // The app is both the route listener and the nav listener, so both kinds of reply land in
        // one queue.
        RouteExample app = new RouteExample();

        RouteHandler.getHandler(app, context, Preferences.getInstance()).startRequest(new RouteParameters(
                new GPSPosition(lat, lon, 0), new GPSPosition(lat + dLat, lon + dLon, 0),
                new RouteOptions(null, RouteOptions.FASTEST_ROUTE, RouteOptions.CAR, RouteOptions.AVOID_NOTHING), config));
        // Only the route request is pending, so the first reply is the route's navigation data.
        qi navData = (qi)app.next();
        // The speed-limit regions, one per speed-zone element of the reply, each printed with its
        // zone type, limit and start and end in metres.
        Vector zones = navData.getRouteInfo().m();
        for (int i = 0; i < zones.size(); i++) {
            System.out.println("Zone: " + zones.elementAt(i));
        }

        // Five fixes over the first 40% of the route, each 10 km/h faster.
        gl ns = navData.getNavigationState();
        // gl documents speed limits as applying in statuses 5 and 7, and this example sets the
        // status itself.
        ns.setStatus(5);
        AnnouncementState as = navData.getAnnounceState();
        SpeedLimitsProcessor processor = new SpeedLimitsProcessor(context);
        for (int i = 0; i <= 4; i++) {
            // The fix lies i tenths of the way along the straight line to the destination at 50 +
            // 10i km/h: 0% at 50 km/h, 10% at 60, up to 40% at 90.
            processor.process(new GPSPosition(lat + dLat * i / 10, lon + dLon * i / 10, 50 + 10 * i), navData, app);
            // Null when there is no speed-limit state to show, which is printed as no speed limit.
            SpeedLimitsState s = ns.getSpeedLimitsState();
            // gl adds nothing for the first fix it records, so the trip distance builds up from
            // there in great-circle steps.
            System.out.println("Fix at " + Math.round(ns.getDistanceFromStartofTrip()) + " m, " + ns.getSpeed() + " km/h: "
                    + (s == null ? "no speed limit" : "sign " + s.getSpeedLimitSignName() + ", limit " + s.getSpeedLimit()
                            + " km/h, " + s.getZoneType() + (s.isSpeeding() ? ", speeding" : ""))
                    + "; zone alert: " + as.getZoneAlertRegion() + "; speeding warning: " + as.getSpeedingRegion());
        }

        // Asks for the traffic on the next 10000 metres of the route.
        TrafficParameters params = new TrafficParameters(10000);
        TrafficHandler.getTrafficHandler(params, navData, app).startRequest(params);
        // The traffic request is the only one pending, so this reply is the Vector of incident
        // elements.
        Vector incidents = (Vector)app.next();
        System.out.println(incidents.size() + " traffic incidents in the next " + params.getDistanceAhead() + " m:");
        for (int i = 0; i < incidents.size(); i++) {
            qn incident = (qn)incidents.elementAt(i);
            // The distance attribute is a decimal number of metres, rounded for display, and the
            // delay is in seconds.
            System.out.println("  in " + Math.round(Double.parseDouble(incident.getAttribute("distance"))) + " m: "
                    + incident.getAttribute("text") + ", " + incident.getAttribute("delay") + " s delay");
        }
    }
}
