package app.reflect;

import java.lang.reflect.Array;

import kotlin.reflect.jvm.internal.impl.builtins.BuiltInType;

/** Maps a built-in type to its array, primitive and nullable forms. */
final class BuiltInMappers {
    private static final Class<?>[] PRIMITIVES = {boolean.class, byte.class, char.class, short.class, int.class, long.class, float.class, double.class};
    private static final Class<?>[] BOXES = {Boolean.class, Byte.class, Character.class, Short.class, Integer.class, Long.class, Float.class, Double.class};

    private BuiltInMappers() {
    }

    private static int indexOf(Class<?>[] classes, Class<?> type) {
        for (int i = 0; i < classes.length; i++) {
            if (classes[i] == type) return i;
        }
        return -1;
    }

    static final class ArrayTypeMapper {
        /** The array type whose elements are of the given type. */
        static BuiltInType map(BuiltInType type) {
            return new BuiltInType(Array.newInstance(type.jvmClass, 0).getClass(), false);
        }
    }

    static final class PrimitiveTypeMapper {
        /** The primitive form of a non-nullable number, char or boolean type; null for any other. */
        static BuiltInType map(BuiltInType type) {
            if (type.nullable) return null;
            if (type.jvmClass.isPrimitive()) return type;
            int i = indexOf(BOXES, type.jvmClass);
            return i < 0 ? null : new BuiltInType(PRIMITIVES[i], false);
        }
    }

    static final class NullableTypeMapper {
        /** The nullable form of a type: a primitive is boxed. */
        static BuiltInType map(BuiltInType type) {
            int i = indexOf(PRIMITIVES, type.jvmClass);
            return new BuiltInType(i < 0 ? type.jvmClass : BOXES[i], true);
        }
    }
}
