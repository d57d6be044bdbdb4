/*
 * Holds the one socket to the IM server behind a single shared instance. connect, close and
 * sendMessage all lock that instance, so a send never sees the socket being replaced. connect
 * closes any old socket first, and a failed send closes the socket too.
 */
package com.lorvevan.wukongim.message;

import android.util.Log;

import com.lorvevan.wukongim.protocol.WKPingMsg;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/** The app's connection to its IM server. */
public class WKConnection {
    private static final WKConnection INSTANCE = new WKConnection();
    private Socket socket;

    private WKConnection() {
    }

    public static WKConnection getInstance() {
        return INSTANCE;
    }

    public synchronized void connect(String host, int port) throws IOException {
        close();
        socket = new Socket();
        // Waits at most 5000 ms; a timeout or refusal throws to the caller.
        socket.connect(new InetSocketAddress(host, port), 5000);
    }

    public synchronized void close() {
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        // Clearing the field makes later sends return false until connect runs again.
        socket = null;
    }

    /** Sends a message; without a connection it is dropped. */
    public synchronized boolean sendMessage(WKPingMsg msg) {
        if (socket == null) return false;
        try {
            OutputStream out = socket.getOutputStream();
            out.write(msg.encode());
            out.flush();
            return true;
        } catch (IOException e) {
            Log.w("WKConnection", "send failed", e);
            close();
            return false;
        }
    }
}
