/*
 * Forwards a loaded bitmap to the media session's artwork update, always tagged with the value 3.
 */
package app.cast.media;

import android.graphics.Bitmap;

final class ArtCallback implements BitmapCallback {
	final CastMediaSession manager;
	
	ArtCallback(CastMediaSession manager) {
		this.manager = manager;
	}

	@Override
	public final void onBitmapReady(Bitmap bitmap) {
		CastMediaSession.updateArtwork(manager, bitmap, 3);
	}
}
