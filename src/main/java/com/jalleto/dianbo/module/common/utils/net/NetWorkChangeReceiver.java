/*
 * Connects Android connectivity callbacks to NetWorkChangeObserver. registerReceiver registers one
 * NetworkCallback for a default NetworkRequest; that callback reports onAvailable as true and
 * onLost as false to every listener. The manager and callback are kept in static fields, so one
 * registration is tracked at a time and unRegisterNetwork releases it. Below API 21 nothing is
 * registered and no events arrive.
 */
package com.jalleto.dianbo.module.common.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.tencent.mm.opensdk.utils.Log;

/**
 * @ClassName NetWorkChangeReceiver
 * @Description 网络监听
 */
public class NetWorkChangeReceiver {

    /**
     * A second registerReceiver call overwrites both fields, so only the latest callback can be
     * unregistered.
     */
    private static NetworkCallback sNetworkCallback;
    private static ConnectivityManager sManager;

    public static void registerReceiver(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sNetworkCallback = new NetworkCallback();
            NetworkRequest request = new NetworkRequest.Builder().build();
            // The application context is used so the manager does not depend on the caller's
            // lifetime.
            sManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (sManager != null) {
                sManager.registerNetworkCallback(request, sNetworkCallback);
            }
        }
    }

    public static void unRegisterNetwork() {
        // This is a no-op if registerReceiver never ran or the callback was already unregistered.
        if (sManager == null || sNetworkCallback == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sManager.unregisterNetworkCallback(sNetworkCallback);
            // Clearing both fields makes a repeated unregister return early.
            sManager = null;
            sNetworkCallback = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static class NetworkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // The platform reports this per network, so listeners can receive true several times,
            // and losing one network sends false even if another remains.
            NetWorkChangeObserver.getInstance().notifyObserver(true);
            Log.e("HttpDnsService", "networkChange");

        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            NetWorkChangeObserver.getInstance().notifyObserver(false);
        }
    }

}
