// Stand-in for Play services' ListenerHolder (obfuscated name c): a listener and its key (a_2, b()).
package com.google.android.gms.common.api.internal;

public final class c_2 {
    private final a_2 key;

    public c_2(Object listener) {
        this.key = new a_2(listener);
    }

    public a_2 b() {
        return key;
    }

    /** ListenerKey: equal for the same listener. */
    public static final class a_2 {
        private final Object listener;

        a_2(Object listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a_2 && ((a_2) o).listener == listener;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener);
        }
    }
}
