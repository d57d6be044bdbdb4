package com.huawei.hms.framework.network.grs.g.l;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

public class a_2 extends HianalyticsBaseData {
    public a_2() {
        put(StringDecoder
                ._se_v1("")
                .intern(),
                StringDecoder
                        ._se_v1("")
                        .intern());
    }
}
