/*
 * Process-wide singleton that holds push client state: the context, the registration id, the alias
 * and a preference store. It turns intents and IntentAction records into commands queued on
 * TaskDispatcher's worker thread. init must run first, since most methods use the store or context
 * it sets. requestRegister either queues a RegisterRecord directly or wraps it in a PendingRequest
 * keyed by a numeric code, which completeRequest settles or TimeoutTask fails with state 1003
 * after 15 seconds. Aliases are kept in the store as one JSON object that maps each alias to the
 * time it was recorded.
 */
package app.connection;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import apkmanager.stringen.v1.StringDecoder;

import app.action.BaseAction;
import app.dispatch.Callback;
import app.config2.ContextHelper;
import app.config2.KeyMaterialStore;
import app.config2.PushLog;
import app.config2.ManifestUtils;
import app.config2.PrefsStore;
import app.config2.ProviderSelector;
import app.model.AckRecord;
import app.model.RegisterRecord;
import app.model.SettingRecord;
import app.model.TrackedRecord;

import com.vivo.push.util.VivoPushException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientManager {
    Context context;
    private boolean mainProcess;
    private boolean enabled = true;
    /**
     * Filled lazily by getVersionCode and stays null until a context exists.
     */
    private Long versionCode;
    /**
     * Null means checkSupport has not run yet; after that it holds the cached answer.
     */
    private Boolean featureSupported;
    private int pushState;
    /**
     * Package-private so RegisterCallback can clear it when a registration fails.
     */
    String regId;
    private String alias;
    /**
     * lastRequestTime holds the elapsedRealtime of the last registration attempt; -1 means none
     * yet, which isRetryAllowed treats as allowed.
     */
    private long lastRequestTime = -1, lastUpdateTime = -1, lastRegisterTime = -1, lastUnregisterTime =
            -1, lastAliasTime = -1, lastTokenTime = -1;

    private CommandFactory commandFactory;

    /**
     * Null until init; package-private so RegisterCallback can remove the stored registration id.
     */
    PrefsStore store;

    /**
     * Registration requests awaiting a result, keyed by the integer form of their request code;
     * only storeRequest and takeRequest touch it, both under this object's lock.
     */
    private SparseArray<PendingRequest> pendingRequests;
    /**
     * Next key handed out by storeRequest; it counts up from 0, so the codes are "0", "1", and so
     * on.
     */
    private int nextRequestId;

    private static volatile ClientManager instance;

    private ClientManager() {
        pendingRequests = new SparseArray<>();
        commandFactory = new RequestRouter();
        nextRequestId = 0;
    }

    /**
     * Returns the cached id, else the stored one, and queues a TokenValidateTask with whatever it
     * read so the worker can flush the store. Before init the store is null and no stored value is
     * read.
     */
    public final String getRegId() {
        if (!TextUtils.isEmpty(regId)) {
            return regId;
        }
        String token = store != null ? store.getString(
                StringDecoder._se_v1("").intern(), null) : "";
        TaskDispatcher.postToWorker(new TokenValidateTask(this, token));
        return token;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Merges the given aliases into the stored JSON object, using the current time as each value,
     * so a repeated alias only gets its time refreshed. An empty list returns before the store is
     * read. Stored JSON that cannot be parsed drops the whole entry. Example: stored {"a":5} plus
     * [a, b] at time 9 gives {"a":9,"b":9}.
     */
    public final void recordAliases(List<String> aliases) {
        String key = StringDecoder._se_v1("").intern();
        try {
            JSONObject jsonObject;
            if (aliases.size() <= 0) {
                return;
            }
            String aliasString = store.getString(key, null);
            if (TextUtils.isEmpty(aliasString)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(aliasString);
            }
            for (String alias : aliases) {
                jsonObject.put(alias, System.currentTimeMillis());
            }
            String objString = jsonObject.toString();
            if (TextUtils.isEmpty(objString)) {
                store.remove(key);
            } else {
                store.putString(key, objString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            store.remove(key);
        }
    }

    /**
     * Reverse of recordAliases: removes each listed alias from the stored object, ignores names
     * that are absent, and removes the entry if the stored JSON cannot be parsed.
     */
    public final void removeAliases(List<String> aliases) {
        String key = StringDecoder._se_v1("").intern();
        try {
            JSONObject jsonObject;
            if (aliases.size() <= 0) {
                return;
            }
            String aliasString = store.getString(key, null);
            if (TextUtils.isEmpty(aliasString)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(aliasString);
            }
            for (String alias : aliases) {
                jsonObject.remove(alias);
            }
            String objString = jsonObject.toString();
            if (TextUtils.isEmpty(objString)) {
                store.remove(key);
            } else {
                store.putString(key, objString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            store.remove(key);
        }
    }

    /**
     * Clears the current alias, in memory and in the store, only if the list contains it.
     */
    public final void clearAliasIfListed(List<String> aliases) {
        if (aliases.contains(alias)) {
            clearAlias();
        }
    }

    private void clearAlias() {
        alias = null;
        store.remove(StringDecoder._se_v1("").intern());
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Empties the preference store; the in-memory regId and alias fields are not reset here.
     */
    public final void flush() {
        store.clear();
    }

    public final int getPushState() {
        return pushState;
    }

    /**
     * Returns -1 before init; otherwise reads the value once through ManifestUtils.getSelfMetaLong
     * and caches it.
     */
    public final long getVersionCode() {
        if (context == null) {
            return -1;
        }
        if (versionCode == null) {
            versionCode = ManifestUtils.getSelfMetaLong(context);
        }
        return versionCode;
    }

    /**
     * Only the first call does work, because later calls find context already set. The store must
     * be created before getRegId and the alias read, since both use it.
     */
    public final synchronized void init(Context context) {
        if (this.context == null) {
            this.context = ContextHelper.getContext(context);
            mainProcess = ProviderSelector.isPushServiceApp(context, context.getPackageName());
            KeyMaterialStore.getInstance().init(this.context);
            executeCommand(new AckRecord());
            store = new PrefsStore();
            store.init(this.context, StringDecoder._se_v1("").intern());
            regId = getRegId();
            alias = store.getString(StringDecoder._se_v1("").intern(), null);
        }
    }

    /**
     * Parses the Intent into an IntentAction, maps it to a BaseAction, attaches the callback and
     * queues it on the worker thread. If the parse gives null or no action matches, the failure is
     * logged and reported and nothing is queued.
     */
    public final void dispatchIntent(Intent intent, Callback callback) {
        IntentAction command = commandFactory.parse(intent);
        Context context = getInstance().context;
        String tag = StringDecoder._se_v1("").intern();
        if (command == null) {
            PushLog.logError(tag, StringDecoder._se_v1("").intern());
            if (context != null) {
                String msg = StringDecoder._se_v1("").intern();
                PushLog.reportError(context, msg);
            }
            return;
        }
        BaseAction action = commandFactory.getResult(command);
        if (action == null) {
            PushLog.logError(tag, StringDecoder._se_v1("").intern() + command);
            if (context != null) {

                String msg = StringDecoder._se_v1("").intern() +
                        command + StringDecoder._se_v1("").intern();
                PushLog.reportError(context, msg);
            }
            return;
        }
        // Uses the same SettingRecord exclusion as BaseCommand.run, so settings commands are not
        // reported.
        if (context != null && !(command instanceof SettingRecord)) {
            String msg = StringDecoder._se_v1("").intern() + command;
            PushLog.reportInfo(context, msg);
        }
        action.setCallback(callback);
        TaskDispatcher.sendCommand(action);
    }

    /**
     * Like dispatchIntent, but for an IntentAction that is already built and has no callback: it
     * is mapped to a BaseCommand and queued. A null action, or one with no command, is logged and
     * reported.
     */
    public final void executeCommand(IntentAction action) {
        Context context = getInstance().context;
        String tag = StringDecoder._se_v1("").intern();
        if (action == null) {
            PushLog.logError(tag, StringDecoder._se_v1("").intern());
            if (context != null) {
                String msg = StringDecoder._se_v1("").intern();
                PushLog.reportError(context, msg);
            }
            return;
        }
        BaseCommand baseCommand = commandFactory.getCommand(action);
        if (baseCommand == null) {
            PushLog.logError(tag, StringDecoder._se_v1("").intern() + action);
            if (context != null) {
                String msg = StringDecoder._se_v1("").intern() +
                        action + StringDecoder._se_v1("").intern();
                PushLog.reportError(context, msg);
            }
            return;
        }
        PushLog.logInfo(tag, StringDecoder._se_v1("").intern().concat(String.valueOf(action)));
        TaskDispatcher.sendCommand(baseCommand);
    }

    public final void setRegId(String regId) {
        this.regId = regId;
        store.putString(StringDecoder._se_v1("").intern(), regId);
    }

    /**
     * Removes the pending request for the code and notifies its listeners with the state. A code
     * that is unknown or already taken, for example after a timeout, is only logged.
     */
    public final void completeRequest(String code, int state) {
        PendingRequest request = takeRequest(code);
        if (request != null) {
            request.notifyState(state);
            return;
        }
        String tag = StringDecoder._se_v1("").intern();
        String msg =
                StringDecoder._se_v1("").intern();
        PushLog.logInfo(tag, msg);
    }

    /**
     * Same as completeRequest, but stores the args on the request before notifying, so
     * RegisterCallback can read the token from args[0] when the state is 0.
     */
    public final void completeRequestWithArgs(String code, int state, Object... args) {
        PendingRequest request = takeRequest(code);
        if (request != null) {
            request.notifyState(state, args);
            return;
        }
        String tag = StringDecoder._se_v1("").intern();
        String msg =
                StringDecoder._se_v1("").intern();
        PushLog.logInfo(tag, msg);
    }

    public final void setAlias(String alias) {
        this.alias = alias;
        store.putString(StringDecoder._se_v1("").intern(), alias);
    }

    /**
     * Returns false before init; otherwise returns checkSupport's answer, which is cached after
     * the first computation.
     */
    public final boolean refreshSupport() {
        if (context == null) {
            PushLog.logInfo(StringDecoder._se_v1("").intern(),
                    StringDecoder._se_v1("").intern());
            return false;
        }
        featureSupported = checkSupport();
        return featureSupported;
    }

    /**
     * Supported only when the version code is at least 1230 and the ManifestUtils check passes.
     * Example: version 1229 gives false without running the second check.
     */
    private boolean checkSupport() {
        if (featureSupported == null) {
            featureSupported =
                    getVersionCode() >= 1230 && ManifestUtils.isFeatureEnabledForVersion(context);
        }
        return featureSupported;
    }

    /**
     * Assigns the next sequential id; it shares a lock with takeRequest, so ids stay unique across
     * threads.
     */
    private synchronized String storeRequest(PendingRequest request) {
        int id = nextRequestId;
        pendingRequests.put(id, request);
        nextRequestId++;
        return Integer.toString(id);
    }

    /**
     * Removes the request as it returns it, so each request completes at most once, by whichever
     * of the reply or the timeout takes it first. A null, non-numeric or unknown code gives null.
     */
    final synchronized PendingRequest takeRequest(String code) {
        if (code == null) {
            return null;
        }
        PendingRequest request;
        try {
            int id = Integer.parseInt(code);
            request = pendingRequests.get(id);
            pendingRequests.delete(id);
        } catch (Exception e) {
            request = null;
        }
        return request;
    }

    /**
     * After 15 seconds on the worker thread, TimeoutTask fails the request with 1003 if it is
     * still pending.
     */
    final void scheduleTimeout(String code) {
        TaskDispatcher.postWithTimeout(new TimeoutTask(this, code));
    }

    /**
     * Reports states through the listener: 102 without a context, 0 if a registration id already
     * exists, and 1002 when the previous attempt was under two seconds ago. Otherwise it builds a
     * RegisterRecord. In the main process the record needs checkSupport to pass, or the state is
     * 101. Outside the main process, a push SDK version of 2 takes the tracked path, and any other
     * version queues the record and reports 0 at once.
     */
    final void requestRegister(StateListener listener) {
        if (context == null) {
            if (listener != null) {
                listener.onStateChanged(102);
            }
        } else {
            regId = getRegId();
            if (!TextUtils.isEmpty(regId)) {
                if (listener != null) {
                    listener.onStateChanged(0);
                }
            } else if (!isRetryAllowed(lastRequestTime)) {
                if (listener != null) {
                    listener.onStateChanged(1002);
                }
            } else {
                // The time is stamped before the attempt, so a call within 2000 ms is throttled
                // even if this attempt fails.
                lastRequestTime = SystemClock.elapsedRealtime();
                String packageName = context.getPackageName();
                PendingRequest request = null;
                if (context == null) {
                    if (listener != null) {
                        listener.onStateChanged(102);
                    }
                } else {
                    RegisterRecord record = new RegisterRecord(true, packageName);
                    record.prepareHeader();
                    record.prepareBody();
                    record.prepareExtras();
                    record.setClientVersion(100);
                    if (mainProcess) {
                        if (checkSupport()) {
                            request = createRequest(record, listener);
                        } else if (listener != null) {
                            listener.onStateChanged(101);
                        }
                    } else {
                        int pushSdkVersion = record.getPushSdkVersion(context);
                        if (pushSdkVersion == 2) {
                            request = createRequest(record, listener);
                        } else {
                            executeCommand(record);
                            if (listener != null) {
                                listener.onStateChanged(0);
                            }
                        }
                    }
                }
                // The RegisterCallback stores the token or clears the id when the request
                // completes; runTask then sends the record and starts the timeout.
                if (request != null) {
                    request.setListener(new RegisterCallback(this, request));
                    request.runTask();
                }
            }
        }
    }

    // A new attempt is allowed when none was made yet, the clock went back, or two seconds have passed.
    private static boolean isRetryAllowed(long lastAttemptTime) {
        long currentTime = SystemClock.elapsedRealtime();
        // Example: with the last attempt at 10000 ms, a call at 11500 gives false and a call at
        // 12000 gives true.
        return lastAttemptTime == -1 || currentTime <= lastAttemptTime ||
                currentTime >= lastAttemptTime + 2000L;
    }

    /**
     * Stores the pending request under a fresh code and writes that code into the record so a
     * reply can be matched. It then gives the request a task that sends the record and starts the
     * timeout.
     */
    private PendingRequest createRequest(RegisterRecord request, StateListener listener) {
        PendingRequest pending = new PendingRequest(request, listener);
        String code = storeRequest(pending);
        request.setRequestId(code);
        pending.setTask(new SendRequestTask(this, request, code));
        return pending;
    }

    /**
     * Does nothing before init; otherwise ManifestUtils.verifyManifest may throw
     * VivoPushException.
     */
    protected final void prepare() throws VivoPushException {
        if (context != null) {
            ManifestUtils.verifyManifest(context);
        }
    }

    public final boolean isMainProcess() {
        return mainProcess;
    }

    /**
     * Created lazily under the class lock, so every caller shares one instance.
     */
    public static synchronized ClientManager getInstance() {
        if (instance == null) {
            instance = new ClientManager();
        }
        return instance;
    }

    /**
     * One registration awaiting a result: callback is the caller's listener, listener is the
     * internal one set later, and args is the payload delivered on completion.
     */
    public static final class PendingRequest {
        private StateListener callback;
        private StateListener listener;
        private TrackedRecord request;
        private Object[] args;
        private Runnable task;

        public PendingRequest(TrackedRecord cmd, StateListener callback) {
            request = cmd;
            this.callback = callback;
        }

        public final void runTask() {
            if (task == null) {
                PushLog.logError(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
                return;
            }
            task.run();
        }

        /**
         * Stores args first so the internal listener can read them, and notifies the internal
         * listener before the caller's.
         */
        public final void notifyState(int state, Object... args) {
            this.args = args;
            if (listener != null) {
                listener.onStateChanged(state);
            }
            if (callback != null) {
                callback.onStateChanged(state);
            }
        }

        public final void setTask(Runnable task) {
            this.task = task;
        }

        public final void setListener(StateListener listener) {
            this.listener = listener;
        }

        public final Object[] getArgs() {
            return args;
        }
    }

}
