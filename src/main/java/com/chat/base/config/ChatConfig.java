package com.chat.base.config;

/** Where the app's API server is. */
public class ChatConfig {
    public static String apiUrl = "";

    public static void setApiUrl(String host) {
        apiUrl = host + "/";
    }
}
