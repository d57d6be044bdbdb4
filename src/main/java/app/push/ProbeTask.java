package app.push;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.ProbeState;

import java.util.Iterator;
import java.util.List;

/**
 * Runnable task submitted to the probe thread pool.
 * Probes the server list and reports aggregated flag.
 */
final class ProbeTask implements Runnable {
    final List hosts;
    final boolean retryAll;

    ProbeTask(List hosts, boolean retryAll) {
        this.hosts = hosts;
        this.retryAll = retryAll;
    }

    @Override
    public void run() {
        boolean connected = ConnectivityChecker.canConnect(StringDecoder.decode("").intern());
        Iterator iterator = this.hosts.iterator();
        while (iterator.hasNext()) {
            String host = (String) iterator.next();
            // Once a probe has succeeded, the remaining hosts are not probed.
            if (connected || ConnectivityChecker.canConnect(host)) {
                connected = true;
            } else {
                connected = false;
            }
            if (connected && !this.retryAll) {
                break;
            }
        }
        // Report 1 when any probe succeeded, 2 otherwise.
        ProbeState.setState(!connected ? 2 : 1);
    }
}
