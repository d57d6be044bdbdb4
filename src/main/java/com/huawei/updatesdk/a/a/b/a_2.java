package com.huawei.updatesdk.a.a.b;

import apkmanager.stringen.v1.H5d5ace47;

import java.util.ArrayDeque;
import java.util.Queue;

// Pool of 64 KiB buffers; at most 32 buffers are kept for reuse
public final class a_2 {
    private static final a_2 b = new a_2();
    private final Queue<byte[]> a = new ArrayDeque<>(0);

    private a_2() {
    }

    public static a_2 b() {
        return b;
    }

    public void a(byte[] buffer) {
        if (buffer.length != 65536) {
            return;
        }
        synchronized (this.a) {
            if (this.a.size() < 32 && !this.a.offer(buffer)) {
                com.huawei.updatesdk.a.a.a_2.a(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern());
            }
        }
    }

    public byte[] a() {
        byte[] poll;
        synchronized (this.a) {
            poll = this.a.poll();
        }
        if (poll == null) {
            return new byte[65536];
        }
        return poll;
    }
}
