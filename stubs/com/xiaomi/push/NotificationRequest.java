// Stand-in for the push SDK's thrift notification request: id, app id, package, type and the
// binary payload.
package com.xiaomi.push;

import java.io.Serializable;

public class NotificationRequest implements Serializable {
    public final String id;
    public final boolean requireAck;
    public String appId;
    public String packageName;
    public String type;
    public byte[] binaryExtra;

    public NotificationRequest(String id, boolean requireAck) {
        this.id = id;
        this.requireAck = requireAck;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBinaryExtra(byte[] binaryExtra) {
        this.binaryExtra = binaryExtra;
    }
}
