/*
 * Stand-in for the Play Games client: it only knows whether the local player is signed in, which
 * GameHelper tells it.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {
    private boolean mConnected;

    public boolean isConnected() {
        return mConnected;
    }

    public void connect() {
        mConnected = true;
    }

    public void disconnect() {
        mConnected = false;
    }
}
