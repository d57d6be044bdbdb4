/*
 * Takes a loaded bitmap, stores it on its image request, passes that request to the notification
 * manager as artwork and then refreshes the notification.
 */
package app.cast.media;

import android.graphics.Bitmap;

final class ArtworkHandler implements BitmapCallback {
	final MediaNotificationManager owner;
    final ImageRequest request;

    ArtworkHandler(MediaNotificationManager owner, ImageRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // This is set before setArtwork so that the request passed on already carries the bitmap.
        this.request.bitmap = bitmap;
        MediaNotificationManager.setArtwork(this.owner, this.request);
        MediaNotificationManager.refreshNotification(this.owner);
    }
}
