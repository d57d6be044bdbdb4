/*
 * Keeps the login token in the wk_config preferences through WKSharedPreferencesUtil, behind one
 * lazily made instance.
 */
package com.chat.base.config;

public class AppConfig {
    private static final String TOKEN = "token";
    public static boolean debug;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A token that was never set reads as the empty string.
     */
    public String getToken() {
        return WKSharedPreferencesUtil.getInstance().getString(TOKEN);
    }

    public void setToken(String token) {
        WKSharedPreferencesUtil.getInstance().putString(TOKEN, token);
    }

    /**
     * This holder class loads only on the first getInstance call, so the instance is made lazily
     * and once.
     */
    private static abstract class SingletonHolder {
        static final AppConfig INSTANCE = new AppConfig();
    }
}
