/*
 * Network-availability event; its private flag is set once and has no accessor.
 */
package com.dalrania.lightinquiry.frame.eventbus;

public class NetEventBus {

    /**
     * 是否有网络
     */
    private boolean isNetwork;

    public NetEventBus(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }
}
