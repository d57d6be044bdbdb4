package com.huawei.updatesdk.core.verify;

import apkmanager.stringen.v1.H5d5ace47;

public class d_2 {

    private static int a = -1;

    public static int a() {
        if (-1 == a) {
            String first = c_2.a(H5d5ace47._se_v1("").intern(), "");
            int result;
            if (H5d5ace47._se_v1("").intern().equals(first)) {
                String second = c_2.a(H5d5ace47._se_v1("").intern(), "");
                if (H5d5ace47._se_v1("").intern().equals(second)) {
                    result = 0;
                } else {
                    result = 1;
                }
            } else {
                result = 1;
            }
            a = result;
        }
        return a;
    }
}
