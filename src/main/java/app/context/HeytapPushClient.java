/*
 * A single client object passes push commands to a separate push service app on the device.
 * Commands include registration, pause and resume, push time, badge count, notification switches
 * and status queries. Each public command first checks readiness, either a context alone or a
 * context plus a token. It then goes through sendRequest (startService) or bindPushService
 * (bindService), both of which run the per-command rate limit in isRequestRateLimited and build
 * the Intent with buildIntent. The target package and action are resolved once and kept in static
 * fields. Failures and unready states are reported through the stored callbacks, mostly with -2 or
 * a code from mapErrorCode.
 */
package app.context;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.IGetAppNotificationCallBackService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.push.parse.DataMessageParser;
import app.push.parse.ExtraModeParser;
import app.push.parse.ModeHandler;

import handler.ServiceHandler;
import handler.CommandServiceHandler;
import handler.ResultServiceHandler;

import app.crypto2.DebugLog;
import app.crypto2.DeviceInfo;

import app.push.message.Lease;
import app.push.message.PushMessage;

import stats.StatsReporter;
import util.Base64Codec;

public class HeytapPushClient {
    /**
     * Fallback inputs to DeviceInfo.decode, used by getServicePackage, initServicePackage and
     * getServiceAction when findPushService finds no matching service.
     */
    private static final int[] PACKAGE_KEY = {};
    private static final int[] ACTION_KEY = {};
    /**
     * The cached intent action. findPushService and getServiceAction fill it from a Base64-decoded
     * string and decode it again whenever TextUtils.isEmpty reports it empty.
     */
    private static String SP_ACTION = "";
    /**
     * Stays null until the first package resolution. After that it is never reset, so a service
     * installed later is not picked up in the same process.
     */
    private static String SP_PACKAGE;

    /**
     * True only when SP_PACKAGE came from a discovered service; getServiceAction uses it to choose
     * between the discovered action and the ACTION_KEY fallback.
     */
    private static boolean hasServicePackage;
    /**
     * Counts constructions so that a second construction throws instead of creating another
     * client.
     */
    private static int instanceCount = 0;

    private Context context;
    /**
     * ModeHandler parsers added in the constructor. getPushHandlers returns this same list object.
     */
    private List pushHandlers;
    /**
     * ServiceHandler instances added in the constructor. getServiceHandlers returns this same list
     * object.
     */
    private List serviceHandlers;
    /**
     * Set only through setToken; while it is null, every command gated by isReady is refused.
     */
    private String token;
    private String appId;
    private String appKey;
    /**
     * Maps each command code, boxed as an Integer key, to a Lease holding a call count and the
     * start time of its current window.
     */
    private ConcurrentHashMap requestRecords;
    private ICallBackResultService resultCallback;
    private ISetAppNotificationCallBackService setNotificationCallback;
    private IGetAppNotificationCallBackService getNotificationCallback;

    /**
     * The holder class is initialised on the first call, so the JVM's class initialisation makes
     * creation lazy and happen once.
     */
    public static HeytapPushClient getInstance() {
        return SingletonHolder.instance;
    }

    private HeytapPushClient() {
        pushHandlers = new ArrayList();
        serviceHandlers = new ArrayList();
        token = null;

        // Locking on the class makes the counter check and increment atomic, so a race between two
        // constructions still lets only one succeed.
        synchronized (HeytapPushClient.class) {
            if (instanceCount > 0) {
                throw new RuntimeException(StringDecoder._se_v1("").intern());
            }
            instanceCount++;
        }

        // Registration order decides list order: DataMessageParser comes before ExtraModeParser,
        // and CommandServiceHandler comes before ResultServiceHandler.
        addPushHandler(new DataMessageParser());
        addPushHandler(new ExtraModeParser());
        addServiceHandler(new CommandServiceHandler());
        addServiceHandler(new ResultServiceHandler());
        requestRecords = new ConcurrentHashMap();
    }

    public static int getVersionCode() {
        return 3000;
    }

    public static String getSdkName() {
        return StringDecoder._se_v1("").intern();
    }

    /**
     * Uses the application context, set here if still unset. The result is false when the service
     * package is not installed or its version code is below 1019, for example 1018. Otherwise
     * DeviceInfo.checkPackage decides.
     */
    private boolean checkServiceAvailable(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }

