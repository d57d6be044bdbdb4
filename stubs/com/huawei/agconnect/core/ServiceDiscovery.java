// Stand-in for AGConnect core's ServiceDiscovery: the service whose manifest meta-data names the service
// registrars (key: class name, optionally with a priority; value: the registrar marker). It serves nothing.
package com.huawei.agconnect.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ServiceDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
