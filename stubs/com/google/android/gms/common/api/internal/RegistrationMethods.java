// Stand-in for Play services' RegistrationMethods: the register and unregister calls of a
// listener holder; built by Builder (f: holder, b: register, e: unregister, c: features, d: method key).
package com.google.android.gms.common.api.internal;

import gmsapi.ClientCall;

public final class RegistrationMethods {
    public final ListenerHolder holder;
    public final ClientCall register;
    public final ClientCall unregister;

    private RegistrationMethods(ListenerHolder holder, ClientCall register, ClientCall unregister) {
        this.holder = holder;
        this.register = register;
        this.unregister = unregister;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private ListenerHolder holder;
        private ClientCall register;
        private ClientCall unregister;

        public Builder f(ListenerHolder holder) {
            this.holder = holder;
            return this;
        }

        public Builder b(ClientCall register) {
            this.register = register;
            return this;
        }

        public Builder e(ClientCall unregister) {
            this.unregister = unregister;
            return this;
        }

        public Builder c(com.google.android.gms.common.Feature... features) {
            return this;
        }

        public Builder d(int methodKey) {
            return this;
        }

        public RegistrationMethods a() {
            com.google.android.gms.common.internal.Preconditions.checkNotNull(register, "Must set register function");
            com.google.android.gms.common.internal.Preconditions.checkNotNull(unregister, "Must set unregister function");
            com.google.android.gms.common.internal.Preconditions.checkNotNull(holder, "Must set holder");
            return new RegistrationMethods(holder, register, unregister);
        }
    }
}
