package app.cast.media;

/** The extra constructor argument of RemoteMediaListener; callers pass null. */
final class MediaListenerToken {
    private MediaListenerToken() {
    }
}
