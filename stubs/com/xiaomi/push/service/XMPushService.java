// Stand-in for the push service (XMPushService) of the push SDK: it takes the client's intents, both when started
// (onStartCommand) and when bound, as messages (what 17, the intent in obj) sent through its Messenger, and keeps them
// in received in the order they came.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XMPushService extends Service {
    public final List<Intent> received = new CopyOnWriteArrayList<>();

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 17 && message.obj instanceof Intent) {
                received.add((Intent) message.obj);
            }
        }
    });

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            this.received.add(intent);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.messenger.getBinder();
    }
}
