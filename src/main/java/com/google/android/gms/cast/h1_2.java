package com.google.android.gms.cast;

import apkmanager.stringen.v1.H5d5ace47;

import com.google.android.gms.common.api.Status;

final class h1_2 extends com.google.android.gms.cast.internal.j_2 {
    final i1_2 a;

    h1_2(i1_2 owner) {
        this.a = owner;
    }

    public final void A(String str, long id, int code) {
        i1_2.D(this.a, id, code);
    }

    public final void B0(d_2 metadata, String str, String str2, boolean flag) {
        i1_2.c0(this.a, metadata);
        i1_2.d0(this.a, str);
        com.google.android.gms.cast.internal.i0 result = new com.google.android.gms.cast.internal.i0(new Status(0),
                metadata, str, str2, flag);
        i1_2.C(this.a, result);
    }

    public final void E0(com.google.android.gms.cast.internal.c_2 status) {
        i1_2.W(this.a).post(new b1_2(this, status));
    }

    public final void I0(String str, long id) {
        i1_2.D(this.a, id, 0);
    }

    public final void K(int code) {
        i1_2.B(this.a, code);
    }

    public final void N0(int code) {
        i1_2.W(this.a).post(new g1(this, code));
    }

    public final void P0(com.google.android.gms.cast.internal.e_2 update) {
        i1_2.W(this.a).post(new a1_2(this, update));
    }

    public final void S(int code) {
        i1_2.W(this.a).post(new d1_2(this, code));
    }

    public final void T0(String str, byte[] bytes) {
        com.google.android.gms.cast.internal.Logger logger = i1_2.Z();
        Object[] objArr = {str, Integer.valueOf(bytes.length)};
        logger.a(H5d5ace47._se_v1("").intern(), objArr);
    }

    public final void U(String str, double value, boolean flag) {
        com.google.android.gms.cast.internal.Logger logger = i1_2.Z();
        Object[] objArr = new Object[0];
        logger.a(H5d5ace47._se_v1("").intern(), objArr);
    }

    public final void j(int code) {
        i1_2.E(this.a, code);
    }

    public final void k(int code) {
        i1_2.E(this.a, code);
        if (i1_2.X(this.a) != null) {
            i1_2.W(this.a).post(new f1_2(this, code));
        }
    }

    public final void l(int code) {
        i1_2.E(this.a, code);
    }

    public final void s(int code) {
        i1_2.W(this.a).post(new c1_2(this, code));
    }

    public final void w0(String str, String str2) {
        com.google.android.gms.cast.internal.Logger logger = i1_2.Z();
        Object[] objArr = {str, str2};
        logger.a(H5d5ace47._se_v1("").intern(), objArr);
        i1_2.W(this.a).post(new e1_2(this, str, str2));
    }
}
