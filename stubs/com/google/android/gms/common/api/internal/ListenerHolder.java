// Stand-in for Play services' ListenerHolder: a listener and its key (ListenerKey, getListenerKey()).
package com.google.android.gms.common.api.internal;

public final class ListenerHolder {
    private final ListenerKey key;

    public ListenerHolder(Object listener) {
        this.key = new ListenerKey(listener);
    }

    public ListenerKey getListenerKey() {
        return key;
    }

    /** ListenerKey: equal for the same listener. */
    public static final class ListenerKey {
        private final Object listener;

        ListenerKey(Object listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ListenerKey && ((ListenerKey) o).listener == listener;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener);
        }
    }
}
