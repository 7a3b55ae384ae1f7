/*
 * Stores route properties in a Hashtable keyed by Integer. Each getter answers only when the
 * stored object is of its own type; otherwise it falls back to VALUE_NOT_SET, null or false. So
 * the kind of the last setProperty call for a key decides which getter sees it.
 */
package sdk;

import java.util.Hashtable;

import com.jalnetec.nb.navigation.RouteConfiguration;

/**
 * One store for int, boolean and String properties. Setting a key replaces whatever value of any
 * kind it held before.
 */
public class jd extends Hashtable implements pl {

    public int getIntProperty(Integer propertyKey) {
        Object value = get(propertyKey);
        // After setProperty(k, "x"), this returns VALUE_NOT_SET for k, because the stored value is
        // a String.
        return (value instanceof Integer) ? ((Integer)value).intValue() : RouteConfiguration.VALUE_NOT_SET;
    }

    public String getStringProperty(Integer propertyKey) {
        Object value = get(propertyKey);
        return (value instanceof String) ? (String)value : null;
    }

    public boolean isEnabled(Integer propertyKey) {
        // A missing key, a false flag and a non-Boolean value all give false.
        return Boolean.TRUE.equals(get(propertyKey));
    }

    public void setProperty(Integer propertyKey, int value) {
        put(propertyKey, new Integer(value));
    }

    public void setProperty(Integer propertyKey, boolean value) {
        put(propertyKey, Boolean.valueOf(value));
    }

    /**
     * Hashtable rejects null values, so passing a null String throws NullPointerException.
     */
    public void setProperty(Integer propertyKey, String value) {
        put(propertyKey, value);
    }
}
