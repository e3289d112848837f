/*
 * Holds the app's custom push permission name as a constant.
 */
package com.dalrania.lightinquiry;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.dalrania.lightinquiry.permission.JPUSH_MESSAGE";
    }
}
