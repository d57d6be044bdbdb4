package com.huawei.updatesdk.cache.strings;

/** Tells whether a server reply can be a JSON object (an error page or a bare value cannot). */
public final class TextChecker {
    private TextChecker() {
    }

    public static boolean isValidContent(String content) {
        String text = content.trim();
        return text.startsWith("{") && text.endsWith("}");
    }
}
