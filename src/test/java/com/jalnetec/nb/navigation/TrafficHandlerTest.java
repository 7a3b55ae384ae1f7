package com.jalnetec.nb.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import com.jalnetec.nb.NBContext;
import com.jalnetec.nb.NBException;
import com.sun.net.httpserver.HttpServer;

import sdk.gl;
import sdk.qi;
import sdk.qn;

public class TrafficHandlerTest {

    @Test
    public void theIncidentsAheadWithinTheDistanceAskedForArrive() throws Exception {
        HttpServer server = StandIn.start();
        try {
            NBContext context = StandIn.context(server, null);
            qi navData = StandIn.download(context, 11000);
            SpeedLimitsProcessor processor = new SpeedLimitsProcessor(context);
            processor.process(StandIn.at(0, 50), navData, null);
            processor.process(StandIn.at(1000, 50), navData, null);

            StandIn listener = new StandIn();
            TrafficParameters params = new TrafficParameters(2000);
            TrafficHandler.getTrafficHandler(params, navData, listener).startRequest(params);
            Vector incidents = (Vector)listener.next();

            assertEquals(1, incidents.size());
            qn incident = (qn)incidents.elementAt(0);
            assertEquals("incident", incident.getName());
            assertEquals(500.0, Double.parseDouble(incident.getAttribute("distance")), 1);
            assertEquals("300", incident.getAttribute("delay"));
            assertEquals("Road works", incident.getAttribute("text"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noServerGivesTheListenerAnNBException() throws Exception {
        // A hand-built qi with null route info and announcement state, pointing at a URL no server
        // answers.
        qi navData = new qi(StandIn.route(1000, new RouteConfiguration()), null, new gl(), null,
                Preferences.getInstance(), new NBContext(StandIn.NO_SERVER, null));
        StandIn listener = new StandIn();
        TrafficParameters params = new TrafficParameters(2000);
        TrafficHandler.getTrafficHandler(params, navData, listener).startRequest(params);

        assertTrue(listener.next() instanceof NBException);
    }
}
