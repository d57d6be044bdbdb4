package app.push;

import android.os.Process;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.AddressHelper;
import com.xiaomi.push.FileHelper;
import com.xiaomi.push.HostList;
import com.xiaomi.push.NetworkMonitor;
import com.xiaomi.push.service.HostManager;

import logging.AppLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Performs TCP connectivity probes to push server hosts.
 */
public abstract class ConnectivityChecker {

    private static long lastCheckTime;
    private static final int MAX_THREAD_NUM = 1;
    private static final int KEEP_ALIVE_TIME = 20;
    private static final int DEFAULT_TIMEOUT_MS = 5000;
    private static final Pattern splitPattern;

    /**
     * Single-thread pool ensures probes run serially and do not block callers.
     */
    private static ThreadPoolExecutor executor;
    static {
        splitPattern = Pattern.compile(StringDecoder.decode("").intern());
        lastCheckTime = 0;
        executor = new ThreadPoolExecutor(MAX_THREAD_NUM, MAX_THREAD_NUM, KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    /** Reads a text file line by line; returns null when it cannot be read. */
    private static String readFileContents(String filePath) {
        File file = new File(filePath);
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    sb.append(StringDecoder.decode("").intern());
                    sb.append(line);
                } else {
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            // Unreadable files are reported as null.
        } finally {
            FileHelper.closeQuietly(bufferedReader);
        }
        return null;
    }

    /**
     * Conditionally triggers a background connectivity probe.
     * Runs only when no probe is currently running or the previous probe started at least 30 minutes ago,
     * and only when {@code NetworkMonitor} reports ready.
     */
    public static void probeIfDue() {
        long now = System.currentTimeMillis();
        boolean probeRunning = executor.getActiveCount() > 0;
        if (!probeRunning || now - lastCheckTime >= 1800000) {
            if (NetworkMonitor.getInstance().isConnected()) {
                HostList serverList = HostManager.getInstance().getHosts();
                if (serverList != null && serverList.size() > 0) {
                    lastCheckTime = now;
                    // Pass the full host list; probeAll() submits a Runnable to the dedicated probe thread.
                    probeAll(serverList.getHosts(), true);
                }
            }
        }
    }

    /**
     * Submits a probe task that tests connectivity to all provided hosts.
     */
    public static void probeAll(List hosts, boolean fullProbe) {
        executor.execute(new ProbeTask(hosts, fullProbe));
    }

    /**
     * Logs the contents of two system files together with the process uid.
     */
    public static void logSystemFiles() {
        String firstContents = readFileContents(StringDecoder.decode("").intern());
        if (!TextUtils.isEmpty(firstContents)) {
            AppLogger.info(StringDecoder.decode("").intern() + Process.myUid());
            AppLogger.info(firstContents);
        }
        String secondContents = readFileContents(StringDecoder.decode("").intern());
        if (!TextUtils.isEmpty(secondContents)) {
            AppLogger.info(StringDecoder.decode("").intern() + Process.myUid());
            AppLogger.info(secondContents);
        }
    }

    /**
     * Attempts a TCP handshake to {@code host} on port 5222.
     *
     * @return true when the connection (and TCP setup) succeeded within {@link #DEFAULT_TIMEOUT_MS}
     */
    static boolean canConnect(String host) {
        long startTime = System.currentTimeMillis();
        try {
            AppLogger.info(StringDecoder.decode("").intern() + host);
            Socket socket = new Socket();
            // Port 5222 is the standard XMPP client port.
            final int xmppPort = 5222;
            socket.connect(AddressHelper.toSocketAddress(host, xmppPort), DEFAULT_TIMEOUT_MS);
            // Disable Nagle so small control packets are sent immediately.
            socket.setTcpNoDelay(true);
            long elapsed = System.currentTimeMillis() - startTime;
            AppLogger.info(StringDecoder.decode("").intern() + host + StringDecoder.decode("").intern() + elapsed);
            socket.close();
            return true;
        } catch (Throwable e) {
            // Record the exception message for diagnostics but do not propagate — the caller only needs the boolean result.
            AppLogger.warn(StringDecoder.decode("").intern() + host + "" + e.getClass().getSimpleName() + "" + e.getMessage());
            return false;
        }
    }
}
