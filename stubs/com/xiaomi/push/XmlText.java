// Stand-in for the push SDK's XML text helper: unescape turns the five XML entities back into characters.
package com.xiaomi.push;

public class XmlText {
    public static String unescape(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }
}
