// Stand-in for Play services Cast's CastSession: a session with a Cast device and its media client, and the device's mute state.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    private final RemoteMediaClient remoteMediaClient;
    private boolean mute;

    public CastSession(RemoteMediaClient remoteMediaClient) {
        this.remoteMediaClient = remoteMediaClient;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
