// Stand-in for Play services' RegistrationMethods (obfuscated name f): the register and unregister calls of a
// listener holder; built by a_2 (f: holder, b: register, e: unregister, c: features, d: method key).
package com.google.android.gms.common.api.internal;

import gmsapi.ClientCall;

public final class f_2 {
    public final c_2 holder;
    public final ClientCall register;
    public final ClientCall unregister;

    private f_2(c_2 holder, ClientCall register, ClientCall unregister) {
        this.holder = holder;
        this.register = register;
        this.unregister = unregister;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static final class a_2 {
        private c_2 holder;
        private ClientCall register;
        private ClientCall unregister;

        public a_2 f(c_2 holder) {
            this.holder = holder;
            return this;
        }

        public a_2 b(ClientCall register) {
            this.register = register;
            return this;
        }

        public a_2 e(ClientCall unregister) {
            this.unregister = unregister;
            return this;
        }

        /**
         * This stub ignores the features, and d ignores the method key, whereas Play services'
         * RegistrationMethods builder keeps both for the registration it builds.
         */
        public a_2 c(com.google.android.gms.common.Feature... features) {
            return this;
        }

        public a_2 d(int methodKey) {
            return this;
        }

        public f_2 a() {
            com.google.android.gms.common.internal.n_2.l(register, "Must set register function");
            com.google.android.gms.common.internal.n_2.l(unregister, "Must set unregister function");
            com.google.android.gms.common.internal.n_2.l(holder, "Must set holder");
            return new f_2(holder, register, unregister);
        }
    }
}
