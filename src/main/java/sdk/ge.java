package sdk;

import com.jalnetec.pal.gps.GPSPosition;

/**
 * Sets the attributes of elements.
 */
public class ge {

    /**
     * Sets an attribute, replacing its earlier value.
     */
    public static void a(qn element, String name, String value) {
        element.attributes.put(name, value);
    }

    /** Adds a child element that holds the latitude and longitude of a position. */
    public static void addPosition(qn parent, String name, GPSPosition position) {
        qn element = new qn(name, parent);
        a(element, "latitude", Double.toString(position.getLatitude()));
        a(element, "longitude", Double.toString(position.getLongitude()));
    }
}
