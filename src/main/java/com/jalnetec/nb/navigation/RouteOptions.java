package com.jalnetec.nb.navigation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import sdk.ge;
import sdk.mb;
import sdk.qn;

/**
 * Defines various options for the travel route.
 *<p>
 * RouteOptions specifies various options for characterizing routes from Point A to Point B.
 * The options include things like avoiding tolls and highways for a route.  Another
 * example option is the camera type to use for this route.
 */
public class RouteOptions {
    private String pronunStyle;  //name of pronun style
    /**
     * The public constructors leave this at 0 unless the six-argument form is used. The private
     * constructor sets it to DEFAULT_NAV_SHOW (-1).
     */
    private int navShow = 0;    //nav map show options
    /**
     * Each avoid value is a single bit, so values can be ORed together. DEFAULT_AVOID is -1, which
     * has every bit set, so wantAvoid reports true for every feature: -1 & 4 == 4.
     */
    public static final int DEFAULT_AVOID=-1;
    public static final int AVOID_NOTHING=0;
    public static final int AVOID_HOV=1;
    public static final int AVOID_TOLL=2;
    public static final int AVOID_HIGHWAY=4;
    public static final int AVOID_UNPAVED=8;
    public static final int AVOID_FERRY=16;
    
    /**
     * The valid route types are 0 to 2, matching the range check in the constructor and in
     * setRouteType. The -1 default is rejected by those checks and can only come from the private
     * constructor or from deserialize.
     */
    public static final int DEFAULT_NAV_ROUTE =  -1;
    public static final int FASTEST_ROUTE = 0;
    public static final int SHORTEST_ROUTE = 1;
    public static final int EASIEST_ROUTE = 2;

    /**
     * The valid vehicle types are 0 to 3, the range accepted by the constructor and by
     * setVehicleType.
     */
    public static final int DEFAULT_VEHICLE = -1;
    public static final int CAR = 0;
    public static final int TRUCK = 1;
    public static final int BICYCLE = 2;
    /**
     *  pedestrian walking
     */
    public static final int PEDESTRIAN = 3;
   
    /**
     * Camera types are never range-checked. Any int is stored as given.
     */
    public static final int DEFAULT_CAMERA_TYPE = -1;
    public static final int CAMERA_TYPE_NONE=0;
    public static final int CAMERA_TYPE_SPEED=1;
    
    //nav map show options, may be ORed
    public static final int DEFAULT_NAV_SHOW =  -1;
    /**
     * These bits may be ORed together. All four together give 0x0f, which is the upper bound
     * accepted by the six-argument constructor.
     */
    public static final short NAV_SHOW_REALISTIC_SIGNS       = 0x01;
    public static final short NAV_SHOW_3D_JUNCTION           = 0x02;
    public static final short NAV_SHOW_3D_CITY              = 0x04;
    public static final short NAV_SHOW_PLACE_ON_MAP         = 0x08;    
    
    private int routeType;
    private int vehicleType;
    private int avoidFeatures;
    private int cameraType;

    /**
     * This flag is not serialized, not copied, and not part of equals or hashCode. Instances from
     * copy() and deserialize always start with it set to true.
     */
    private boolean avoidEnabled = true;

    /*
     * Serialization format version
     */
    private static final int FORMAT_VERSION = 1;

    /**
     * Create a new RouteOptions.  The avoidFeatures parameter specifies features to avoid when
     * calculating a route.  Those features may include hov lanes, toll roads, highways, unpaved
     * roads, and ferries.
     * 
     * @param pronunStyle  used for pronunciation engine.
     * @param routeType Specifies the route optimization.  Valid types are SHORTEST_ROUTE,
     *        FASTEST_ROUTE, and EASIEST_ROUTE.
     * @param vehicleType Specifies the type of vehicle.  Valid types are CAR, TRUCK, BICYCLE,
     *        and PEDESTRIAN.
     * @param avoidFeatures Specifies features that should be avoid for routing, such as HOV,
     *        hiways, unpaved, etc. To specify multiple features, the values could be ORed.  
     * @param cameraType Specifies what type of camera to use for this route.
     * @throws IllegalArgumentException If <code>routeType</code> or <code>vehicleType</code> are
     *          not valid.
     */
    public RouteOptions(String pronunStyle, int routeType, int vehicleType, 
                        int avoidFeatures, int cameraType)
    {
        // Both checks run before any field is assigned, so a rejected call never leaves a
        // half-built object.
        if(routeType<FASTEST_ROUTE || routeType>EASIEST_ROUTE) {throw new IllegalArgumentException("routeType is not valid");}
        if(vehicleType<CAR || vehicleType>PEDESTRIAN) {throw new IllegalArgumentException("vehicleType is not valid");}
        
        this.pronunStyle = pronunStyle;
        this.routeType    = routeType;
        this.vehicleType  = vehicleType;
        this.avoidFeatures = avoidFeatures;
        this.cameraType = cameraType;
    }
    
