package com.huawei.updatesdk.core.verify;

import apkmanager.stringen.v1.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class FeatureAliases {

    private static final Map<String, String> aliases;

    static {
        aliases = new HashMap<String, String>();
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        String value =   StringDecoder._se_v1("").intern();
        String key =   StringDecoder._se_v1("").intern();
        aliases.put(key,  value);
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(key,  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
        aliases.put(StringDecoder._se_v1("").intern(),  StringDecoder._se_v1("").intern());
    }

    // Returns the mapped value for the key, or the key itself when it has no mapping.
    public static String getAlias(String key) {
        if (aliases.containsKey(key)) {
            key = aliases.get(key);
        }
        return key;
    }
}
