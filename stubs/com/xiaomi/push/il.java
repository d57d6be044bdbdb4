// Stand-in for the push SDK's thrift notification request (obfuscated name il): id, app id, package, type and the
// binary payload.
package com.xiaomi.push;

import java.io.Serializable;

public class il implements Serializable {
    public final String id;
    public final boolean requireAck;
    public String appId;
    public String packageName;
    public String type;
    public byte[] binaryExtra;

    public il(String id, boolean requireAck) {
        this.id = id;
        this.requireAck = requireAck;
    }

    public void d(String appId) {
        this.appId = appId;
    }

    public void b(String packageName) {
        this.packageName = packageName;
    }

    public void c(String type) {
        this.type = type;
    }

    public void a(byte[] binaryExtra) {
        this.binaryExtra = binaryExtra;
    }
}
