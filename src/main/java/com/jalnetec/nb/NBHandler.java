package com.jalnetec.nb;

/**
 * A handler that sends requests to the server of an {@link NBContext}.
 */
public interface NBHandler {
}
