package app.push;

import static org.junit.Assert.assertEquals;

import com.xiaomi.push.ProbeState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityCheckerTest {
    private static int awaitReport() throws InterruptedException {
        for (int n = 0; n < 200 && ProbeState.state == 0; n++) {
            Thread.sleep(50);
        }
        return ProbeState.state;
    }

    @After
    public void tearDown() {
        System.clearProperty("push.server.hosts");
    }

    @Test
    public void aListeningHostIsReportedReachable() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            String host = "127.0.0.1:" + server.getLocalPort();
            ProbeState.state = 0;
            ConnectivityChecker.probeAll(Collections.singletonList(host), true);
            assertEquals(1, awaitReport());

            System.setProperty("push.server.hosts", host);
            ProbeState.state = 0;
            ConnectivityChecker.probeIfDue();
            assertEquals(1, awaitReport());
        }
    }

    @Test
    public void aClosedPortIsReportedUnreachable() throws Exception {
        int port;
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            port = server.getLocalPort();
        }
        ProbeState.state = 0;
        ConnectivityChecker.probeAll(Collections.singletonList("127.0.0.1:" + port), false);
        assertEquals(2, awaitReport());
    }
}
