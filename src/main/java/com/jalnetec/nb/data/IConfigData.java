package com.jalnetec.nb.data;

import sdk.qn;

/**
 * Configuration data that the caller hands to a route request.
 */
public interface IConfigData {

    /**
     * @return the element that this configuration data adds to the route query.
     */
    qn toTPS();
}
