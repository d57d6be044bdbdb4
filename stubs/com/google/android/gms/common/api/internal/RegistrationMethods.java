// Stand-in for Play services' RegistrationMethods: the register and unregister calls of a
// listener holder; built by its Builder.
package com.google.android.gms.common.api.internal;

import gmsapi.RemoteCall;

public final class RegistrationMethods {
    public final ListenerHolder holder;
    public final RemoteCall register;
    public final RemoteCall unregister;

    private RegistrationMethods(ListenerHolder holder, RemoteCall register, RemoteCall unregister) {
        this.holder = holder;
        this.register = register;
        this.unregister = unregister;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ListenerHolder holder;
        private RemoteCall register;
        private RemoteCall unregister;

        public Builder withHolder(ListenerHolder holder) {
            this.holder = holder;
            return this;
        }

        public Builder register(RemoteCall register) {
            this.register = register;
            return this;
        }

        public Builder unregister(RemoteCall unregister) {
            this.unregister = unregister;
            return this;
        }

        public Builder setFeatures(com.google.android.gms.common.Feature... features) {
            return this;
        }

        public Builder setMethodKey(int methodKey) {
            return this;
        }

        public RegistrationMethods build() {
            com.google.android.gms.common.internal.Preconditions.checkNotNull(register, "Must set register function");
            com.google.android.gms.common.internal.Preconditions.checkNotNull(unregister, "Must set unregister function");
            com.google.android.gms.common.internal.Preconditions.checkNotNull(holder, "Must set holder");
            return new RegistrationMethods(holder, register, unregister);
        }
    }
}
