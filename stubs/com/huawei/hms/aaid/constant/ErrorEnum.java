// Stand-in for HMS push's ErrorEnum: the push errors this code base knows by code. It knows none, so every
// code is ERROR_UNKNOWN, which callers turn into an ApiException of their own.
package com.huawei.hms.aaid.constant;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public enum ErrorEnum {
    ERROR_UNKNOWN(-1, "unknown error");

    private final int code;
    private final String message;

    ErrorEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ErrorEnum fromCode(int code) {
        for (ErrorEnum error : values()) {
            if (error.code == code) {
                return error;
            }
        }
        return ERROR_UNKNOWN;
    }

    public ApiException toApiException() {
        return new ApiException(new Status(code, message));
    }
}
