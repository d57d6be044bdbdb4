/*
 * Adapts BuiltInMappers.ArrayTypeMapper.map to Mapper by casting each input to BuiltInType;
 * INSTANCE holds a shared instance with no state.
 */
package app.reflect;

import function.Mapper;

class ArrayTypeFunction implements Mapper {
    public static final ArrayTypeFunction INSTANCE;

    public ArrayTypeFunction() {
    }

    @Override
    public Object invoke(Object input) {
        return BuiltInMappers.ArrayTypeMapper.map((kotlin.reflect.jvm.internal.impl.builtins.BuiltInType) input);
    }

    static {
        INSTANCE = new ArrayTypeFunction();
    }
}
