// Stand-in for the IM server: accepts one connection on 127.0.0.1 and counts the packets of each type it reads
// (the packet type is the high half of each packet's first byte; a ping is that byte alone).
package chatserver;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class ImServer {
    private final ServerSocket serverSocket;
    public final AtomicIntegerArray packets = new AtomicIntegerArray(16);

    public ImServer() throws IOException {
        serverSocket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "im-server");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void serve() {
        try (Socket socket = serverSocket.accept(); InputStream in = socket.getInputStream()) {
            int b;
            while ((b = in.read()) != -1) {
                packets.incrementAndGet((b >> 4) & 0x0F);
            }
        } catch (IOException ignored) {
        }
    }
}