    /**
     * Create a new RouteOptions.  The avoidFeatures parameter specifies features to avoid when
     * calculating a route.  Those features may include hov lanes, toll roads, highways, unpaved
     * roads, and ferries.  The camera type is set to CAMERA_TYPE_NONE.
     * 
     * @param pronunStyle  used for pronunciation engine.
     * @param routeType Specifies the route optimization.  Valid types are SHORTEST_ROUTE,
     *        FASTEST_ROUTE, and EASIEST_ROUTE.
     * @param vehicleType Specifies the type of vehicle.  Valid types are CAR, TRUCK, BICYCLE,
     *        and PEDESTRIAN.
     * @param avoidFeatures Specifies features that should be avoid for routing, such as HOV,
     *        hiways, unpaved, etc. To specify multiple features, the values could be ORed.  
     * @throws IllegalArgumentException If <code>routeType</code> or <code>vehicleType</code> are
     *          not valid.
     */
    public RouteOptions(String pronunStyle, int routeType, int vehicleType, int avoidFeatures){
        // The camera type is CAMERA_TYPE_NONE, and navShow keeps its initial value
        // of 0.
        this( pronunStyle, routeType, vehicleType, avoidFeatures, CAMERA_TYPE_NONE) ;
    }
    
    /**
     * Create a new RouteOptions. 
     * 
     * @param pronunStyle  used for pronunciation engine.
     * @param navRouteOpt Specifies the route optimization.  Valid types are SHORTEST_ROUTE,
     *        FASTEST_ROUTE, and EASIEST_ROUTE.
     * @param vehicleType Specifies the type of vehicle.  Valid types are CAR, TRUCK, BICYCLE,
     *        and PEDESTRIAN.
     * @param avoidFeatures Specifies features that should be avoid for routing, such as HOV,
     *        hiways, unpaved, etc. To specify multiple features, the values could be ORed.  
     * @param cameraType Specifies what type of camera to use for this route.
     * @param navShow Specifies the navigation map show options, from 0 to 0x0f.
     * @throws IllegalArgumentException If <code>routeType</code> or <code>vehicleType</code> or <code>navShow</code> are
     *          not valid.
     */
    public RouteOptions(String pronunStyle, int navRouteOpt, int vehicleType, int avoidFeatures, int cameraType, int navShow)
    {
        // Route and vehicle types are validated first. navShow is checked afterwards, so a value
        // of 16 or a negative value is rejected even when the other arguments are valid.
        this(pronunStyle, navRouteOpt, vehicleType, avoidFeatures, cameraType);  //route and vehicle type validation performed in constructor;
        
        if(navShow<0 || navShow>0x0f) {throw new IllegalArgumentException("navShow is not valid");}        
        this.navShow = navShow;
    }

    /** Constructor with all values unset, for deserialize and defaults */
    private RouteOptions()
    {
        // None of these -1 defaults would pass the public constructors' checks. This constructor
        // is the only way to build such an instance.
        this.pronunStyle = null;
        this.navShow  = DEFAULT_NAV_SHOW;
        this.routeType    = DEFAULT_NAV_ROUTE;
        this.vehicleType  = DEFAULT_VEHICLE;
        this.avoidFeatures = DEFAULT_AVOID;
        this.cameraType = DEFAULT_CAMERA_TYPE;
    }

    /**
     * Write the RouteOptions data to the <code>DataOutputStream</code>.   
     * <p>
     * Note: an invalid <code>RouteOptions</code> may return successful results.
     * No data integrity check will done at this level.
     * <p>
     * Internally, the serialization format includes a version number.
     *
     * @param dos The stream to write the route options
     * @throws java.io.IOException on stream read/write failure
     */
    public void serialize(DataOutputStream dos) throws IOException
    {
        // The write order here must match the read order in deserialize exactly: version, pronun
        // style, navShow, routeType, vehicleType, avoidFeatures, cameraType. Changing the layout
        // means FORMAT_VERSION must change as well.
        dos.writeInt(FORMAT_VERSION);
        mb.b(dos, pronunStyle);
        dos.writeInt(this.navShow);
        dos.writeInt(this.routeType );
        dos.writeInt(this.vehicleType);
        dos.writeInt(this.avoidFeatures);
        dos.writeInt(this.cameraType);
    }

