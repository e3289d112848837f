/*
 * Turns the system's connectivity broadcast into calls on registered observers: onNetDisConnect
 * when no network is connected, onNetConnected with WIFI or MOBILE otherwise. The receiver and the
 * observer list are both static, so one receiver on the application context serves every observer.
 * Observers can be added before or after registerNetworkStateReceiver, but no callback arrives
 * until that method has run.
 */
package com.dalrania.lightinquiry.net.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述：网络改变监听：告诉注册的观察者网络连上了或断开了
 */
public class NetStateReceiver extends BroadcastReceiver {

    /**
     * Shared by all instances. Observers stay here until unRegisterObserver removes them;
     * unregistering the receiver does not clear the list.
     */
    private static final List<NetChangeObserver> mObservers = new ArrayList<>();
    private static NetStateReceiver mReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The same receiver could be given other intents, so only the connectivity action is
        // handled.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetUtils.NetType type = NetUtils.getAPNType(context);
        // Iterates over a copy, so an observer may register or unregister during its callback
        // without breaking the loop.
        for (NetChangeObserver observer : new ArrayList<>(mObservers)) {
            if (type == NetUtils.NetType.NONE) {
                observer.onNetDisConnect();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    public static void registerNetworkStateReceiver(Context context) {
        // Registers at most once; further calls do nothing until unRegisterNetworkStateReceiver
        // clears the field.
        if (mReceiver == null) {
            mReceiver = new NetStateReceiver();
            // The application context lets the registration outlive the activity or service that
            // started it.
            context.getApplicationContext().registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void unRegisterNetworkStateReceiver(Context context) {
        if (mReceiver != null) {
            try {
                context.getApplicationContext().unregisterReceiver(mReceiver);
            } catch (Exception e) {
            }
            // Cleared even when unregistering threw, so a later register call creates and
            // registers a fresh receiver.
            mReceiver = null;
        }
    }

    public static void registerObserver(NetChangeObserver observer) {
        // Null and already-registered observers are ignored, so an observer is called once per
        // broadcast.
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public static void unRegisterObserver(NetChangeObserver observer) {
        if (observer != null) {
            mObservers.remove(observer);
        }
    }
}
