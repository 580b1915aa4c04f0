/*
 * Reads connectivity on demand from the injected ConnectivityManager, and passes system
 * connectivity changes on through a Signal. The receiver is registered once, when the singleton is
 * built, so listeners see only changes broadcast after that. Each dispatch carries the active
 * network info read at receive time.
 */
package com.cyneria.edergi.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyneria.edergi.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device's network state. The network-changed signal carries the active network info (null
 * when there is none) each time the system broadcasts a connectivity change.
 */
@Singleton
public class NetworkUtils {

    private final ConnectivityManager _connectivityManager;
    /**
     * Created with the object and never replaced, so a handler added through the getter stays
     * attached for the object's lifetime.
     */
    private final Signal<NetworkInfo> _networkChangedSignal = new Signal<NetworkInfo>();

    @Inject
    NetworkUtils(Context context, ConnectivityManager connectivityManager) {
        _connectivityManager = connectivityManager;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The info is read again from the manager and not taken from the intent; it is
                // null when no network is active.
                _networkChangedSignal.dispatch(getNetworkInfo());
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public boolean isOnline() {
        NetworkInfo networkInfo = getNetworkInfo();
        // Requires connected, not merely connecting; a null info means no active network and gives
        // false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public NetworkInfo getNetworkInfo() {
        return _connectivityManager.getActiveNetworkInfo();
    }

    public Signal<NetworkInfo> getNetworkChangedSignal() {
        return _networkChangedSignal;
    }
}
