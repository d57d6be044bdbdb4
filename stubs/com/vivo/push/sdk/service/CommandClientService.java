// Stand-in for the vivo push SDK's receiving service: the push service app starts it with its answers and
// messages, and it hands each intent on to the client, app.connection.ClientManager.
package com.vivo.push.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.connection.ClientManager;

public class CommandClientService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ClientManager.getInstance().dispatchIntent(intent, null);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
