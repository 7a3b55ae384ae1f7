/*
 * Checks RouteOptions: a serialize and deserialize round trip that keeps equality, hash code and a
 * null pronunciation style, refusal of another format version, rejection of out-of-range route
 * type, vehicle type and nav-show values, and the route-style element built by toTPS.
 */
package com.jalnetec.nb.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.junit.Test;

import sdk.qn;

public class RouteOptionsTest {

    @Test
    public void serializeRoundTripKeepsANullPronunStyle() throws IOException {
        RouteOptions options = new RouteOptions(null, RouteOptions.EASIEST_ROUTE, RouteOptions.BICYCLE,
                RouteOptions.AVOID_FERRY, RouteOptions.CAMERA_TYPE_SPEED, RouteOptions.NAV_SHOW_3D_CITY);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        options.serialize(new DataOutputStream(bytes));
        RouteOptions read = RouteOptions.deserialize(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

        assertNull(read.getPronunStyle());
        assertEquals(options, read);
        assertEquals(options.hashCode(), read.hashCode());
        assertEquals(options, options.copy());
    }

    @Test
    public void anotherFormatVersionIsRefused() {
        try {
            // Four bytes that readInt reads as 2, given as the format version, which deserialize
            // must refuse with an IOException.
            RouteOptions.deserialize(new DataInputStream(new ByteArrayInputStream(new byte[] {0, 0, 0, 2})));
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void invalidRouteTypeVehicleTypeAndNavShowAreRejected() {
        // Each row gives route type, vehicle type and nav show for one constructor call, with only
        // one of them non-zero, so each rejection pins down a single argument.
        int[][] rejected = {{3, 0, 0}, {0, 4, 0}, {0, 0, 0x10}};
        for (int i = 0; i < rejected.length; i++) {
            try {
                new RouteOptions("en", rejected[i][0], rejected[i][1], 0, 0, rejected[i][2]);
                fail("accepted case " + i);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void toTPSGivesTheRouteStyleElement() {
        RouteOptions options = new RouteOptions("en", RouteOptions.SHORTEST_ROUTE, RouteOptions.TRUCK,
                RouteOptions.AVOID_TOLL | RouteOptions.AVOID_HIGHWAY);
        // toTPS turns the two OR-ed avoid flags into two children, toll before highway, each
        // naming its flag in a value attribute.
        qn style = options.toTPS();

        assertEquals("route-style", style.getName());
        assertEquals("shortest", style.getAttribute("optimize"));
        assertEquals("truck", style.getAttribute("vehicle-type"));
        Vector avoid = style.getChildren();
        assertEquals(2, avoid.size());
        assertEquals("toll", ((qn)avoid.elementAt(0)).getAttribute("value"));
        assertEquals("highway", ((qn)avoid.elementAt(1)).getAttribute("value"));
    }
}
