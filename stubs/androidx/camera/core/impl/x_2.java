// Stand-in for a CameraX camera configuration (obfuscated name x_2): i() is the set of features the
// configured cameras offer.
package androidx.camera.core.impl;

import java.util.Set;

public class x_2 {
    private final Set<Object> features;

    public x_2(Set<Object> features) {
        this.features = features;
    }

    public Set<Object> i() {
        return features;
    }
}
