package com.jalnetec.nb.navigation;

import sdk.jd;
import sdk.pl;

/**
 * Specifies additional properties to be applied to the {@link com.jalnetec.nb.navigation.RouteHandler}.
 * <p> When using {@link com.jalnetec.nb.navigation.GuidanceInformation} with
 * {@link com.jalnetec.nb.navigation.RouteHandler#getHandler(RouteListener, com.jalnetec.nb.NBContext, Preferences)}
 * the configuration needs to be set with {@link com.jalnetec.nb.navigation.GuidanceInformation#getRouteConfiguration()#setProperty(Integer, boolean)}
 * or {@link com.jalnetec.nb.navigation.GuidanceInformation#getRouteConfiguration()#setProperty(Integer, int)} methods. 
 * </p>
 * 
 */
public class RouteConfiguration implements pl {

    /**
     * Static initializers run in textual order, so this counter must stay declared above the keys.
     * Each key below takes the next value: TOWARD_ROAD_INFO is 1, ROUTE_MAP is 2, and so on up to
     * MAX_TURN_DISTANCE_FOR_STREET_COUNT at 33. Inserting or reordering a key shifts the value of
     * every key after it.
     */
    private static int idCounter = 1;

    /**
     * All getters and setters below delegate to this one store, so int, boolean and String values
     * share a single key space.
     */
    private jd properties = new jd();

    /**
     * Specifies the property to also show the information about the
     * roads toward direction in the Route supplemental data.
     */
    public static final Integer TOWARD_ROAD_INFO = new Integer(idCounter++);

    /**
     * This key is 2 because TOWARD_ROAD_INFO, declared just above, took 1.
     */
    public static final Integer ROUTE_MAP = new Integer(idCounter++);

    public static final Integer CROSS_STREET = new Integer(idCounter++);

    public static final Integer ORIGIN_LOCATION = new Integer(idCounter++);

    public static final Integer DEST_LOCATION = new Integer(idCounter++);

    public static final Integer VOICE = new Integer(idCounter++);

    public static final Integer ROUTE_POLYLINE = new Integer(idCounter++);

    public static final Integer TRAFFIC = new Integer(idCounter++);

    public static final Integer FERRY_MANUEVERS = new Integer(idCounter++);

    public static final Integer TUNNEL_MANUEVERS = new Integer(idCounter++);

    public static final Integer BRIDGE_MANUEVERS = new Integer(idCounter++);

    public static final Integer UNPAVED = new Integer(idCounter++);

    public static final Integer COUNTRY_INFO = new Integer(idCounter++);

    public static final Integer ENTER_COUNTRY_MANUEVERS = new Integer(idCounter++);

    public static final Integer ROUNDABOUTS_MANUEVERS = new Integer(idCounter++);

    public static final Integer ROUTE_EXTENT = new Integer(idCounter++);

    /**
     * This key is 17: ROUTE_MAP is 2, and each declaration after it adds one.
     */
    public static final Integer DISABLE_NAVIGATION = new Integer(idCounter++);
    
    public static final Integer ENHANCED_ROUTE = new Integer(idCounter++);
    
    /**
     * Route configuration disable/enable traffic notification.
     */
    public static final Integer DISABLE_TRAFFIC_NOTIFICATION = new Integer(idCounter++);
    
    public static final Integer ENHANCED_CONTENT_MODEL = new Integer(idCounter++);
    
    public static final Integer MOTORWAY_JUNCTION_OBJECTS = new Integer(idCounter++);

    public static final Integer OVERHEAD_SIGNS = new Integer(idCounter++);
    
    /**
     * This key is 23. It is the key that SpeedLimitsProcessor checks with isEnabled before doing
     * any speed-limit work.
     */
    public static final Integer SPEED_LIMITS = new Integer(idCounter++);
    
    public static final Integer LANE_GUIDANCE = new Integer(idCounter++);
    
    public static final Integer NATURAL_GUIDANCE = new Integer(idCounter++);
    
    public static final Integer ENHANCED_NATURAL_GUIDANCE = new Integer(idCounter++);
    
    public static final Integer HIGH_WAY_EXIT = new Integer(idCounter++);
    
    public static final Integer ALTERNATE_ROUTES = new Integer(idCounter++);
    
