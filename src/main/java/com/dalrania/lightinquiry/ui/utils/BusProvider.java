/*
 * Holds one process-wide Otto bus created with ThreadEnforcer.ANY, so events can be posted and
 * objects registered from any thread.
 */
package com.dalrania.lightinquiry.ui.utils;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * 用来做 EventBus 通信
 */
public final class BusProvider {

    private static final BusWrapper BUS = new BusWrapper(ThreadEnforcer.ANY);

    private BusProvider() {
    }

    public static BusWrapper getInstance() {
        return BUS;
    }

    public static class BusWrapper extends Bus {
        public BusWrapper(ThreadEnforcer main) {
            super(main);
        }

        /**
         * Registers each argument in order; if one registration throws, the objects after it stay
         * unregistered, and unregisters behaves the same way.
         */
        public final void registers(Object... objs) {
            for (int i = 0; i < objs.length; i++) {
                super.register(objs[i]);
            }
        }

        public final void unregisters(Object... objs) {
            for (int i = 0; i < objs.length; i++) {
                super.unregister(objs[i]);
            }
        }
    }
}
