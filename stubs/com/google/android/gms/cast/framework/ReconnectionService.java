// Stand-in for Play services Cast's ReconnectionService: the service that would rejoin a session; here it runs and does nothing.
package com.google.android.gms.cast.framework;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ReconnectionService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