    public static final Integer LABEL_POINTS = new Integer(idCounter++);
    
    /**
     * @hide
     */
    public static final Integer ROUTE_POLYLINE_WINDOW = new Integer(idCounter++);
    
    public static final Integer COMPLETE_ROUTE_POLYLINE = new Integer(idCounter++);

    /**
     * This key is 32, which makes MAX_TURN_DISTANCE_FOR_STREET_COUNT 33 and the last value the
     * counter hands out.
     */
    public static final Integer EXTENDED_PRONUN_DATA = new Integer(idCounter++);

    /**
     * Maximum distance between a turn and the next turn for which
     * STREET_COUNT instructions are given out after the turn.
     */
    public static final Integer MAX_TURN_DISTANCE_FOR_STREET_COUNT = new Integer(idCounter++);
    
    /**
     * Gets the integer property that was previously set on the RouteConfiguration object.  If unset, it will
     * return the default value of <code>VALUE_NOT_SET</code>.
     * @param propertyKey the key to retrieve the value.  
     * @return the int property specified by <code>propertyKey</code>. If unset, it will return the default
     * value of <code>VALUE_NOT_SET</code>.
     *  
     */
    public int getIntProperty(Integer propertyKey) {
        // VALUE_NOT_SET is 0x80000000, which is Integer.MIN_VALUE. A stored value of
        // Integer.MIN_VALUE therefore reads the same as an unset key.
        return properties.getIntProperty(propertyKey);
    }
    
    /**
     * Gets the string property that was previously set on the RouteConfiguration object.
     * @param propertyKey the key to retrieve the value.  
     * @return the string property specified by <code>propertyKey</code>.
     *  
     */
    public String getStringProperty(Integer propertyKey) {
        return properties.getStringProperty(propertyKey);
    }
    
    /**
     * Checks if a flag property is enabled, that is, if it has a value of true.
     * @param propertyKey the key to retrieve the value.
     * @return true if the property specified by <code>propertyKey</code> is enabled 
     * (i.e. set to <code>true</code>) <code>false</code> otherwise.
     */
    public boolean isEnabled(Integer propertyKey) {
        return properties.isEnabled(propertyKey);
    }

    /**
     * Sets an integer property on the Route configuration object.
     * @param propertyKey the key to retrieve the value.
     * @param value the integer value to set for the property
     */
    public void setProperty(Integer propertyKey, int value) {
        properties.setProperty(propertyKey, value);
    }
    
    /**
     * Sets a boolean property on the Route configuration object.
     * @param propertyKey the key to retrieve the value.
     * @param value flag to enable or disable the property.  Specify <code>true</code> to enable it,
     * <code>false</code> otherwise.
     */
    public void setProperty(Integer propertyKey, boolean value) {
        properties.setProperty(propertyKey, value);
    }

    /**
     * Sets a String property on the Route configuration object.
     * @param propertyKey the key to retrieve the value.
     * @param value the String value to set for the property.
     */
    public void setProperty(Integer propertyKey, String value) {
        properties.setProperty(propertyKey, value);
    }

    private static final Boolean TRUE_FLAG = Boolean.TRUE;

    private static final Boolean FALSE_FLAG = Boolean.FALSE;

    /**
     * A VALUE_NOT_SET value of an int attribute or property.
     */
    public static final int VALUE_NOT_SET = 0x80000000;
    
    /**
     * This default is already 101, so the pedestrian floor in getCommandSetVersion only matters
     * after a lower value has been set.
     */
    private int commandSetVersion = 101;
    
    /**
     * In pedestrian navigation the version is raised to at least 101, and the raised value is
     * written back to the field. For example, after setCommandSetVersion(100), a read in
     * pedestrian mode returns 101, and later reads return 101 even outside pedestrian mode.
     */
    public int getCommandSetVersion() {
        if (true == Preferences.getInstance().isPedestrianNavigation()) {
            if (commandSetVersion < 101) commandSetVersion = 101;
        }
        
        return commandSetVersion;
    }

    /**
     * No range check is done here. A value below 101 survives only until it is read while
     * pedestrian navigation is on.
     */
    public void setCommandSetVersion(int commandSetVersion) {
        this.commandSetVersion = commandSetVersion;
    }
}
