/*
 * Checks end to end that starting the heartbeat sends a ping packet over a real socket to a local
 * test server. The finally block closes the shared connection singleton and stops the server even
 * when the assertion fails.
 */
package com.lorvevan.wukongim.message.timer;

import static org.junit.Assert.assertEquals;

import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.protocol.WKPingMsg;

import org.junit.Test;

import chatserver.ImServer;

public class HeartbeatManagerTest {
    @Test
    public void sendsAPingOverTheConnection() throws Exception {
        ImServer server = new ImServer();
        try {
            WKConnection.getInstance().connect("127.0.0.1", server.port());
            new HeartbeatManager().startHeartbeat();
            // The ping arrives asynchronously, so the server's per-type count is polled every 20
            // ms for up to 5 seconds before exactly one ping is required.
            long deadline = System.currentTimeMillis() + 5000;
            while (server.packets.get(WKPingMsg.PACKET_TYPE) == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertEquals(1, server.packets.get(WKPingMsg.PACKET_TYPE));
        } finally {
            WKConnection.getInstance().close();
            server.stop();
        }
    }
}
