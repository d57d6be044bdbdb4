// Stand-in for Play services' GoogleApiClient: its connection callbacks (ConnectionCallbacks) and
// connection-failure listener (OnConnectionFailedListener).
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface GoogleApiClient {
    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(int errorCode);
    }
}
