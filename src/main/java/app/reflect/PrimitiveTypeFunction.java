package app.reflect;

import function.Mapper;

class PrimitiveTypeFunction implements Mapper {
    public static final PrimitiveTypeFunction INSTANCE;

    public PrimitiveTypeFunction() {
    }

    @Override
    public Object invoke(Object input) {
        kotlin.reflect.jvm.internal.impl.builtins.i_2 processedObject;
        processedObject = (kotlin.reflect.jvm.internal.impl.builtins.i_2) input;
        return BuiltInMappers.PrimitiveTypeMapper.map(processedObject);
    }

    static {
        PrimitiveTypeFunction instance = new PrimitiveTypeFunction();
        INSTANCE = instance;
    }
}
