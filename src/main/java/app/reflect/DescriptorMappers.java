package app.reflect;

import kotlin.reflect.jvm.internal.impl.builtins.BuiltInType;
import kotlin.reflect.jvm.internal.impl.descriptors.JvmMethodDescriptor;

/** Reads a callable descriptor's name, return type and containing declaration. */
final class DescriptorMappers {
    private DescriptorMappers() {
    }

    static String nameOf(JvmMethodDescriptor descriptor) {
        return descriptor.method.getName();
    }

    /** A reference return type may be null; a primitive one may not. */
    static BuiltInType returnTypeOf(JvmMethodDescriptor descriptor) {
        Class<?> type = descriptor.method.getReturnType();
        return new BuiltInType(type, !type.isPrimitive());
    }

    static Class<?> containingDeclarationOf(JvmMethodDescriptor descriptor) {
        return descriptor.method.getDeclaringClass();
    }
}
