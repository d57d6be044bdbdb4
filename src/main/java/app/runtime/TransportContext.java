/*
 * Pairs a backend name with a priority. Together the two identify a context, because equals and
 * hashCode both use both fields, so it can key maps and match a stored row.
 */
package app.runtime;

import java.util.Objects;

/** Where events go: a backend and a priority. Events are stored and sent per transport context. */
public final class TransportContext {
    private final String backendName;
    private final int priority;

    public TransportContext(String backendName, int priority) {
        // A null backend name fails at once, which lets equals and hashCode use it without checks.
        this.backendName = Objects.requireNonNull(backendName);
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransportContext && backendName.equals(((TransportContext) o).backendName)
                && priority == ((TransportContext) o).priority;
    }

    @Override
    public int hashCode() {
        return backendName.hashCode() * 31 + priority;
    }
}
