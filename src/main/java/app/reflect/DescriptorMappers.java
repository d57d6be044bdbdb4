package app.reflect;

import kotlin.reflect.jvm.internal.impl.builtins.i_2;
import kotlin.reflect.jvm.internal.impl.descriptors.w_2;

/** Reads a callable descriptor's name, return type and containing declaration. */
final class DescriptorMappers {
    private DescriptorMappers() {
    }

    static String nameOf(w_2 descriptor) {
        return descriptor.method.getName();
    }

    /** A reference return type may be null; a primitive one may not. */
    static i_2 returnTypeOf(w_2 descriptor) {
        Class<?> type = descriptor.method.getReturnType();
        return new i_2(type, !type.isPrimitive());
    }

    static Class<?> containingDeclarationOf(w_2 descriptor) {
        return descriptor.method.getDeclaringClass();
    }
}
