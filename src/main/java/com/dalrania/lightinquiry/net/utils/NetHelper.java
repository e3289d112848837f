package com.dalrania.lightinquiry.net.utils;

import com.dalrania.lightinquiry.net.volley.NetSetter;

/**
 * Holds the callback type of the queue requests (net.queue.Net#setCallbacks). It is the same
 * callback as NetSetter's, so both request bases deliver through one mechanism.
 */
public class NetHelper {

    public interface NetCallback<T> extends NetSetter.NetCallback<T> {
    }
}
