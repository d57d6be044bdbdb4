/*
 * Handles the reply to a profile request sent through the push client. A zero error code completes
 * the task with a null result, and any other code fails it with an ApiException. Either way the
 * exit is reported through PushBiUtil afterwards, and the task declares API level 2 and a minimum
 * APK version.
 */
package com.huawei.hms.push.task;

import apkmanager.stringen.v1.H5d5ace47;

import com.huawei.hms.aaid.constant.ErrorEnum;
import com.huawei.hms.aaid.task.PushClient;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.push.utils.PushBiUtil;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.log.HMSLog;

import tasks.TaskCompletionSource;

public class ProfileTask extends BaseVoidTask {
    public ProfileTask(String uri, String message, String reportEntry) {
        super(uri, message, reportEntry);
    }

    @Override
    public void doExecute(PushClient pushClient, ResponseErrorCode responseErrorCode, String responseBody, TaskCompletionSource taskCallback) {
        String tag = H5d5ace47._se_v1("")
                .intern();
        if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i(tag, H5d5ace47._se_v1("")
                    .intern());
            taskCallback.setResult(null);
        } else {
            HMSLog.e(tag, H5d5ace47._se_v1("")
                    .intern() + responseErrorCode.getErrorCode());
            ErrorEnum fromCode = ErrorEnum.fromCode(responseErrorCode.getErrorCode());
            // Codes that ErrorEnum recognises use its predefined exception, while unknown codes
            // keep the raw code and the server's error reason in a new Status.
            if (fromCode != ErrorEnum.ERROR_UNKNOWN) {
                taskCallback.setException(fromCode.toApiException());
            } else {
                taskCallback.setException(new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
            }
        }
        // Runs after the result or exception is set, for success and failure alike.
        PushBiUtil.reportExit(pushClient.getContext(), getUri(), responseErrorCode);
    }

    @Override
    public int getApiLevel() {
        return 2;
    }

    @Override
    public int getMinApkVersion() {
        return 50004300;
    }
}
