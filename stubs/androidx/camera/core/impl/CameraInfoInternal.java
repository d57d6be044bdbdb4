// Stand-in for CameraX's CameraInfoInternal: getSupportedFeatures() is the set of features the
// camera offers.
package androidx.camera.core.impl;

import java.util.Set;

public class CameraInfoInternal {
    private final Set<Object> features;

    public CameraInfoInternal(Set<Object> features) {
        this.features = features;
    }

    public Set<Object> getSupportedFeatures() {
        return features;
    }
}
