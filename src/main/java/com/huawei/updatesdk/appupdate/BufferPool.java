package com.huawei.updatesdk.appupdate;

import apkmanager.stringen.v1.H5d5ace47;

import com.huawei.updatesdk.logging.TaggedLog;

import java.util.ArrayDeque;
import java.util.Queue;

// Pool of 64 KiB buffers; at most 32 buffers are kept for reuse
public final class BufferPool {
    private static final BufferPool INSTANCE = new BufferPool();
    private final Queue<byte[]> buffers = new ArrayDeque<>(0);

    private BufferPool() {
    }

    public static BufferPool getInstance() {
        return INSTANCE;
    }

    public void recycle(byte[] buffer) {
        if (buffer.length != 65536) {
            return;
        }
        synchronized (this.buffers) {
            if (this.buffers.size() < 32 && !this.buffers.offer(buffer)) {
                TaggedLog.error(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern());
            }
        }
    }

    public byte[] obtain() {
        byte[] poll;
        synchronized (this.buffers) {
            poll = this.buffers.poll();
        }
        if (poll == null) {
            return new byte[65536];
        }
        return poll;
    }
}