    /**
     * Deserializes from a stream written by {@link #serialize} back
     * into a RouteOptions instance.  Only format version 1 is supported.
     *
     * @param dis The stream to read the route options
     * @throws java.io.IOException on stream read/write failure or if
     * RouteOptions version read from <code>DataInputStream</code> is an
     * unknown/invalid version
     */
    public static RouteOptions deserialize(DataInputStream dis) throws IOException
    {
        int formatVersion = dis.readInt();

        // The version is checked before anything else is read, so a stream in another format fails
        // without partly filling an object.
        if (formatVersion != FORMAT_VERSION) {
            throw new IOException("Unsupported data format version.  RouteOptions only supports version " + FORMAT_VERSION +".");
        }

        RouteOptions ro = new RouteOptions();
        // Values read from the stream are not range-checked. The -1 defaults and out-of-range
        // values come back exactly as they were written.
        ro.pronunStyle = mb.b(dis);
        ro.navShow = dis.readInt();
        ro.routeType    = dis.readInt();
        ro.vehicleType  = dis.readInt();
        ro.avoidFeatures = dis.readInt();
        ro.cameraType = dis.readInt();
        return ro;
    }

    /**
     * Returns a default RouteOptions, with the route type, vehicle type, avoid
     * features, camera type and nav show all set to their DEFAULT_ values and
     * no pronun style.
     *
     * @return Default RouteOptions.
     */
    public static RouteOptions getDefaultRouteOptions()
    {
        return new RouteOptions();
    }

    /**
     * Copy Constructor to make a copy of a RouteOption
     * 
     * @param ro The RouteOption to be copied, must be not null
     */
    protected RouteOptions(RouteOptions ro) {
        // avoidEnabled is not copied, so the copy starts with avoidance turned on.
        this.pronunStyle = ro.pronunStyle;
        this.routeType    = ro.routeType;
        this.vehicleType  = ro.vehicleType;
        this.avoidFeatures = ro.avoidFeatures;
        this.cameraType = ro.cameraType;
        this.navShow = ro.navShow;
    }
    
    /**
     * Returns the avoid mask set for this RouteOptions.
     * 
     * @see #setAvoidFeatures
     * @return The avoid mask.
     */
    public int getAvoidFeatures()
    {
        return this.avoidFeatures;
    }
    
    /**
     * Returns the route type set for this RouteOptions.
     * 
     * @see #setRouteType
     * @return The route type.
     */
    public int getRouteType()
    {
        return this.routeType;
    }
    
    /**
     * Accessor for the vehicle type set for this RouteOptions.
     *
     * @see #setVehicleType
     * @return Returns the vehicle type.
     */
    public int getVehicleType()
    {
        return this.vehicleType;
    }
    
    /**
     * @see #AVOID_FERRY
     * @param aMask the ORed avoid features
     */
    public void setAvoidFeatures(int aMask)
    {
        // No validation is done here. Any int is stored, including -1, which wantAvoid treats as
        // "avoid everything".
        this.avoidFeatures=aMask;
    }
    
    /**
     * Enables or disables the avoid features.
     * @param enable true to apply the avoid features, false to ignore them
     */
    public void enableAvoid(boolean enable)
    {
        this.avoidEnabled = enable;
    }
    
    public int getNavShow()
    {
        return this.navShow;
    }
    
    public void setNavShow( int iNavShow )
    {
        // Unlike the six-argument constructor, this setter does not limit the value to the range 0
        // to 0x0f.
        this.navShow = iNavShow;
    }
    
    /**
     * Sets the route type.  Specifies whether the route should be SHORTEST_ROUTE,
     * FASTEST_ROUTE, EASIEST_ROUTE.   Mutliple routeType cannot be specified
     * at one time.  To specify multiple options such as SHORTEST_ROUTE and avoiding HWY,
     * use separate calls to setRouteType() and setAvoidFeatures()
     * @param routeType the route type
     * @throws IllegalArgumentException If <code>routeType</code> is not vaid.
     */
    public void setRouteType(int routeType)
    {
        if(routeType<FASTEST_ROUTE || routeType>EASIEST_ROUTE) {throw new IllegalArgumentException("routeType is not valid");}
        this.routeType=routeType;
    }
    
    /**
     * Sets the vehicleType for the route.  Specifies whether the route if for
     * CAR, TRUCK, BICYCLE, and PEDESTRIAN.
     * @param vehicleType
     * @throws IllegalArgumentException If <code>vehicleType</code> is not valid.
     */
    public void setVehicleType(int vehicleType)
    {
        if(vehicleType<CAR || vehicleType>PEDESTRIAN) {throw new IllegalArgumentException("vehicleType is not valid");}
        this.vehicleType=vehicleType;
    }
    
    /**
     * Specifies the type of camera to use for this route.
     * 
     */  
    public void setCameraType(int cameraType)
    {
        this.cameraType=cameraType;
    }
    
    /**
     * Returns the Camera Type for the route, such as
     * CAMERA_TYPE_NONE or CAMERA_TYPE_SPEED.
     * 
     */  
    public int getCameraType()
    {
        return this.cameraType;
    }    
    /**
     * Only the avoidances, the optimization and the vehicle type go into this element. Pronun
     * style, camera type and navShow are left out.
     */
    public qn toTPS()
    {
        qn root = new qn("route-style");
        addAvoidances(root);
        addOptimize(root);
        addVehicleType(root);
        
        return root; 
    } //toTPS()
    
