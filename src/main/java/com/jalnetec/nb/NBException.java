package com.jalnetec.nb;

/**
 * A request that failed: the server could not be reached or did not answer with a reply.
 */
public class NBException extends Exception {

    public NBException(String message, Throwable cause) {
        super(message, cause);
    }
}
