// Stand-in for Play services Cast's CastMediaOptions: the classes the media notification and session target, the
// notification options and whether a media session is made.
package com.google.android.gms.cast.framework.media;

public final class CastMediaOptions {
    private final String mediaIntentReceiverClassName;
    private final String expandedControllerActivityClassName;
    private final NotificationOptions notificationOptions;
    private final boolean mediaSessionEnabled;

    public CastMediaOptions(String mediaIntentReceiverClassName, String expandedControllerActivityClassName,
            NotificationOptions notificationOptions, boolean mediaSessionEnabled) {
        this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
        this.notificationOptions = notificationOptions;
        this.mediaSessionEnabled = mediaSessionEnabled;
    }

    public String getMediaIntentReceiverClassName() {
        return mediaIntentReceiverClassName;
    }

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public boolean getMediaSessionEnabled() {
        return mediaSessionEnabled;
    }

    /** No image picker: the first image of the media is used. */
    public Object getImagePicker() {
        return null;
    }
}
