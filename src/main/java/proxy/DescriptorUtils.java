package proxy;

import kotlin.reflect.jvm.internal.impl.descriptors.AnnotationArgumentValue;

/** Reads the constant value an annotation argument descriptor holds. */
final class DescriptorUtils {
    private DescriptorUtils() {
    }

    static Object toValue(AnnotationArgumentValue descriptor) {
        return descriptor.value;
    }
}
