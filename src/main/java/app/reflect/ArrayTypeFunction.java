package app.reflect;

import function.Mapper;

class ArrayTypeFunction implements Mapper {
    public static final ArrayTypeFunction INSTANCE;

    public ArrayTypeFunction() {
    }

    @Override
    public Object invoke(Object input) {
        kotlin.reflect.jvm.internal.impl.builtins.i_2 processedObject;
        processedObject = (kotlin.reflect.jvm.internal.impl.builtins.i_2) input;
        return BuiltInMappers.ArrayTypeMapper.map(processedObject);
    }

    static {
        ArrayTypeFunction instance = new ArrayTypeFunction();
        INSTANCE = instance;
    }
}
