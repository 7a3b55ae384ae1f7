package com.jalnetec.nb.navigation;

import java.util.Vector;

import com.jalnetec.nb.NBException;

/**
 * Receives what happens during navigation.
 */
public interface NavListener {

    /**
     * @param incidents the traffic incidents ahead, as elements named incident with the
     *        attributes distance (metres ahead), delay (seconds) and text
     */
    void trafficReceived(Vector incidents);

    /**
     * @param e why the traffic request failed
     */
    void trafficError(NBException e);
}
