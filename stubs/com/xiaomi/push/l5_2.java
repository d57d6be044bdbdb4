// Stand-in for the push SDK's XML text helper (obfuscated name l5_2): e turns the five XML entities back into characters.
package com.xiaomi.push;

public class l5_2 {
    public static String e(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }
}
