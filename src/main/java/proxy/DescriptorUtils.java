package proxy;

import kotlin.reflect.jvm.internal.impl.descriptors.d_2;

/** Reads the constant value an annotation argument descriptor holds. */
final class DescriptorUtils {
    private DescriptorUtils() {
    }

    static Object toValue(d_2 descriptor) {
        return descriptor.value;
    }
}
