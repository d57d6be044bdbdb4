package app.reflect;

import function.Mapper;

class ContainingDeclarationMapper implements Mapper {
    public static final ContainingDeclarationMapper INSTANCE;

    public ContainingDeclarationMapper() {
    }

    @Override
    public Object invoke(Object input) {
        kotlin.reflect.jvm.internal.impl.descriptors.w_2 processedObject = (kotlin.reflect.jvm.internal.impl.descriptors.w_2)input;
        return DescriptorMappers.containingDeclarationOf(processedObject);
    }

    static {
        ContainingDeclarationMapper instance = new ContainingDeclarationMapper();
        INSTANCE = instance;
    }
}
