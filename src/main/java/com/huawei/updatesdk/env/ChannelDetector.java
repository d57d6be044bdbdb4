/*
 * Works out a device channel code once per process. The singleton is built during class
 * initialization and first reads an integer system property. If that yields 0, it reads a string
 * property, takes the part after a separator and looks it up in a table of names keyed by code.
 * The result is logged once and then returned unchanged by getChannelCode, with 0 meaning no code
 * was found.
 */
package com.huawei.updatesdk.env;

import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.core.verify.DeviceUtils;
import com.huawei.updatesdk.logging.UpdateSdkLog;

import java.util.HashMap;
import java.util.Map;

public final class ChannelDetector {

    /**
     * Maps codes 1 to 12 to names. Codes 4 and 5 share one string, so a match on that name returns
     * whichever of the two the HashMap iterates first.
     */
    private static final Map<Integer, String> codeNames = new HashMap<>();

    static {
        codeNames.put(1, StringDecoder._se_v1("").intern());
        codeNames.put(2, StringDecoder._se_v1("").intern());
        codeNames.put(3, StringDecoder._se_v1("").intern());
        String sharedName = StringDecoder._se_v1("").intern();
        codeNames.put(4, sharedName);
        codeNames.put(5, sharedName);
        codeNames.put(6, StringDecoder._se_v1("").intern());
        codeNames.put(7, StringDecoder._se_v1("").intern());
        codeNames.put(8, StringDecoder._se_v1("").intern());
        codeNames.put(8, StringDecoder._se_v1("").intern());
        codeNames.put(9, StringDecoder._se_v1("").intern());
        codeNames.put(10, StringDecoder._se_v1("").intern());
        codeNames.put(11, StringDecoder._se_v1("").intern());
        codeNames.put(12, StringDecoder._se_v1("").intern());
    }

    // Created after the name table is filled, since the constructor reads it.
    private static ChannelDetector instance = new ChannelDetector();

    private int channelCode = 0;

    private ChannelDetector() {
        // A stored value other than 0 wins and the name lookup is skipped.
        channelCode = readStoredCode();
        if (channelCode == 0) {

            channelCode = findCodeByName();
        }

        String msg = StringDecoder._se_v1("").intern() + channelCode;
        UpdateSdkLog.info(StringDecoder._se_v1("").intern(), msg);
    }

    public static ChannelDetector getInstance() {
        return instance;
    }

    private int readStoredCode() {
        int code = DeviceUtils.getIntProperty(StringDecoder._se_v1("").intern(), 0);
        return code;
    }

    /**
     * Returns the key of the first entry whose name equals the extracted value. It returns 0 when
     * the property is empty, has no usable second piece or matches no name.
     */
    private int findCodeByName() {
        String prop = extractValue(DeviceUtils.getProperty(StringDecoder._se_v1("").intern(), ""));
        if (!TextUtils.isEmpty(prop)) {
            for (Map.Entry<Integer, String> entry : codeNames.entrySet()) {
                if (prop.equals(entry.getValue())) {
                    return entry.getKey();
                }
            }
        }
        return 0;
    }

    private String extractValue(String value) {

        // Only a value that splits into exactly two pieces counts. One piece, or three or more,
        // gives the empty string, which findCodeByName treats as no match.
        if (!TextUtils.isEmpty(value)) {

            String[] args = value.split(StringDecoder._se_v1("").intern());
            if (args.length == 2) {
                return args[1];
            }
        }
        return "";
    }

    public int getChannelCode() {
        return channelCode;
    }
}
