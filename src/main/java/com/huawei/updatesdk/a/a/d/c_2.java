package com.huawei.updatesdk.a.a.d;

import apkmanager.stringen.v1.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class c_2 {

    private static final Map<String, String> a;

    static {
        a = new HashMap<String, String>();
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        String value =   StringDecoder._se_v1("").intern();
        String key =   StringDecoder._se_v1("").intern();
        a.put(key,  value);
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(key,  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        a.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
    }

    // Returns the mapped value for the key, or the key itself when it has no mapping.
    public static String a(String key) {
        if (a.containsKey(key)) {
            key = a.get(key);
        }
        return key;
    }
}
