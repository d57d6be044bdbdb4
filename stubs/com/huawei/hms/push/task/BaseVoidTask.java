// Stand-in for HMS push's BaseVoidTask: a task sent to HMS Core under a URI, whose answer doExecute turns
// into the result of the caller's task.
package com.huawei.hms.push.task;

import com.huawei.hms.aaid.task.PushClient;
import com.huawei.hms.common.internal.ResponseErrorCode;

import tasks.TaskCompletionSource;

public abstract class BaseVoidTask {
    private final String uri;

    public BaseVoidTask(String uri, String message, String reportEntry) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public abstract void doExecute(PushClient pushClient, ResponseErrorCode responseErrorCode, String responseBody,
            TaskCompletionSource taskCallback);

    public abstract int getApiLevel();

    public abstract int getMinApkVersion();
}
