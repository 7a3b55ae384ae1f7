/*
 * Checks each GPS fix against the route's speed limit regions and publishes a speed limit sign
 * state on the navigation state. process sorts the regions by comparing the distance travelled
 * since the trip start with each region's offset: regions ahead may raise a zone alert, current
 * ones go to processInZoneRegions, and the rest get their positions updated. processInZoneRegions
 * picks one current region, compares the vehicle speed with its limit and chooses which of two
 * sign images to show. lastState and lastRegion persist between calls, and destroy clears only
 * lastState.
 */
package com.jalnetec.nb.navigation;

import com.jalnetec.nb.NBException;
import com.jalnetec.nb.data.SpeedLimitRegion;
import com.jalnetec.pal.gps.GPSPosition;

import java.util.Enumeration;
import java.util.Vector;

import sdk.aj;
import sdk.bg;
import sdk.bz;
import sdk.gl;
import sdk.ld;
import sdk.ne;
import sdk.qi;

public class SpeedLimitsProcessor extends NavProcessor {
    
    public SpeedLimitsProcessor(bz ctx)
    {
        super(ctx);
    }
    
    public void process(GPSPosition gpsData, qi navData, 
                                            NavListener l) throws NBException {
        // The base processing runs first, so it still happens when speed limits are disabled and
        // the method returns early.
        super.process(gpsData, navData, l);
        
        if (!navData.getRouteParameters().getRouteConfiguration().
                    isEnabled(RouteConfiguration.SPEED_LIMITS)) {
            //speed limits were not requested in the route configuration
            ld.m("Speed Limit Not Enabled ");
            return;
        }
        
        gl ns = navData.getNavigationState();
        int status = ns.getStatus();
        
        // Any status other than 5 or 7 clears the published state, so a sign from an earlier fix
        // is not left showing.
        if (status != 5 && status != 7) {
            applyState(navData.getNavigationState(), null);
            return;
        }
        
        Vector speedLimits = navData.getRouteInfo().m();
        
        // With no regions the method returns without calling applyState, so whatever state was
        // last applied stays in place.
        if (speedLimits==null || speedLimits.size()==0) return;
        
        final double td = navData.getNavigationState().getDistanceFromStartofTrip();
        Vector curRegions = null;
        Vector nextRegions = null;
        
        Enumeration eRegions = speedLimits.elements();
        while (eRegions.hasMoreElements()) {
            final bg region = (bg)eRegions.nextElement();
            // Example: with td 1200 and region.p() 1500, ard is -300 and the region is ahead at
            // distance 300; with p() 1000 and q() 500, ard is 200 and the region is current; with
            // q() 100 instead it goes to nextRegions.
            final double ard = td - region.p ();                        
            
            if (ard < 0){            
                // ahead of us
                checkAheadWarning(region, -ard, navData);
            }  else if (ard >=0 && ard <= region.q()) {
                if (curRegions==null) {
                    curRegions = new Vector();
                }            
                curRegions.addElement(region);
            }else {
                if (nextRegions==null) {
                    nextRegions = new Vector();
                }
                nextRegions.addElement(region);
            }
        }//while            
        
        // If no region is current, the published state is cleared.
        if (curRegions!=null) {            
            processInZoneRegions(curRegions, navData, gpsData);
        } else {
            applyState(navData.getNavigationState(), null);
        }
        
        
        if (nextRegions!=null) {
            updateRegionPositions(nextRegions, gpsData);
        }
    } /* process() */
    
    private void checkAheadWarning(bg region, double ad, qi navData) {
        if (region==null) return;            
        AnnouncementState announceState = navData.getAnnounceState();
        
        // Both bounds are strict, so a region at exactly distance 0 or at exactly region.u()
        // raises no alert.
        if (ad > 0 && ad < region.u()) {
            triggerZoneAlert(region, navData, announceState);
        }
    }
    
    private void triggerZoneAlert(bg region, qi navData, 
                                                    AnnouncementState as) {
        if (region.b()) {
            region.b(navData.a().getZoneAlertType());
            as.setZoneAlertRegion(region);
            ld.m("Speed Limits, warning ahead for "+region);
        }
    }    
    
