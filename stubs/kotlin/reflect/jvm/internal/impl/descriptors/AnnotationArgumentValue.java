// Stand-in for kotlin-reflect's annotation argument descriptor: a constant value.
package kotlin.reflect.jvm.internal.impl.descriptors;

public final class AnnotationArgumentValue {
    public final Object value;

    public AnnotationArgumentValue(Object value) {
        this.value = value;
    }
}
