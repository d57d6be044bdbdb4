// Stand-in for Play services' GoogleApiClient (obfuscated name e): its connection callbacks (a_2) and
// connection-failure listener (b_2).
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface e_2 {
    interface a_2 {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    interface b_2 {
        void onConnectionFailed(int errorCode);
    }
}
