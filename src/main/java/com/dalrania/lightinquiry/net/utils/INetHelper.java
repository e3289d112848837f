/*
 * Deprecated generic interface requiring implementers to handle stop and destroy callbacks.
 */
package com.dalrania.lightinquiry.net.utils;

@Deprecated
public interface INetHelper<REQUEST, RESPONSE> {

    void onDestroy();

    void onStop();
}
