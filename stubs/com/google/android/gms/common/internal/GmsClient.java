// Stand-in for Play services' GmsClient: binds the Play services app's service for the action getStartServiceAction()
// (the extras of getGetServiceRequestExtraArgs() on the intent) and hands the binder to createServiceInterface() as
// the service interface getService(). The calls queued while it binds run once the binding answers; without a
// service they fail, as getService() refuses.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public abstract class GmsClient implements Api.Client {
    /** The Play services app that hosts the services. */
    public static final String HOST_PACKAGE = "com.google.android.gms";

    private final Context context;
    private final Handler handler;
    private final int serviceId;
    private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    private final GoogleApiClient.OnConnectionFailedListener failedListener;
    private final List<Runnable> pending = new ArrayList<>();
    private IInterface service;
    private boolean binding;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = createServiceInterface(binder);
            binding = false;
            if (service != null && connectionCallbacks != null) {
                connectionCallbacks.onConnected(null);
            } else if (service == null && failedListener != null) {
                failedListener.onConnectionFailed(8);
            }
            runPending();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            if (connectionCallbacks != null) {
                connectionCallbacks.onConnectionSuspended(1);
            }
        }
    };

    protected GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }

    /** The lowest Play services version the API needs. */
    public int getMinApkVersion() {
        return 0;
    }

    /** The action of the service to bind. */
    protected abstract String getStartServiceAction();

    /** The descriptor of the service interface. */
    protected abstract String getServiceDescriptor();

    /** Whether the service is looked up by its features. */
    protected boolean getUseDynamicLookup() {
        return false;
    }

    /** The features the service offers. */
    public com.google.android.gms.common.Feature[] getApiFeatures() {
        return new com.google.android.gms.common.Feature[0];
    }

    /** The service interface over the binder. */
    protected abstract IInterface createServiceInterface(IBinder binder);

    /** Extra arguments for the service. */
    protected Bundle getGetServiceRequestExtraArgs() {
        return null;
    }

    public int getServiceId() {
        return serviceId;
    }

    public Context getContext() {
        return context;
    }

    /** The connected service. */
    public final IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public void connect(Runnable onConnected) {
        pending.add(onConnected);
        if (service != null) {
            runPending();
            return;
        }
        if (binding) {
            return;
        }
        Intent intent = new Intent(getStartServiceAction()).setPackage(HOST_PACKAGE);
        Bundle extras = getGetServiceRequestExtraArgs();
        if (extras != null) {
            intent.putExtras(extras);
        }
        binding = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!binding) {
            handler.post(this::runPending);
        }
    }

    @Override
    public void disconnect() {
        if (service != null || binding) {
            context.unbindService(connection);
        }
        service = null;
        binding = false;
    }

    private void runPending() {
        List<Runnable> runs = new ArrayList<>(pending);
        pending.clear();
        for (Runnable run : runs) {
            run.run();
        }
    }
}
