package app.reflect;

import function.Mapper;

class NullableTypeFunction implements Mapper {
    public static final NullableTypeFunction INSTANCE;

    public NullableTypeFunction() {
    }

    @Override
    public Object invoke(Object input) {
        kotlin.reflect.jvm.internal.impl.builtins.i_2 processedObject;
        processedObject = (kotlin.reflect.jvm.internal.impl.builtins.i_2) input;
        return BuiltInMappers.NullableTypeMapper.map(processedObject);
    }

    static {
        NullableTypeFunction instance = new NullableTypeFunction();
        INSTANCE = instance;
    }
}