        String pkg = getServicePackage(this.context);
        if (!DeviceInfo.isInstalled(this.context, pkg)) {
            return false;
        }

        int versionCode = DeviceInfo.getVersionCode(this.context, pkg);
        if (versionCode < 1019) {
            return false;
        }

        return DeviceInfo.checkPackage(this.context, pkg,
                StringDecoder._se_v1("").intern());
    }

    private void sendRequest(int requestCode, String extra, JSONObject params) {
        // The rate check comes first, so a limited call never builds an Intent and only reports
        // onError with the mapped code. For example, a third setBadgeCount within one window gives
        // -6.
        if (isRequestRateLimited(requestCode)) {
            ICallBackResultService callback = this.resultCallback;
            if (callback != null) {
                callback.onError(mapErrorCode(requestCode), StringDecoder._se_v1("").intern());
            }
            return;
        }

        try {
            Intent intent = buildIntent(requestCode, extra, params);
            // startService can throw, for example IllegalStateException when background service
            // starts are disallowed. The catch turns that into an onError callback instead of a
            // crash.
            this.context.startService(intent);
        } catch (Exception e) {
            DebugLog.error(StringDecoder._se_v1("").intern() + e.getMessage());
            ICallBackResultService callback = this.resultCallback;
            if (callback != null) {
                callback.onError(mapErrorCode(requestCode), e.getMessage());
            }
        }
    }

    private void sendCommand(int commandCode, JSONObject params) {
        // Commands without an extra value send an empty extra string.
        sendRequest(commandCode, "", params);
    }

    /**
     * Keeps a fixed window per command rather than a sliding one. With calls at 0, 400 and 800 ms
     * the counts are 1, 2 and 3. A call at 1500 ms is more than 1000 ms after the window start at
     * 0, so the count resets to 1 and the window restarts at 1500.
     */
    private Lease recordRequest(int requestCode) {
        Lease lease;
        String msg;
        if (this.requestRecords.containsKey(requestCode)) {
            lease = (Lease) this.requestRecords.get(requestCode);
            if (isRecordExpired(lease)) {
                lease.setCount(1);
                lease.setTimestamp(System.currentTimeMillis());
                msg = StringDecoder._se_v1("").intern();
            } else {
                lease.setCount(lease.getCount() + 1);
                msg = StringDecoder._se_v1("").intern();
            }
            DebugLog.debug(msg);
            return lease;
        } else {
            lease = new Lease(System.currentTimeMillis(), 1);
            this.requestRecords.put(requestCode, lease);
            DebugLog.debug("");
            return lease;
        }
    }

    /**
     * Null handlers are ignored. The method is synchronized because it changes a plain ArrayList.
     */
    private synchronized void addPushHandler(ModeHandler handler) {
        if (handler != null) {
            this.pushHandlers.add(handler);
        }
    }

    private synchronized void addServiceHandler(ServiceHandler handler) {
        if (handler != null) {
            this.serviceHandlers.add(handler);
        }
    }

    /**
     * Commands that need an existing registration check both conditions. register, unRegister and
     * the notification-switch and callback methods check only the context.
     */
    private boolean isReady() {
        return hasContext() && hasToken();
    }

    private boolean hasContext() {
        return this.context != null;
    }

    private boolean hasToken() {
        return this.token != null;
    }

    private boolean isRecordExpired(Lease rec) {
        long recordedTime = rec.getTimestamp();
        long currentTime = System.currentTimeMillis();
        DebugLog.debug(StringDecoder._se_v1("").intern() + recordedTime + StringDecoder._se_v1("").intern() + currentTime);

        // The comparison is strictly greater than, so a call exactly 1000 ms after the window
        // start still counts in the same window.
        return currentTime - recordedTime > 1000L;
    }

    private abstract static class SingletonHolder {
        private static final HeytapPushClient instance = new HeytapPushClient();
    }

    /**
     * Builds an explicit Intent aimed at the resolved package and action and carrying the command
     * code. The JSON data extra first holds the calling app's version name and code. The caller's
     * params are copied in afterwards, and because putOpt replaces existing keys, a param with the
     * same key overrides a version entry.
     */
    private Intent buildIntent(int command, String extra, JSONObject params) {
        String dataKey = StringDecoder._se_v1("").intern();
        Intent intent = new Intent();
        intent.setAction(getServiceAction(this.context));
        intent.setPackage(getServicePackage(this.context));
        intent.putExtra(StringDecoder._se_v1("").intern(), command);

        JSONObject data = new JSONObject();
        try {
            data.putOpt(
                    StringDecoder._se_v1("").intern(),
                    DeviceInfo.getVersionName(this.context, this.context.getPackageName()));

            data.putOpt(
                    StringDecoder._se_v1("").intern(),
                    DeviceInfo.getVersionCode(this.context, this.context.getPackageName()));

            if (params != null) {
                Iterator keys = params.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    data.putOpt(key, params.get(key));
                }
            }
        } catch (Exception ignored) {
        } finally {
            intent.putExtra(dataKey, data.toString());
        }

        // The remaining extras are the extra string, the caller's package name, the credentials,
        // the token and the SDK name. A null appId, appKey or token is put as a null extra.
        intent.putExtra(StringDecoder._se_v1("").intern(), extra);
        intent.putExtra(StringDecoder._se_v1("").intern(), this.context.getPackageName());
        intent.putExtra(StringDecoder._se_v1("").intern(), this.appId);
        intent.putExtra(StringDecoder._se_v1("").intern(), this.appKey);
        intent.putExtra(StringDecoder._se_v1("").intern(), this.token);
        intent.putExtra(StringDecoder._se_v1("").intern(),
                HeytapPushClient.getSdkName());

        return intent;
    }

    // Returns the first package serving the push action that is a system app or shares the reference package's uid.
    private String findPushService(Context context) {
        if (TextUtils.isEmpty(SP_ACTION)) {
            SP_ACTION = new String(Base64Codec.decode(StringDecoder._se_v1("").intern()));
        }

        Intent intent = new Intent(SP_ACTION);
        // MATCH_UNINSTALLED_PACKAGES also reports services of packages that were removed but whose
        // data was kept.
        List resolveInfoList = context.getPackageManager()
                .queryIntentServices(intent, PackageManager.MATCH_UNINSTALLED_PACKAGES);

        Iterator it = resolveInfoList.iterator();
        while (it.hasNext()) {
            ResolveInfo resolveInfo = (ResolveInfo) it.next();
            String pkgName = resolveInfo.serviceInfo.packageName;
            try {
                ApplicationInfo ai = context.getPackageManager()
                        .getApplicationInfo(pkgName, 0);
                boolean isSystemApp =
                        (ai.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;

                int uid1 = context.getPackageManager().getPackageUid(pkgName, 0);
                // For a system app the two uids are the same value, so only non-system candidates
                // are really compared against the reference package's uid.
                int uid2 = isSystemApp ? uid1 : context.getPackageManager()
                        .getPackageUid(StringDecoder._se_v1("").intern(), 0);

                boolean sharesUid = uid1 == uid2;
                if (!isSystemApp && !sharesUid) {
                    continue;
                }
                return pkgName;
            } catch (PackageManager.NameNotFoundException ex) {
                continue;
            }
        }

        return null;
    }

    public ISetAppNotificationCallBackService getSetNotificationCallback() {
        return this.setNotificationCallback;
    }

    /**
     * When not ready, onGetPushStatus(-2, 0) is reported and nothing is sent.
     */
    public void getPushStatus() {
        if (isReady()) {
            sendCommand(12306, null);
        } else if (getResultCallback() != null) {
            getResultCallback().onGetPushStatus(-2, 0);
        }
    }

    public int getServiceVersionCode() {
        // Returns 0 without a context. With one, the call may trigger package resolution as a side
        // effect.
        return hasContext() ? DeviceInfo.getVersionCode(this.context, getServicePackage(this.context)) : 0;
    }

    public String getServiceVersionName() {
        return hasContext() ? DeviceInfo.getVersionName(this.context, getServicePackage(this.context)) : "";
    }

    public String getServiceAction(Context context) {
        // Resolution runs first because hasServicePackage is meaningful only after SP_PACKAGE is
        // set.
        if (SP_PACKAGE == null) {
            getServicePackage(context);
        }

        if (hasServicePackage) {
            if (TextUtils.isEmpty(SP_ACTION)) {
                SP_ACTION = new String(Base64Codec.decode(StringDecoder._se_v1("").intern()));
            }
            return SP_ACTION;
        }

        return DeviceInfo.decode(ACTION_KEY);
    }

    public void register(JSONObject params) {
        // Needs only a context, not a token, so registration can be sent before any token exists.
        if (hasContext()) {
            sendCommand(12289, params);
        } else if (getResultCallback() != null) {
            getResultCallback().onRegister(-2, null);
        }
    }

    public String getToken() {
        return this.token;
    }

    /**
     * A null context throws. Package resolution happens before the stats report, and debug logging
     * is switched on only afterwards, so the report runs under the previous logging setting.
     */
    public HeytapPushClient init(Context context, boolean debug) {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder._se_v1("").intern());
        }

        initServicePackage(context);
        new StatsReporter().report(this.context);
        DebugLog.setEnabled(debug);
        return this;
    }

    public void initServicePackage(Context context) {
        // Unlike checkServiceAvailable and registerWithContext, this always replaces any earlier
        // context with the new application context.
        this.context = context.getApplicationContext();
        if (SP_PACKAGE == null) {
            String pkg = findPushService(this.context);
            if (pkg == null) {
                SP_PACKAGE = DeviceInfo.decode(PACKAGE_KEY);
                hasServicePackage = false;
            } else {
                SP_PACKAGE = pkg;
                hasServicePackage = true;
            }
        }
    }

    public boolean isPushSupported(Context context) {
        return checkServiceAvailable(context);
    }

    public void setPushSwitch(JSONObject params) {
        // When not ready, the call only logs a warning; no callback is invoked, unlike
        // getPushStatus.
        if (isReady()) {
            sendCommand(12310, params);
        } else {
            DebugLog.warn(
                    StringDecoder._se_v1("").intern(),
                    StringDecoder._se_v1("").intern());
        }
    }

    public void pausePush(JSONObject params) {
        if (isReady()) {
            sendCommand(12299, params);
        } else {
            DebugLog.warn(
                    StringDecoder._se_v1("").intern(),
                    StringDecoder._se_v1("").intern());
        }
    }

    public void registerWithContext(Context context, String appId, String appKey,
                                    JSONObject params,
                                    ICallBackResultService callback) {
        // A null context reports onRegister(-2, null) to the given callback, and nothing else is
        // stored.
        if (context == null) {
            if (callback != null) {
                callback.onRegister(-2, null);
            }
            return;
        }

        // An existing context is kept; the new one is used only if none was set before.
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }

        // Credentials and the callback are stored only when DeviceInfo.isSupported passes. On
        // failure the earlier values stay and only the given callback is told -2.
        if (DeviceInfo.isSupported(this.context)) {
            this.appId = appId;
            this.appKey = appKey;
            this.resultCallback = callback;

            if (params == null) {
                params = new JSONObject();
            }
            try {
                // The entries are written into the caller's params object itself, which is
                // changed. A JSONException is only logged, and the command is still sent.
                params.putOpt(
                        StringDecoder._se_v1("").intern(),
                        DeviceInfo.collectInfo(context));

                params.putOpt(
                        StringDecoder._se_v1("").intern(),
                        DeviceInfo.collectExtraInfo(context));
            } catch (JSONException e) {
                DebugLog.error(StringDecoder._se_v1("").intern() + e.getMessage());
            }

            sendCommand(12289, params);
        } else {
            if (callback != null) {
                callback.onRegister(-2, null);
            }
        }
    }

    public void unregisterService() {
        if (hasContext()) {
            // Uses the bind path with 12313 instead of startService. It is rate-limited and errors
            // are mapped in the same way.
            bindPushService(12313);
        } else {
            DebugLog.warn(
                    StringDecoder._se_v1("").intern(),
                    StringDecoder._se_v1("").intern());
        }
    }

    public void resumePush(JSONObject params) {
        if (isReady()) {
            sendCommand(12300, params);
        } else {
            DebugLog.warn(
                    StringDecoder._se_v1("").intern(),
                    StringDecoder._se_v1("").intern());
        }
    }

    public void setAppCredentials(String id, String key) {
        this.appId = id;
        this.appKey = key;
    }

    public void setBadgeCount(int count, JSONObject params) {
        if (isReady()) {
            // The count is sent as its decimal text in the extra, for example 5 becomes "5".
            sendRequest(12307, "" + count, params);
        } else {
            DebugLog.warn(
                    StringDecoder._se_v1("").intern(),
                    StringDecoder._se_v1("").intern());
        }
    }

    public void setResultCallback(ICallBackResultService callback) {
        this.resultCallback = callback;
    }

    public void setPushTime(List timeSlots, int startHour, int startMinute,
                            int endHour, int endMinute, JSONObject params) {
        if (isReady()) {
            // Checks for a non-empty slot list and a same-day range. For example, 8:30 to 22:00
            // passes. 9:30 to 9:15 fails because the hours are equal and the end minute is below
            // the start minute, and an end hour of 24 fails the 23 bound.
            if (timeSlots != null && timeSlots.size() > 0 &&
                    startHour >= 0 && startMinute >= 0 &&
                    endHour >= startHour && endHour <= 23 &&
                    (endHour > startHour || endMinute >= startMinute) && endMinute <= 59) {

                try {
                    JSONObject timeJson = new JSONObject();
                    timeJson.put(StringDecoder._se_v1("").intern(),
                            PushMessage.joinList(timeSlots));
                    timeJson.put(StringDecoder._se_v1("").intern(), startHour);
                    timeJson.put(StringDecoder._se_v1("").intern(), startMinute);
                    timeJson.put(StringDecoder._se_v1("").intern(), endHour);
                    timeJson.put(StringDecoder._se_v1("").intern(), endMinute);

                    // The time settings travel as the extra string, while params go into the data
                    // extra.
                    sendRequest(12298, timeJson.toString(), params);
                } catch (JSONException e) {
                    // A JSON failure is only logged, and no callback is invoked.
                    DebugLog.warn(StringDecoder._se_v1("").intern(),
                            e.getLocalizedMessage());
                }
            } else {
                // Invalid arguments throw only when the client is ready. An unready client reports
                // onSetPushTime(-2, ...) without checking the arguments at all.
                throw new IllegalArgumentException(
                        StringDecoder._se_v1("").intern());
            }
        } else if (getResultCallback() != null) {
            getResultCallback().onSetPushTime(-2,
                    StringDecoder._se_v1("").intern());
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Overwrites the credentials, context and callback before unregistering, so the unRegister
     * result reaches the new callback.
     */
    public void reset(Context context, String appId, String appKey,
                      JSONObject params,
                      ICallBackResultService callback) {
        this.appId = appId;
        this.appKey = appKey;
        this.context = context.getApplicationContext();
        this.resultCallback = callback;
        unRegister(params);
    }

    public void unRegister(JSONObject params) {
        if (hasContext()) {
            sendCommand(12290, params);
        } else if (getResultCallback() != null) {
            // Reports onUnRegister(-2) without a context. Note that -2 is also what mapErrorCode
            // gives for 12290.
            getResultCallback().onUnRegister(-2);
        }
    }

    public void bindPushService(final int command) {
        if (isRequestRateLimited(command)) {
            ICallBackResultService callback = this.resultCallback;
            if (callback != null) {
                callback.onError(mapErrorCode(command),
                        StringDecoder._se_v1("").intern());
            }
            return;
        }

        // The Intent is final so the anonymous connection can read its extras later.
        final Intent intent = buildIntent(command, "", null);

        // Hands the request extras to the bound service once, then unbinds.
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                Bundle bundle = new Bundle();
                // buildIntent always puts extras, so getExtras is non-null here.
                bundle.putAll(intent.getExtras());
                try {
                    remote.PushCommandService.Stub.asInterface(binder).execute(bundle);
                } catch (Exception e) {
                    DebugLog.debug(StringDecoder._se_v1("").intern() + e);
                }
                // The service is unbound after a single execute call, even when that call threw,
                // so the connection is not held open.
                HeytapPushClient.this.context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        // BIND_AUTO_CREATE starts the service if it is not already running, so the command does
        // not depend on it running beforehand.
        this.context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    // More than two calls of the same command within a second are rejected, except 12291 and 12312.
    public boolean isRequestRateLimited(int requestCode) {
        // The call is recorded before the exemption test, so exempt codes are counted too, even
        // though they are never rejected. A third call in one window gives count 3 > 2 and is
        // limited.
        Lease lease = recordRequest(requestCode);
        return requestCode != 12291 &&
                requestCode != 12312 &&
                lease.getCount() > 2;
    }

    public void getPushSwitchStatus(JSONObject params) {
        if (isReady()) {
            sendCommand(12308, params);
        } else {
            DebugLog.warn(
                    StringDecoder._se_v1("").intern(),
                    StringDecoder._se_v1("").intern());
        }
    }

    public void setNotificationSwitch(JSONObject params) {
        if (hasContext()) {
            sendCommand(12311, params);
        } else {
            DebugLog.warn(
                    StringDecoder._se_v1("").intern(),
                    StringDecoder._se_v1("").intern());
        }
    }

    public void bindSetNotificationCallback(ISetAppNotificationCallBackService callback) {
        // The callback is stored before the request goes out, so any answer can find it through
        // getSetNotificationCallback.
        if (hasContext()) {
            this.setNotificationCallback = callback;
            sendCommand(12317, null);
        } else if (callback != null) {
            callback.onSetAppNotificationSwitch(-2);
        }
    }

    public void replaceSetNotificationCallback(ISetAppNotificationCallBackService callback) {
        // Stores the callback like bindSetNotificationCallback but sends 12316 instead of 12317.
        if (hasContext()) {
            this.setNotificationCallback = callback;
            sendCommand(12316, null);
        } else if (callback != null) {
            callback.onSetAppNotificationSwitch(-2);
        }
    }

    public void setGetNotificationCallback(IGetAppNotificationCallBackService callback) {
        if (hasContext()) {
            // Stored before sending 12318. Without a context, onGetAppNotificationSwitch(-2, 0)
            // goes to the given callback.
            this.getNotificationCallback = callback;
            sendCommand(12318, null);
        } else if (callback != null) {
            callback.onGetAppNotificationSwitch(-2, 0);
        }
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Each known command code gets its own negative error code, and any other code gives 0. For
     * example, 12307 gives -6 and 12318 gives -17.
     */
    public int mapErrorCode(int commandCode) {
        switch (commandCode) {
            case 12289: return -1;
            case 12290: return -2;
            case 12291: return -14;
            case 12298: return -11;
            case 12299: return -3;
            case 12300: return -4;
            case 12306: return -10;
            case 12307: return -6;
            case 12308: return -7;
            case 12309: return -5;
            case 12310: return -8;
            case 12311: return -9;
            case 12312: return -13;
            case 12313: return -12;
            case 12316: return -15;
            case 12317: return -16;
            case 12318: return -17;
            default: return 0;
        }
    }

    public String getServicePackage(Context context) {
        // Returns the cached value whenever it is set, so the context argument is used only on the
        // first resolution.
        if (SP_PACKAGE != null) {
            return SP_PACKAGE;
        }

        String pkg = findPushService(context);
        if (pkg == null) {
            // When no service is found, the package falls back to the decoded PACKAGE_KEY and
            // hasServicePackage is set false, which also makes getServiceAction use the ACTION_KEY
            // fallback.
            SP_PACKAGE = DeviceInfo.decode(PACKAGE_KEY);
            hasServicePackage = false;
            return SP_PACKAGE;
        }

        SP_PACKAGE = pkg;
        hasServicePackage = true;
        return pkg;
    }

    public void getNotificationStatus(JSONObject params) {
        // When not ready, onGetNotificationStatus(-2, 0) is reported instead of sending 12309.
        if (isReady()) {
            sendCommand(12309, params);
        } else if (getResultCallback() != null) {
            getResultCallback().onGetNotificationStatus(-2, 0);
        }
    }

    public List getPushHandlers() {
        return this.pushHandlers;
    }

    public List getServiceHandlers() {
        return this.serviceHandlers;
    }

    public ICallBackResultService getResultCallback() {
        return this.resultCallback;
    }

    public IGetAppNotificationCallBackService getGetNotificationCallback() {
        return this.getNotificationCallback;
    }
}