    private void addAvoidances(qn root)
    {
    	// Each feature is tested on its own. With avoidFeatures set to 6, only "toll" and
    	// "highway" are added. When avoidEnabled is false, none are added.
    	if (wantAvoid(AVOID_HOV)) addAvoid(root,"hov");
    	if (wantAvoid(AVOID_TOLL))	addAvoid(root,"toll");
    	if (wantAvoid(AVOID_HIGHWAY)) addAvoid(root,"highway");
    	if (wantAvoid(AVOID_UNPAVED))	addAvoid(root,"unpaved");
    	if (wantAvoid(AVOID_FERRY)) addAvoid(root,"ferry");
    }
    
    public boolean wantAvoid(int avoid_mask)
    {
    	if (!avoidEnabled) return false;
    	// Every bit of the mask must be set. With avoidFeatures set to 6, wantAvoid(2) is true,
    	// wantAvoid(1) is false, and wantAvoid(6) is true. AVOID_NOTHING (0) is always true while
    	// avoidance is enabled.
    	return ((avoidFeatures & avoid_mask)==avoid_mask);
    }

    private void addAvoid(qn root,String feature)
    {
        ge.a(new qn("avoid",root),"value",feature);
    }

    private void addOptimize(qn root)
    {
        final String NAME="optimize";

        ge.a(root,NAME,optimizeName());
    }

    /**
     * Adds the information about what kind of vehicle that the
     * TPS is to be routed for.
     * @param root the root of the tree that we are adding to
     */
    private void addVehicleType(qn root) {
        final String NAME="vehicle-type";

        ge.a(root,NAME,vehicleTypeName());

    } /* addVehicleType() */

    private String vehicleTypeName() {
        switch (this.vehicleType)
        {
        case CAR:      return "car";
        case TRUCK:    return "truck";
        case BICYCLE:  return "bicycle";
        case PEDESTRIAN: return "pedestrian";
        }
        
        // Any vehicle type outside 0 to 3, such as DEFAULT_VEHICLE, produces an empty value.
        return "";
    } /* vehicleTypeName() */
    private String optimizeName()
    {
        switch (routeType)
        {
        case FASTEST_ROUTE: return "fastest";
        case SHORTEST_ROUTE: return "shortest";
        case EASIEST_ROUTE: return "easiest";
        }
        
        // Any route type outside 0 to 2, such as DEFAULT_NAV_ROUTE, produces an empty value.
        return "";
    } //optimizeName()
    public String getPronunStyle()
    {
        return this.pronunStyle;
    }
    
    public void setPronunStyle(String style)
    {
        this.pronunStyle = style;
    }
    
    /**
     * Make a copy of this RouteOptions. The new RouteOptions will have all the
     * same properties values as the original RouteOptions.
     * 
     * @return A copy of the RouteOption
     */
    public RouteOptions copy() {
        return new RouteOptions(this);
    }
    
    public boolean isPedestrian()
    {
    	return (vehicleType == PEDESTRIAN);
    } //isPedestrian()
    
    public boolean isSpeedCamera()
    {
        return (cameraType == CAMERA_TYPE_SPEED);
    } //isSpeedCamera()
    
    public boolean isAuto()
    {
    	// Every vehicle type other than PEDESTRIAN counts here, including BICYCLE and
    	// DEFAULT_VEHICLE.
    	return (vehicleType != PEDESTRIAN);
    } //isAuto()
    
    /**
     * avoidEnabled is ignored, so two options that differ only in that flag are equal.
     */
    public boolean equals(Object other) {
    	if (this == other) return true;
    	if (!(other instanceof RouteOptions)) return false;
    	RouteOptions o = (RouteOptions)other;
    	
    	return (((pronunStyle!=null) ? pronunStyle.equals(o.pronunStyle) : (o.pronunStyle == null)) 
    		   && (routeType == o.routeType)
    		   && (vehicleType == o.vehicleType)
    		   && (avoidFeatures == o.avoidFeatures)
    		   && (cameraType == o.cameraType)
    		   && (navShow == o.navShow));
    } //equals()
    
    /**
     * This uses the same six fields as equals. The two must change together to keep equal objects
     * hashing the same.
     */
    public int hashCode() {
    	int result = 1;
    	result = 31 * result + cameraType;
    	result = 31 * result + navShow;
    	result = 31 * result + ((pronunStyle == null) ? 0 : pronunStyle.hashCode());
    	result = 31 * result + avoidFeatures;
    	result = 31 * result + routeType;
    	result = 31 * result + vehicleType;

    	return result;
    } //hashCode()
    
}  /* class RouteOptions */