    private void processInZoneRegions(Vector regions, qi navData, 
                                                        GPSPosition gpsData) {        
        AnnouncementState as = navData.getAnnounceState();
        
        Enumeration es = regions.elements();
        //check for zone change, set warning flags
        while (es.hasMoreElements()) {
            bg region = (bg)es.nextElement();
            region.a(gpsData.getLatitude(), gpsData.getLongitude());
            if (!region.getZoneType().equalsIgnoreCase("unknown") &&!region.e()) {
                triggerZoneAlert(region, navData, as);
            }
        }
        
        //for regions in a zone, find the closest one.
        //because regions are not even, we need that to know the current 
        //speed limit
        bg r = pickClosest(regions);
        // r.j() runs only when the chosen region is a different object from the one chosen on the
        // previous call; the first call just records it.
        if (lastRegion != null) {
            if (r != lastRegion) {
                // region changed.
                r.j();
            }
        }
        lastRegion = r;
        
        SpeedLimitsState newState;
        
        aj dm = context.getDataManager();
        
        // Both keys use r.o(); the one built from r.l() is used when the speed is above the limit,
        // the one from r.k() otherwise.
        ne big = 
                ne.a((byte) 5, 
                        r.o() , r.k());
        
        ne small = 
                ne.a((byte) 5, 
                        r.o() , r.l());
        
        // When speed display is on, a null data manager or either key failing dm.a means no data;
        // when it is off, hasData stays true but updateState returns null.
        boolean hasData = true;
        if (navPreferences.isSpeedDisplayEnable()) {
            if (dm!=null) {
                if (!dm.a(big)||!dm.a(small)) {
                    hasData = false;
                }
            } else {
                hasData = false;
            }
        } 
        
        if (!hasData) {            
            applyState(navData.getNavigationState(), null);
            return;
        }
        
        gl ns = 
                navData.getNavigationState();        
        
        double cs = ns.getSpeed();
        double rs = r.getSpeedLimit();
        // Example: a limit of 65 with a debug offset of 5 is compared as 60, so a speed of 62
        // gives d = 2.
        if( navPreferences.getSpeedLimitOffset4Debug() != 0 )    //speed limit offset overridden for debugging;
        {
            rs -= navPreferences.getSpeedLimitOffset4Debug();
        } //if()
        
        double d = cs - rs;                
        
        if (d > 0) {
            boolean wasOver = false;                        
            // Any positive d selects the over-limit sign, but wasOver and the speeding
            // announcement need the excess to pass the warning level.
            if (d > navData.a().getSpeedingWarningLevel()) {                                
                
                if (r.g()) {
                   r.a( navData.a().getSpeedingWarningType());
                   as.setSpeedingRegion(r);
                }
                
                wasOver = true;
                ld.m("Speed Limits, Speeding in "+r);
            }
            newState = updateState(small, dm, r, wasOver);
        } else {
            newState = updateState(big, dm, r, false);
        } 
        
        applyState(ns, newState);        
    }
    
    
    
    private SpeedLimitsState updateState(ne nfd,
                                        aj dm, 
                                        SpeedLimitRegion r, 
                                        boolean wasOver) {
        final String oldName;
        
        if (!navPreferences.isSpeedDisplayEnable()) return null;
        
        // A matching sign name returns the cached object unchanged, so its speed limit, zone type
        // and wasOver are not refreshed even if the region or speeding state changed.
        if (lastState != null) {
            oldName = lastState.getSpeedLimitSignName();
            if ( oldName.equals(nfd.c()) ) {
                return lastState;
            }
        } 
        
        lastState =  new SpeedLimitsState(nfd.c(), dm.a(nfd, false), 
                                        r.getSpeedLimit(), r.getZoneType(), wasOver);    
        return lastState;        
    }
    
    public void destroy() {
        lastState = null;
    }
    
    private void applyState(gl ns, SpeedLimitsState s) {
        ns.a(s);
        // The flag is set exactly when a state object is present, keeping the two in step.
        if (s==null) {
            ns.r(false);
        } else {
            ns.r(true);
        }
    }
    
    private bg pickClosest(Vector regions) {
        // The vector must not be empty; this holds because curRegions is created only when a
        // region is added.
        if (regions.size()==1) return (bg)regions.firstElement();
        bg m = (bg)regions.firstElement();
        
        for (int i=1;i<regions.size();i++) {
            bg r = (bg)regions.elementAt(i);
            // The candidate is replaced whenever m.a(r) is positive, so on a zero result the
            // earlier region is kept.
            if ( m.a(r) > 0) {
                m = r;
            }
        }        
        return m;
    }
    
    private void updateRegionPositions(Vector regions, GPSPosition gpsData) {
        Enumeration eR = regions.elements();
        while (eR.hasMoreElements()) {
            bg r = (bg)eR.nextElement();
            r.b(gpsData.getLatitude(), gpsData.getLongitude());
        } 
    }
    
    private SpeedLimitsState lastState;
    private bg lastRegion;
}
