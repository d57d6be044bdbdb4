// Stand-in for network-common's StringUtils: masks digits in messages that go to logs and reports; bytes to text.
package com.huawei.hms.framework.common;

import java.nio.charset.StandardCharsets;

public class StringUtils {
    public static String anonymizeMessage(String message) {
        return message == null ? "" : message.replaceAll("\\d", "*");
    }

    public static String byte2Str(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
