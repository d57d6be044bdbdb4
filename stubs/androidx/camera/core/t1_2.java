// Stand-in for a CameraX camera description (obfuscated name t1_2): the features a camera must have (h)
// and those it may have (g).
package androidx.camera.core;

import java.util.Collection;

public class t1_2 {
    private final Collection<Object> required;
    private final Collection<Object> optional;

    public t1_2(Collection<Object> required, Collection<Object> optional) {
        this.required = required;
        this.optional = optional;
    }

    public Collection<Object> h() {
        return required;
    }

    public Collection<Object> g() {
        return optional;
    }

    @Override
    public String toString() {
        return required + "/" + optional;
    }
}
