/*
 * Adapts BuiltInMappers.NullableTypeMapper.map to Mapper by casting each input to BuiltInType;
 * INSTANCE holds a shared instance with no state.
 */
package app.reflect;

import function.Mapper;

class NullableTypeFunction implements Mapper {
    public static final NullableTypeFunction INSTANCE;

    public NullableTypeFunction() {
    }

    @Override
    public Object invoke(Object input) {
        return BuiltInMappers.NullableTypeMapper.map((kotlin.reflect.jvm.internal.impl.builtins.BuiltInType) input);
    }

    static {
        INSTANCE = new NullableTypeFunction();
    }
}
