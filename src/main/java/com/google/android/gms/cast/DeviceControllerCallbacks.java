package com.google.android.gms.cast;

import apkmanager.stringen.v1.H5d5ace47;

import com.google.android.gms.common.api.Status;

final class DeviceControllerCallbacks extends com.google.android.gms.cast.internal.DeviceControllerListenerStub {
    final CastDeviceController a;

    DeviceControllerCallbacks(CastDeviceController owner) {
        this.a = owner;
    }

    public final void A(String str, long id, int code) {
        CastDeviceController.D(this.a, id, code);
    }

    public final void B0(ApplicationMetadata metadata, String str, String str2, boolean flag) {
        CastDeviceController.c0(this.a, metadata);
        CastDeviceController.d0(this.a, str);
        com.google.android.gms.cast.internal.ApplicationConnectionResultImpl result = new com.google.android.gms.cast.internal.ApplicationConnectionResultImpl(new Status(0),
                metadata, str, str2, flag);
        CastDeviceController.C(this.a, result);
    }

    public final void E0(com.google.android.gms.cast.internal.ApplicationStatus status) {
        CastDeviceController.W(this.a).post(new ApplicationStatusRunnable(this, status));
    }

    public final void I0(String str, long id) {
        CastDeviceController.D(this.a, id, 0);
    }

    public final void K(int code) {
        CastDeviceController.B(this.a, code);
    }

    public final void N0(int code) {
        CastDeviceController.W(this.a).post(new ConnectionSuspendedRunnable(this, code));
    }

    public final void P0(com.google.android.gms.cast.internal.DeviceStatus update) {
        CastDeviceController.W(this.a).post(new DeviceStatusRunnable(this, update));
    }

    public final void S(int code) {
        CastDeviceController.W(this.a).post(new ApplicationDisconnectedRunnable(this, code));
    }

    public final void T0(String str, byte[] bytes) {
        com.google.android.gms.cast.internal.Logger logger = CastDeviceController.Z();
        Object[] objArr = {str, Integer.valueOf(bytes.length)};
        logger.a(H5d5ace47._se_v1("").intern(), objArr);
    }

    public final void U(String str, double value, boolean flag) {
        com.google.android.gms.cast.internal.Logger logger = CastDeviceController.Z();
        Object[] objArr = new Object[0];
        logger.a(H5d5ace47._se_v1("").intern(), objArr);
    }

    public final void j(int code) {
        CastDeviceController.E(this.a, code);
    }

    public final void k(int code) {
        CastDeviceController.E(this.a, code);
        if (CastDeviceController.X(this.a) != null) {
            CastDeviceController.W(this.a).post(new ApplicationStoppedRunnable(this, code));
        }
    }

    public final void l(int code) {
        CastDeviceController.E(this.a, code);
    }

    public final void s(int code) {
        CastDeviceController.W(this.a).post(new DisconnectedRunnable(this, code));
    }

    public final void w0(String str, String str2) {
        com.google.android.gms.cast.internal.Logger logger = CastDeviceController.Z();
        Object[] objArr = {str, str2};
        logger.a(H5d5ace47._se_v1("").intern(), objArr);
        CastDeviceController.W(this.a).post(new MessageReceivedRunnable(this, str, str2));
    }
}
