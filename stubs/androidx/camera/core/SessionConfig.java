// Stand-in for CameraX's SessionConfig: the features a session must have (its required feature group)
// and those it may have (its preferred feature group).
package androidx.camera.core;

import java.util.Collection;

public class SessionConfig {
    private final Collection<Object> required;
    private final Collection<Object> optional;

    public SessionConfig(Collection<Object> required, Collection<Object> optional) {
        this.required = required;
        this.optional = optional;
    }

    public Collection<Object> getRequiredFeatureGroup() {
        return required;
    }

    public Collection<Object> getPreferredFeatureGroup() {
        return optional;
    }

    @Override
    public String toString() {
        return required + "/" + optional;
    }
}
