package com.chat.base.config;

/** Folders under the external files dir, set by AppContext at start. */
public class AppDirs {
    public static String imageDir;
    public static String videoDir;
    public static String voiceDir;
    public static String fileDir;
    public static String avatarDir;
    public static String cacheDir;
    public static String logDir;
}
