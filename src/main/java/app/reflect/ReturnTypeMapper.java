/*
 * Adapts DescriptorMappers.returnTypeOf to Mapper, casting each input to JvmMethodDescriptor;
 * INSTANCE holds one shared instance.
 */
package app.reflect;

import function.Mapper;

class ReturnTypeMapper implements Mapper {
    public static final ReturnTypeMapper INSTANCE;

    public ReturnTypeMapper() {
    }

    @Override
    public Object invoke(Object input) {
        return DescriptorMappers.returnTypeOf((kotlin.reflect.jvm.internal.impl.descriptors.JvmMethodDescriptor) input);
    }

    static {
        INSTANCE = new ReturnTypeMapper();
    }
}
