// Stand-in for kotlin-reflect's annotation argument descriptor (obfuscated descriptors.d_2): a constant value.
package kotlin.reflect.jvm.internal.impl.descriptors;

public final class d_2 {
    public final Object value;

    public d_2(Object value) {
        this.value = value;
    }
}
