/*
 * Replacement for Kalle's connect.BroadcastNetwork: asks ConnectivityManager for the active network.
 * Needs the ACCESS_NETWORK_STATE permission.
 */
package com.yanzhenjie.kalle.connect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BroadcastNetwork implements Network {

    private final Context mContext;

    public BroadcastNetwork(Context context) {
        mContext = context;
    }

    @Override
    public boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
