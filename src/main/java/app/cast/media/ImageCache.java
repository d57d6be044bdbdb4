package app.cast.media;

/** The cache an ImageLoader is built with; it holds nothing. */
final class ImageCache {
}
