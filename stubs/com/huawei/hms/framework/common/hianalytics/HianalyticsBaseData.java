// Stand-in for network-common's HianalyticsBaseData: an ordered record of analytics fields.
package com.huawei.hms.framework.common.hianalytics;

import java.util.LinkedHashMap;

public class HianalyticsBaseData {
    private final LinkedHashMap<String, String> data = new LinkedHashMap<>();

    public HianalyticsBaseData put(String key, String value) {
        data.put(key, value);
        return this;
    }

    public HianalyticsBaseData put(String key, long value) {
        data.put(key, String.valueOf(value));
        return this;
    }

    public HianalyticsBaseData put(LinkedHashMap<String, String> values) {
        if (values != null) {
            data.putAll(values);
        }
        return this;
    }

    public LinkedHashMap<String, String> get() {
        return data;
    }
}
