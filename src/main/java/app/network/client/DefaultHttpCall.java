package app.network.client;

import cache.Cache;
import call.BaseHttpCall;

/**
 * Adds no behaviour of its own; everything comes from BaseHttpCall built with the given cache.
 */
public final class DefaultHttpCall extends BaseHttpCall {
    public DefaultHttpCall(Cache cache) {
        super(cache);
    }
}
