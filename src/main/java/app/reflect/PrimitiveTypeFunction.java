/*
 * Adapts BuiltInMappers.PrimitiveTypeMapper.map to Mapper by casting each input to BuiltInType;
 * INSTANCE holds a shared instance with no state.
 */
package app.reflect;

import function.Mapper;

class PrimitiveTypeFunction implements Mapper {
    public static final PrimitiveTypeFunction INSTANCE;

    public PrimitiveTypeFunction() {
    }

    @Override
    public Object invoke(Object input) {
        return BuiltInMappers.PrimitiveTypeMapper.map((kotlin.reflect.jvm.internal.impl.builtins.BuiltInType) input);
    }

    static {
        INSTANCE = new PrimitiveTypeFunction();
    }
}
