package app.reflect;

import function.Mapper;

class NameMapper implements Mapper {
    public static final NameMapper INSTANCE;

    public NameMapper() {
    }

    @Override
    public Object invoke(Object input) {
        kotlin.reflect.jvm.internal.impl.descriptors.w_2 processedObject = (kotlin.reflect.jvm.internal.impl.descriptors.w_2) input;
        return DescriptorMappers.nameOf(processedObject);
    }

    static {
        NameMapper instance = new NameMapper();
        INSTANCE = instance;
    }
}
