/*
 * Records only whether a connected active network existed when AppUtil.getNetworkInfo ran; it is
 * never updated afterwards.
 */
package com.tallatix.android.model;

public class NetworkInfo {
    private final boolean connectToNetwork;

    public NetworkInfo(boolean connectToNetwork) {
        this.connectToNetwork = connectToNetwork;
    }

    public boolean isConnectToNetwork() {
        return connectToNetwork;
    }
}
