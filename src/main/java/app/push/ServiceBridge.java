/*
 * Singleton that delivers intents to a service, either with startService or through a bound
 * Messenger. On the bound path, an intent is sent at once when a Messenger is held, queued while a
 * bind is in progress, or used to start a new bind that BridgeConnection completes by flushing the
 * queue. serviceEnabled records at construction whether BuildInfo.IS_GLOBAL is false and the
 * package named by the decoded string has version code 104 or higher.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.DeviceCheck;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class ServiceBridge {
    private static ServiceBridge instance;
    private Context context;
    List pendingMessages;
    private boolean serviceEnabled;
    Messenger serviceMessenger;
    private Messenger replyMessenger;
    boolean connecting;

    private ServiceBridge(Context context) {
        this.serviceEnabled = false;
        this.pendingMessages = new ArrayList();
        this.connecting = false;
        this.context = context.getApplicationContext();
        this.replyMessenger = new Messenger(new MessageHandler(this, Looper.getMainLooper()));
        if (isServiceVersionSupported()) {
            AppLogger.info(StringDecoder._se_v1("").intern());
            this.serviceEnabled = true;
        }
    }

    private Message createMessage(Intent intent) {
        Message msg = Message.obtain();
        msg.what = 17;
        msg.obj = intent;
        return msg;
    }

    public static ServiceBridge getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceBridge(context);
        }
        return instance;
    }

    private synchronized void sendViaService(Intent intent) {
        // While a bind is pending, messages are queued with a cap of 50: if 50 are already queued,
        // the oldest is dropped before the new one is added.
        if (this.connecting) {
            Message msg = createMessage(intent);
            if (this.pendingMessages.size() >= 50) {
                this.pendingMessages.remove(0);
            }
            this.pendingMessages.add(msg);
        } else if (this.serviceMessenger == null) {
            // Binds using the very intent being delivered, and resets the queue to hold only this
            // message until BridgeConnection sends it.
            this.context.bindService(intent, new BridgeConnection(this), Context.BIND_AUTO_CREATE);
            this.connecting = true;
            this.pendingMessages.clear();
            Message msg = createMessage(intent);
            this.pendingMessages.add(msg);
        } else {
            Message msg = createMessage(intent);
            try {
                this.serviceMessenger.send(msg);
            } catch (RemoteException e) {
                // Clearing the Messenger and the connecting flag makes the next call bind again.
                // The rethrown runtime exception reaches dispatch, which logs it and returns
                // false.
                this.serviceMessenger = null;
                this.connecting = false;
                throw e.rethrowAsRuntimeException();
            }
        }
    }

    private boolean isServiceVersionSupported() {
        if (com.xiaomi.push.BuildInfo.IS_GLOBAL) {
            return false;
        }
        PackageManager pm = this.context.getPackageManager();
        try {
            // A missing package raises NameNotFoundException, which is caught below and returns
            // false.
            PackageInfo pi = pm.getPackageInfo(StringDecoder._se_v1("").intern(), PackageManager.GET_SERVICES);
            if (pi == null) {
                return false;
            }
            return pi.versionCode >= 104;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean dispatch(Intent intent) {
        try {
            // When DeviceCheck reports true or the API level is below O, startService is used
            // directly; otherwise the bound path is taken. Any exception from either path is
            // logged and reported as false.
            if (DeviceCheck.isXiaomi() || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                this.context.startService(intent);
            } else {
                sendViaService(intent);
            }
            return true;
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }
}
