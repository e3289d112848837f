// Stand-in for the Easemob IM SDK 2.x (a chat service that can't be had), kept in memory: hears chat events.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
