package com.jalnetec.nb.navigation;

import com.jalnetec.nb.NBException;
import com.jalnetec.pal.gps.GPSPosition;

import sdk.bz;
import sdk.qi;

/**
 * Base of the processors that run on each GPS fix.
 */
public abstract class NavProcessor {
    protected bz context;
    protected Preferences navPreferences;

    protected NavProcessor(bz ctx) {
        this.context = ctx;
    }

    /**
     * Takes the preferences of the navigation data and records the fix on its navigation state.
     */
    public void process(GPSPosition gpsData, qi navData, NavListener l) throws NBException {
        navPreferences = navData.a();
        navData.getNavigationState().recordFix(gpsData);
    }
}
