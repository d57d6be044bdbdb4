package com.huawei.hms.framework.network.grs.report;

import java.util.concurrent.Future;

/** A GRS request in flight, shared by the callers that ask the same thing meanwhile. */
public class QueryFuture {
    private final Future<?> future;

    public QueryFuture(Future<?> future) {
        this.future = future;
    }

    public boolean isValid() {
        return !future.isDone();
    }

    @SuppressWarnings("unchecked")
    public <T> Future<T> getFuture() {
        return (Future<T>) future;
    }
}
