// Stand-in for HMS base's ResponseErrorCode: the code (0 for success) and reason of an HMS Core answer.
package com.huawei.hms.common.internal;

public class ResponseErrorCode {
    private final int errorCode;
    private final String errorReason;

    public ResponseErrorCode(int errorCode, String errorReason) {
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return errorReason;
    }
}
