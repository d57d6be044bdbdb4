/*
 * Listens to the remote media client and asks the media session to refresh, passing false, on
 * every status, metadata, queue, preload and ad-break update. All five kinds of change therefore
 * go through the same refresh path.
 */
package app.cast.media;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

final class RemoteMediaListener extends RemoteMediaClient.Callback {
	final CastMediaSession manager;
	
	RemoteMediaListener(CastMediaSession manager, MediaListenerToken token) {
		this.manager = manager;
	}

    @Override
    public final void onAdBreakStatusUpdated() {
        this.manager.refresh(false);
    }

    @Override
    public final void onMetadataUpdated() {
        this.manager.refresh(false);
    }

    @Override
    public final void onPreloadStatusUpdated() {
        this.manager.refresh(false);
    }

    @Override
    public final void onQueueStatusUpdated() {
        this.manager.refresh(false);
    }

    @Override
    public final void onStatusUpdated() {
        this.manager.refresh(false);
    }
}
