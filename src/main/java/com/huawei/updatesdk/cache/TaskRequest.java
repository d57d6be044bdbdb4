package com.huawei.updatesdk.cache;

import com.huawei.updatesdk.framework.app.factory.bean.ServerRequest;

/** A server request that TaskTracker runs as a task of its own. */
public abstract class TaskRequest extends ServerRequest {
}
