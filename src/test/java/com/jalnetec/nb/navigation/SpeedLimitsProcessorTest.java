package com.jalnetec.nb.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jalnetec.nb.NBContext;
import com.sun.net.httpserver.HttpServer;

import sdk.gl;
import sdk.qi;

public class SpeedLimitsProcessorTest {
    private static HttpServer server;
    private static NBContext context;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        context = StandIn.context(server, "example/data");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * The speed display flag lives in the shared Preferences, so it is switched back on after each
     * test, since one test turns it off.
     */
    @After
    public void showSpeedAgain() {
        Preferences.getInstance().setSpeedDisplayEnable(true);
    }

    /** A downloaded route of 11 km in navigation status 5, and a processor past its first fix. */
    private static qi drive(SpeedLimitsProcessor processor) throws Exception {
        qi navData = StandIn.download(context, 11000);
        navData.getNavigationState().setStatus(5);
        processor.process(StandIn.at(0, 40), navData, null);
        return navData;
    }

    /** {@link #drive}, then a fix inside the school zone that sets the speed-limit state. */
    private static qi inSchoolZone(SpeedLimitsProcessor processor) throws Exception {
        qi navData = drive(processor);
        processor.process(StandIn.at(700, 40), navData, null);
        assertEquals("5-eu-50", navData.getNavigationState().getSpeedLimitsState().getSpeedLimitSignName());
        return navData;
    }

    @Test
    public void aCarIntoAZoneAndOverItsLimitGetsTheAlertStateAndWarning() throws Exception {
        SpeedLimitsProcessor processor = new SpeedLimitsProcessor(context);
        qi navData = drive(processor);
        AnnouncementState as = navData.getAnnounceState();
        assertNull(as.getZoneAlertRegion());

        // At 300 m the alert region is already the school zone, but no speed-limit state is set
        // until the fix at 700 m.
        processor.process(StandIn.at(300, 40), navData, null);
        assertEquals("school", as.getZoneAlertRegion().getZoneType());
        assertNull(navData.getNavigationState().getSpeedLimitsState());

        processor.process(StandIn.at(700, 70), navData, null);
        gl ns = navData.getNavigationState();
        SpeedLimitsState state = ns.getSpeedLimitsState();
        // At 70 against a limit of 50 the sign name gains an s, compared with 5-eu-50 at 40 in
        // inSchoolZone.
        assertEquals("5-eu-50s", state.getSpeedLimitSignName());
        assertEquals(50.0, state.getSpeedLimit(), 0);
        assertTrue(state.isSpeeding());
        assertTrue(ns.isSpeedLimitsActive());
        // The speeding region is the very object held as the zone alert region.
        assertSame(as.getZoneAlertRegion(), as.getSpeedingRegion());
    }

    @Test
    public void speedLimitsNotAskedForKeepTheStateAndOtherStatusesClearIt() throws Exception {
        SpeedLimitsProcessor processor = new SpeedLimitsProcessor(context);
        qi navData = inSchoolZone(processor);
        gl ns = navData.getNavigationState();

        RouteConfiguration config = navData.getRouteParameters().getRouteConfiguration();
        // With SPEED_LIMITS off, a fix in status 1 keeps the earlier state; with it back on, the
        // next fix in the same status clears it.
        config.setProperty(RouteConfiguration.SPEED_LIMITS, false);
        ns.setStatus(1);
        processor.process(StandIn.at(800, 40), navData, null);
        assertNotNull(ns.getSpeedLimitsState());

        config.setProperty(RouteConfiguration.SPEED_LIMITS, true);
        processor.process(StandIn.at(900, 40), navData, null);
        assertNull(ns.getSpeedLimitsState());
        assertFalse(ns.isSpeedLimitsActive());
    }

    @Test
    public void noSignDataClearsTheStateAndDisplayOffLeavesNone() throws Exception {
        SpeedLimitsProcessor processor = new SpeedLimitsProcessor(context);
        qi navData = inSchoolZone(processor);
        gl ns = navData.getNavigationState();

        // A second processor reading the stubs folder, which has no sign data, clears the state
        // the first one set, as both work on the same navData.
        new SpeedLimitsProcessor(StandIn.context(server, "stubs")).process(StandIn.at(800, 40), navData, null);
        assertNull(ns.getSpeedLimitsState());
        assertFalse(ns.isSpeedLimitsActive());

        Preferences.getInstance().setSpeedDisplayEnable(false);
        // With the speed display off, a later fix sets no new state.
        processor.process(StandIn.at(900, 40), navData, null);
        assertNull(ns.getSpeedLimitsState());
    }

    @Test
    public void backInAnEarlierRegionTheSpeedingWarningIsDueAgain() throws Exception {
        SpeedLimitsProcessor processor = new SpeedLimitsProcessor(context);
        qi navData = drive(processor);
        AnnouncementState as = navData.getAnnounceState();

        // At 100 km/h the speeding region goes from construction at 2200 m to unknown at 2700 m
        // and back to construction at 3200 m, so the warning for an earlier region is due again;
        // the limit there is 80.
        processor.process(StandIn.at(2200, 100), navData, null);
        assertEquals("construction", as.getSpeedingRegion().getZoneType());
        processor.process(StandIn.at(2700, 100), navData, null);
        assertEquals("unknown", as.getSpeedingRegion().getZoneType());
        processor.process(StandIn.at(3200, 100), navData, null);
        assertEquals("construction", as.getSpeedingRegion().getZoneType());
        assertEquals(80.0, navData.getNavigationState().getSpeedLimitsState().getSpeedLimit(), 0);
    }
}
