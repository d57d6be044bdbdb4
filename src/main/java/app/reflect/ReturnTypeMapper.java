package app.reflect;

import function.Mapper;

class ReturnTypeMapper implements Mapper {
    public static final ReturnTypeMapper INSTANCE;

    public ReturnTypeMapper() {
    }

    @Override
    public Object invoke(Object input) {
        kotlin.reflect.jvm.internal.impl.descriptors.w_2 processedObject = (kotlin.reflect.jvm.internal.impl.descriptors.w_2) input;
        return DescriptorMappers.returnTypeOf(processedObject);
    }

    static {
        ReturnTypeMapper instance = new ReturnTypeMapper();
        INSTANCE = instance;
    }
}
