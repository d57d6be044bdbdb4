/*
 * Registers a repeating timer task that sends a ping message over the shared connection.
 */
package com.lorvevan.wukongim.message.timer;

import apkmanager.stringen.v1.StringDecoder;

import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.protocol.WKPingMsg;

import java.util.concurrent.locks.ReentrantLock;

public class HeartbeatManager {

    /**
     * Holding this lock while sending means that overlapping runs of the task send their pings one
     * at a time.
     */
    private final ReentrantLock heartbeatLock = new ReentrantLock();

    public void startHeartbeat() {
        // 添加任务到定时器
        TimerManager.getInstance().addTask(StringDecoder._se_v1("").intern(), () -> {
            heartbeatLock.lock();
            try {
                // 发送心跳
                WKConnection.getInstance().sendMessage(new WKPingMsg());
            } finally {
                heartbeatLock.unlock();
            }
        }, 0, 60 * 1000);
    }
}
