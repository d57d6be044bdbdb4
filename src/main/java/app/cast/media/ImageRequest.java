/*
 * Pairs an image URL, which is null when no image was given, with the bitmap loaded for it later.
 */
package app.cast.media;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.common.images.WebImage;

final class ImageRequest {
    public final Uri uri;
    public Bitmap bitmap;

	public ImageRequest(WebImage image) {
		this.uri = image == null ? null : image.getUrl();
	}
}
