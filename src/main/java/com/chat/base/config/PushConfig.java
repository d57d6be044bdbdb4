package com.chat.base.config;

/** Whether this app uses push (device tokens are uploaded only then). */
public class PushConfig {
    public static boolean pushEnabled = true;

    public static boolean isPushEnabled() {
        return pushEnabled;
    }
}
