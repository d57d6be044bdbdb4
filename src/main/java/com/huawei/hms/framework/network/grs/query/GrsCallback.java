package com.huawei.hms.framework.network.grs.query;

/** Told of each answer of a GRS server request as it arrives. */
public interface GrsCallback {
    void onComplete(GrsResponse response);
}
