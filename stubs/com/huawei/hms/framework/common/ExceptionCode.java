// Stand-in for network-common's ExceptionCode: an error code for the kind of network failure.
package com.huawei.hms.framework.common;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.io.IOException;

import javax.net.ssl.SSLException;

public class ExceptionCode {
    public static int getErrorCodeFromException(Exception e) {
        if (e instanceof SocketTimeoutException) {
            return 1;
        }
        if (e instanceof UnknownHostException) {
            return 2;
        }
        if (e instanceof ConnectException) {
            return 3;
        }
        if (e instanceof SSLException) {
            return 4;
        }
        return e instanceof IOException ? 5 : 0;
    }
}
