// Stand-in for HMS push's PushBiUtil: HiAnalytics has no seed here, so a call's exit is only logged.
package com.huawei.hms.push.utils;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.common.internal.ResponseErrorCode;

public class PushBiUtil {
    public static void reportExit(Context context, String uri, ResponseErrorCode responseErrorCode) {
        Log.i("PushBiUtil", "exit " + uri + " " + responseErrorCode.getErrorCode());
    }
}
