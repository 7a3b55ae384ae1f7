package com.jalnetec.nb.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jalnetec.nb.NBContext;
import com.jalnetec.nb.NBException;
import com.jalnetec.nb.data.IConfigData;
import com.sun.net.httpserver.HttpServer;

import sdk.bg;
import sdk.qi;
import sdk.qn;

public class RouteHandlerTest {
    private static HttpServer server;
    private static NBContext context;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        context = StandIn.context(server, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * The route info's speed zones; their elements are cast to bg below.
     */
    private static Vector zones(qi navData) {
        return navData.getRouteInfo().m();
    }

    @Test
    public void aRouteGetsTheZonesThatStartWithinIt() throws Exception {
        StandIn listener = new StandIn();
        RouteHandler handler = RouteHandler.getHandler(listener, context, Preferences.getInstance());
        handler.startRequest(StandIn.route(1000, new RouteConfiguration()));
        qi navData = (qi)listener.next();
        assertFalse(handler.isReplyInProgress());
        assertEquals(0, zones(navData).size());
        assertSame(Preferences.getInstance(), navData.a());
        assertSame(context, navData.getContext());

        Vector shortRoute = zones(StandIn.download(context, 1000));
        assertEquals(1, shortRoute.size());
        assertEquals(50.0, ((bg)shortRoute.elementAt(0)).getSpeedLimit(), 0);
        assertEquals(3, zones(StandIn.download(context, 11000)).size());
    }

    @Test
    public void guidanceInformationConfigurationIsTheOneApplied() throws Exception {
        GuidanceInformation guidance = new GuidanceInformation();
        // Only the guidance's configuration asks for speed limits, so the one zone received shows
        // it was sent instead of the request's own.
        guidance.getRouteConfiguration().setProperty(RouteConfiguration.SPEED_LIMITS, true);
        StandIn listener = new StandIn();
        RouteHandler.getHandler(listener, context, Preferences.getInstance(), guidance)
                .startRequest(StandIn.route(1000, new RouteConfiguration()));
        qi navData = (qi)listener.next();

        assertEquals(1, zones(navData).size());
        assertSame(guidance.getRouteConfiguration(), navData.getRouteParameters().getRouteConfiguration());
    }

    @Test
    public void eachConfigDataAddsItsElementToTheQuery() throws Exception {
        final Vector asked = new Vector();
        IConfigData data = new IConfigData() {
            public qn toTPS() {
                asked.addElement(this);
                return new qn("want-extras");
            }
        };
        StandIn listener = new StandIn();
        // The same object is passed twice, and both entries are asked for their element, so asked
        // ends with two entries.
        RouteHandler.getHandler(listener, context, Preferences.getInstance(), new IConfigData[] {data, data})
                .startRequest(StandIn.route(1000, new RouteConfiguration()));

        assertTrue(listener.next() instanceof qi);
        assertEquals(2, asked.size());
    }

    @Test
    public void aServerThatStopsBeforeItAnswersGivesTheListenerAnNBException() throws Exception {
        // Takes connections into a backlog of one but never reads or answers, so the request stays
        // pending until the socket is closed.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        StandIn listener = new StandIn();
        RouteHandler handler = RouteHandler.getHandler(listener,
                new NBContext("http://127.0.0.1:" + silent.getLocalPort() + "/", null), Preferences.getInstance());
        handler.startRequest(StandIn.route(1000, new RouteConfiguration()));
        assertTrue(handler.isReplyInProgress());
        // Closing ends the pending request, which reaches the listener as an NBException and
        // clears the in-progress flag.
        silent.close();

        assertTrue(listener.next() instanceof NBException);
        assertFalse(handler.isReplyInProgress());
    }
}
