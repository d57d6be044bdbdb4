/*
 * Keeps the app's API host pointed at a reachable server. A refresh runs at most one at a time on
 * a single background thread. It gathers candidate hosts from the current choice, a stored JSON
 * list and two built-in hosts, then times a request to each in parallel and switches to the
 * fastest responder. It then asks that host for a fresh list, stores it and probes again. setHost
 * writes the host to shared preferences, updates ChatConfig's API URL and notifies HostNotifier;
 * getHost reads the stored host back and only trusts it if it is built in or appears in the stored
 * list.
 */
package app.domain;

import android.text.TextUtils;
import android.util.Log;

import apkmanager.stringen.v1.StringDecoder;

import com.chat.base.config.ChatConfig;
import com.chat.base.config.WKSharedPreferencesUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DomainManager {
    /**
     * A single worker thread means queued refreshes never run at the same time as each other.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set from the moment a refresh is queued until refreshHosts finishes. It is cleared in
     * refreshHosts' finally block, so a failed refresh does not block later ones.
     */
    private final AtomicBoolean inFlight = new AtomicBoolean(false);

    /**
     * Private so that DomainManagerHolder holds the only instance.
     */
    private DomainManager() {

    }

    public static DomainManager getInstance() {
        return DomainManagerHolder.getInstance();
    }

    /**
     * Synchronized because the refresh thread and callers on other threads may both switch hosts.
     * Input that is blank after normalization is ignored. If the stored host already equals the
     * new one and ChatConfig.apiUrl already starts with it plus the expected suffix, nothing is
     * written or announced. Otherwise the host is persisted, applied to ChatConfig and then
     * announced, in that order, so the notification comes after the new URL is in place.
     */
    public synchronized void setHost(String host) {
        String normalizedHost = normalizeHost(host);
        if (TextUtils.isEmpty(normalizedHost)) {
            return;
        }
        String currentHost = normalizeHost(WKSharedPreferencesUtil.getInstance().getString(StringDecoder._se_v1("").intern()));
        if (normalizedHost.equals(currentHost) && ChatConfig.apiUrl.startsWith(normalizedHost + StringDecoder._se_v1("").intern())) {
            return;
        }
        WKSharedPreferencesUtil.getInstance().putString(StringDecoder._se_v1("").intern(), normalizedHost);
        ChatConfig.setApiUrl(normalizedHost);
        HostNotifier.getInstance().notifyHostChanged();
        Log.i(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + normalizedHost);
    }

    /**
     * Returns the stored host only when it is one of the two built-in hosts or appears as a quoted
     * entry in the stored host list. An unknown or empty stored value falls back to a fixed
     * default.
     */
    public String getHost() {
        String savedHost = normalizeHost(WKSharedPreferencesUtil.getInstance().getString(StringDecoder._se_v1("").intern()));
        if (!TextUtils.isEmpty(savedHost) && matchesSavedHosts(savedHost)) {
            return savedHost;
        }
        return StringDecoder._se_v1("").intern();
    }

    /**
     * Does not block. If a refresh is already queued or running, the call is dropped rather than
     * queued, so a burst of calls produces one probe round.
     */
    public void requestRefresh() {
        if (!inFlight.compareAndSet(false, true)) {
            return;
        }
        executor.execute(this::refreshHosts);
    }

    /**
     * Works in two rounds. The first picks the fastest known candidate and switches to it at once.
     * The second fetches that host's advertised list, saves it and switches to the fastest
     * advertised host. If no candidate answers, the current host stays unchanged; an empty or
     * failed fetch keeps the first-round choice.
     */
    private void refreshHosts() {
        try {
            List<String> candidateHosts = collectCandidateHosts();
            ProbeResult currentBest = pickFastestHost(candidateHosts);
            if (currentBest != null) {
                setHost(currentBest.host);
                List<String> advertisedHosts = fetchRemoteHosts(currentBest.host);
                if (!advertisedHosts.isEmpty()) {
                    saveHostList(advertisedHosts);
                    ProbeResult refreshedBest = pickFastestHost(advertisedHosts);
                    if (refreshedBest != null) {
                        setHost(refreshedBest.host);
                    }
                }
            }
        } catch (Exception e) {
            // Any unexpected failure is only logged, and the finally block still clears inFlight.
            Log.w(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), e);
        } finally {
            inFlight.set(false);
        }
    }

    /**
     * Builds the probe order: current host first, then the stored list, then the two built-in
     * hosts. LinkedHashSet keeps first-seen order and drops duplicates. For example, a current
     * host that is also in the stored list appears once, in first place. Entries that fail
     * addValidHost's prefix check are left out.
     */
    private List<String> collectCandidateHosts() {
        LinkedHashSet<String> hosts = new LinkedHashSet<>();
        addValidHost(hosts, getHost());
        String savedHostList = WKSharedPreferencesUtil.getInstance().getString(StringDecoder._se_v1("").intern());
        if (!TextUtils.isEmpty(savedHostList)) {
            try {
                JSONArray array = new JSONArray(savedHostList);
                for (int i = 0; i < array.length(); i++) {
                    addValidHost(hosts, array.optString(i));
                }
            } catch (Exception e) {
                // A corrupt stored list is logged and skipped, so the built-in hosts are still
                // offered.
                Log.w(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), e);
            }
        }
        addValidHost(hosts, StringDecoder._se_v1("").intern());
        addValidHost(hosts, StringDecoder._se_v1("").intern());
        return new ArrayList<>(hosts);
    }

    /**
     * Asks one host for its advertised host list. The status must be 200 to 399. The body is
     * parsed as a JSON object, using a nested object under a fixed key if present and the root
     * otherwise. An array under another key then gives one host per object entry; non-object
     * entries and blank hosts are skipped. On any error it logs and returns what was collected so
     * far, usually nothing.
     */
    private List<String> fetchRemoteHosts(String seedHost) {
        List<String> advertisedHosts = new ArrayList<>();
        HttpURLConnection connection = null;
        try {
            String requestUrl = normalizeHost(seedHost) + StringDecoder._se_v1("").intern();
            connection = (HttpURLConnection) new URL(requestUrl).openConnection();
            // The 2.2 second connect and read timeouts limit how long one dead host can stall the
            // single refresh thread.
            connection.setConnectTimeout(2200);
            connection.setReadTimeout(2200);
            connection.setUseCaches(false);
            connection.setRequestMethod(StringDecoder._se_v1("").intern());
            int code = connection.getResponseCode();
            if (code < 200 || code >= 400) {
                return advertisedHosts;
            }
            StringBuilder builder = new StringBuilder();
            // Lines are joined without separators, which is harmless for JSON because line breaks
            // there are only whitespace.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            }
            JSONObject root = new JSONObject(builder.toString());
            JSONObject domainInfo = root.optJSONObject(StringDecoder._se_v1("").intern());
            if (domainInfo == null) {
                domainInfo = root;
            }
            JSONArray uploadArray = domainInfo.optJSONArray(StringDecoder._se_v1("").intern());
            if (uploadArray == null) {
                return advertisedHosts;
            }
            for (int i = 0; i < uploadArray.length(); i++) {
                JSONObject item = uploadArray.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String host = normalizeHost(item.optString(StringDecoder._se_v1("").intern()));
                if (!TextUtils.isEmpty(host)) {
                    advertisedHosts.add(host);
                }
            }
        } catch (Exception e) {
            Log.w(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + seedHost, e);
        } finally {
            // Disconnects on every path, including early returns and errors.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return advertisedHosts;
    }

    /**
     * Probes all hosts in parallel on up to four threads: three hosts use three threads, ten hosts
     * use four. shutdown lets submitted probes finish and the threads end afterwards. Futures are
     * awaited in submission order, and null or failed probes are dropped. Returns null if nothing
     * answered, otherwise the lowest latency. The sort is stable, so with 300, 120 and 120 ms the
     * earlier 120 ms host wins.
     */
    private ProbeResult pickFastestHost(List<String> hosts) {
        if (hosts.isEmpty()) {
            return null;
        }
        ExecutorService probeExecutor = Executors.newFixedThreadPool(Math.min(4, hosts.size()));
        List<Future<ProbeResult>> futures = new ArrayList<>();
        for (String host : hosts) {
            futures.add(probeExecutor.submit(() -> probeHost(host)));
        }
        probeExecutor.shutdown();
        List<ProbeResult> successfulHosts = new ArrayList<>();
        for (Future<ProbeResult> future : futures) {
            try {
                ProbeResult result = future.get();
                if (result != null) {
                    successfulHosts.add(result);
                }
            } catch (Exception ignored) {
            }
        }
        if (successfulHosts.isEmpty()) {
            return null;
        }
        Collections.sort(successfulHosts, Comparator.comparingLong(result -> result.latencyMillis));
        return successfulHosts.get(0);
    }

    /**
     * Times one request to the host plus a fixed path, from before the connection opens until the
     * status code arrives. Only status 200 to 399 counts as reachable; any other status or any
     * exception gives null. Nanoseconds become whole milliseconds by integer division, e.g.
     * 187_400_000 ns gives 187 ms.
     */
    private ProbeResult probeHost(String host) {
        long start = System.nanoTime();
        HttpURLConnection connection = null;
        try {
            String requestUrl = normalizeHost(host) + StringDecoder._se_v1("").intern();
            connection = (HttpURLConnection) new URL(requestUrl).openConnection();
            connection.setConnectTimeout(2200);
            connection.setReadTimeout(2200);
            connection.setUseCaches(false);
            connection.setRequestMethod(StringDecoder._se_v1("").intern());
            int code = connection.getResponseCode();
            if (code < 200 || code >= 400) {
                return null;
            }
            return new ProbeResult(normalizeHost(host), (System.nanoTime() - start) / 1_000_000L);
        } catch (Exception ignored) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Stores the hosts as a JSON array after normalizing, prefix-filtering and deduplicating them.
     * The two built-in hosts follow unless already present, so they stay in the stored list even
     * when the server omits them.
     */
    private void saveHostList(List<String> hosts) {
        LinkedHashSet<String> normalizedHosts = new LinkedHashSet<>();
        for (String host : hosts) {
            addValidHost(normalizedHosts, host);
        }
        addValidHost(normalizedHosts, StringDecoder._se_v1("").intern());
        addValidHost(normalizedHosts, StringDecoder._se_v1("").intern());
        WKSharedPreferencesUtil.getInstance().putString(StringDecoder._se_v1("").intern(), new JSONArray(normalizedHosts).toString());
    }

    /**
     * Searches the raw stored JSON text for the host in quoted form, so a host matches a whole
     * array entry rather than just a prefix of one.
     */
    private boolean matchesSavedHosts(String host) {
        if (StringDecoder._se_v1("").intern().equals(host)
                || StringDecoder._se_v1("").intern().equals(host)) {
            return true;
        }
        String savedHostList = WKSharedPreferencesUtil.getInstance().getString(StringDecoder._se_v1("").intern());
        return !TextUtils.isEmpty(savedHostList) && savedHostList.contains(JSONObject.quote(host));
    }

    /**
     * Adds the normalized host only if it is non-empty and starts with one of two accepted
     * prefixes. Anything else is silently dropped.
     */
    private void addValidHost(Set<String> hosts, String rawHost) {
        String host = normalizeHost(rawHost);
        if (TextUtils.isEmpty(host)) {
            return;
        }
        if (!host.startsWith(StringDecoder._se_v1("").intern()) && !host.startsWith(StringDecoder._se_v1("").intern())) {
            return;
        }
        hosts.add(host);
    }

    /**
     * Null becomes an empty string. After trimming, the last character is removed for as long as
     * the value ends with the first suffix. Then, if the value ends with the second suffix, its
     * final three characters are dropped once. Every comparison and stored value in this class
     * goes through this form.
     */
    private static String normalizeHost(String host) {
        if (host == null) {
            return "";
        }
        String normalizedHost = host.trim();
        while (normalizedHost.endsWith(StringDecoder._se_v1("").intern())) {
            normalizedHost = normalizedHost.substring(0, normalizedHost.length() - 1);
        }
        if (normalizedHost.endsWith(StringDecoder._se_v1("").intern())) {
            normalizedHost = normalizedHost.substring(0, normalizedHost.length() - 3);
        }
        return normalizedHost;
    }

    /**
     * A host that answered a probe, with its measured round trip in milliseconds.
     */
    private static final class ProbeResult {
        final String host;
        final long latencyMillis;

        ProbeResult(String host, long latencyMillis) {
            this.host = host;
            this.latencyMillis = latencyMillis;
        }
    }
    /**
     * INSTANCE is created when getInstance first touches this class, and JVM class initialization
     * makes that creation happen exactly once across threads.
     */
    private abstract static class DomainManagerHolder {
        private static final DomainManager INSTANCE = new DomainManager();

        static DomainManager getInstance() {
            return INSTANCE;
        }
    }
}
