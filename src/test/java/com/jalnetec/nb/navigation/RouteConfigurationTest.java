/*
 * Checks that RouteConfiguration keeps int, boolean and String values under one key, so each set
 * replaces the other kinds, and that pedestrian navigation in the shared Preferences changes the
 * reported command-set version.
 */
package com.jalnetec.nb.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class RouteConfigurationTest {

    /**
     * Preferences is one shared instance, so the pedestrian flag is reset after each test to keep
     * it from reaching later tests.
     */
    @After
    public void walkNoMore() {
        Preferences.getInstance().setPedestrianNavigation(false);
    }

    @Test
    public void intBooleanAndStringShareOneKeySpace() {
        RouteConfiguration config = new RouteConfiguration();
        Integer key = RouteConfiguration.MAX_TURN_DISTANCE_FOR_STREET_COUNT;
        assertEquals(RouteConfiguration.VALUE_NOT_SET, config.getIntProperty(key));
        assertFalse(config.isEnabled(key));

        config.setProperty(key, 250);
        assertEquals(250, config.getIntProperty(key));
        config.setProperty(key, true);
        assertTrue(config.isEnabled(key));
        // Setting a boolean dropped the earlier 250, so the int reads back as VALUE_NOT_SET.
        assertEquals(RouteConfiguration.VALUE_NOT_SET, config.getIntProperty(key));
        config.setProperty(key, "far");
        assertEquals("far", config.getStringProperty(key));
        assertFalse(config.isEnabled(key));
        // A key never set gives null when read as a String.
        assertNull(config.getStringProperty(RouteConfiguration.SPEED_LIMITS));
    }

    @Test
    public void pedestrianNavigationRaisesTheCommandSetVersionTo101() {
        RouteConfiguration config = new RouteConfiguration();
        config.setCommandSetVersion(100);
        assertEquals(100, config.getCommandSetVersion());
        Preferences.getInstance().setPedestrianNavigation(true);
        assertEquals(101, config.getCommandSetVersion());
    }
}
