package com.huawei.updatesdk.framework.app.factory.bean;

/** Hears how a ServerRequestTask ended: first on its worker thread, then on the main thread. */
public interface ResponseListener {
    void onBackgroundResponse(ServerRequest request, ServerResponse response);

    void onResponse(ServerRequest request, ServerResponse response);
}
