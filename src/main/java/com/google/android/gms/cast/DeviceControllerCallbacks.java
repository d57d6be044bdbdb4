package com.google.android.gms.cast;

import apkmanager.stringen.v1.H5d5ace47;

import com.google.android.gms.common.api.Status;

final class DeviceControllerCallbacks extends com.google.android.gms.cast.internal.DeviceControllerListenerStub {
    final CastDeviceController controller;

    DeviceControllerCallbacks(CastDeviceController owner) {
        this.controller = owner;
    }

    public final void onSendMessageFailure(String namespace, long requestId, int statusCode) {
        CastDeviceController.completeRequest(this.controller, requestId, statusCode);
    }

    public final void onApplicationConnectionSuccess(ApplicationMetadata metadata, String applicationStatus, String sessionId, boolean wasLaunched) {
        CastDeviceController.setApplicationMetadata(this.controller, metadata);
        CastDeviceController.setApplicationStatusText(this.controller, applicationStatus);
        com.google.android.gms.cast.internal.ApplicationConnectionResultImpl result = new com.google.android.gms.cast.internal.ApplicationConnectionResultImpl(new Status(0),
                metadata, applicationStatus, sessionId, wasLaunched);
        CastDeviceController.completeApplicationConnection(this.controller, result);
    }

    public final void onApplicationStatusChanged(com.google.android.gms.cast.internal.ApplicationStatus status) {
        CastDeviceController.getHandler(this.controller).post(new ApplicationStatusRunnable(this, status));
    }

    public final void onSendMessageSuccess(String namespace, long requestId) {
        CastDeviceController.completeRequest(this.controller, requestId, 0);
    }

    public final void onApplicationConnectionFailure(int code) {
        CastDeviceController.onApplicationConnectionFailure(this.controller, code);
    }

    public final void onConnectionSuspended(int code) {
        CastDeviceController.getHandler(this.controller).post(new ConnectionSuspendedRunnable(this, code));
    }

    public final void onDeviceStatusChanged(com.google.android.gms.cast.internal.DeviceStatus update) {
        CastDeviceController.getHandler(this.controller).post(new DeviceStatusRunnable(this, update));
    }

    public final void onApplicationDisconnected(int code) {
        CastDeviceController.getHandler(this.controller).post(new ApplicationDisconnectedRunnable(this, code));
    }

    public final void onBinaryMessageReceived(String namespace, byte[] message) {
        com.google.android.gms.cast.internal.Logger logger = CastDeviceController.getLogger();
        Object[] objArr = {namespace, Integer.valueOf(message.length)};
        logger.d(H5d5ace47._se_v1("").intern(), objArr);
    }

    public final void onStatusReceived(String applicationStatus, double volume, boolean muted) {
        com.google.android.gms.cast.internal.Logger logger = CastDeviceController.getLogger();
        Object[] objArr = new Object[0];
        logger.d(H5d5ace47._se_v1("").intern(), objArr);
    }

    public final void j(int code) {
        CastDeviceController.completeStopApplication(this.controller, code);
    }

    public final void onApplicationStopped(int code) {
        CastDeviceController.completeStopApplication(this.controller, code);
        if (CastDeviceController.getCastListener(this.controller) != null) {
            CastDeviceController.getHandler(this.controller).post(new ApplicationStoppedRunnable(this, code));
        }
    }

    public final void l(int code) {
        CastDeviceController.completeStopApplication(this.controller, code);
    }

    public final void onDisconnected(int code) {
        CastDeviceController.getHandler(this.controller).post(new DisconnectedRunnable(this, code));
    }

    public final void onMessageReceived(String namespace, String message) {
        com.google.android.gms.cast.internal.Logger logger = CastDeviceController.getLogger();
        Object[] objArr = {namespace, message};
        logger.d(H5d5ace47._se_v1("").intern(), objArr);
        CastDeviceController.getHandler(this.controller).post(new MessageReceivedRunnable(this, namespace, message));
    }
}
