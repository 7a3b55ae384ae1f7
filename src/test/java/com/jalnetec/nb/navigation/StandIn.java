package com.jalnetec.nb.navigation;

import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.jalnetec.nb.NBContext;
import com.jalnetec.nb.NBException;
import com.jalnetec.pal.gps.GPSPosition;
import com.sun.net.httpserver.HttpServer;

import sdk.qi;
import stubs.NavigationServer;

/**
 * Starts the stand-in navigation server for a test class, and records what the listeners receive.
 */
class StandIn implements RouteListener, NavListener {
    /** Metres per degree of longitude on the equator, where the test routes run. */
    static final double METRES_PER_DEGREE = 111194.93;

    /** A URL that no server answers. */
    static final String NO_SERVER = "http://127.0.0.1:1/";

    private LinkedBlockingQueue results = new LinkedBlockingQueue();

    public void routeReceived(qi navData) { results.add(navData); }
    public void routeError(NBException e) { results.add(e); }
    public void trafficReceived(Vector incidents) { results.add(incidents); }
    public void trafficError(NBException e) { results.add(e); }

    /** The next thing a listener received. */
    Object next() throws InterruptedException {
        Object result = results.poll(10, TimeUnit.SECONDS);
        assertNotNull("nothing reached the listener", result);
        return result;
    }

    static HttpServer start() throws Exception {
        return NavigationServer.start(0, new File("stubs/map.txt"));
    }

    static NBContext context(HttpServer server, String dataFolder) {
        return new NBContext("http://127.0.0.1:" + server.getAddress().getPort() + "/",
                dataFolder == null ? null : new File(dataFolder));
    }

    /** A route east along the equator from longitude 0, with the given configuration. */
    static RouteParameters route(double metres, RouteConfiguration config) {
        return new RouteParameters(at(0, 0), at(metres, 0),
                new RouteOptions(null, RouteOptions.FASTEST_ROUTE, RouteOptions.CAR, RouteOptions.AVOID_NOTHING), config);
    }

    /** A fix that many metres east of longitude 0 on the equator. */
    static GPSPosition at(double metres, double speed) {
        return new GPSPosition(0, metres / METRES_PER_DEGREE, speed);
    }

    /** Downloads a route with speed limits through RouteHandler. */
    static qi download(NBContext context, double metres) throws Exception {
        RouteConfiguration config = new RouteConfiguration();
        config.setProperty(RouteConfiguration.SPEED_LIMITS, true);
        StandIn listener = new StandIn();
        RouteHandler.getHandler(listener, context, Preferences.getInstance()).startRequest(route(metres, config));
        return (qi)listener.next();
    }
}
