/*
 * Report data that, on creation, puts one fixed key and value into the inherited map, so every
 * instance starts with that entry.
 */
package com.huawei.hms.framework.network.grs.report;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

public class GrsReportData extends HianalyticsBaseData {
    public GrsReportData() {
        put(StringDecoder
                ._se_v1("")
                .intern(),
                StringDecoder
                        ._se_v1("")
                        .intern());
    }
}
