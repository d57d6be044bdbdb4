/*
 * Adapts DescriptorMappers.nameOf to Mapper, casting each input to JvmMethodDescriptor; INSTANCE
 * holds one shared instance.
 */
package app.reflect;

import function.Mapper;

class NameMapper implements Mapper {
    public static final NameMapper INSTANCE;

    public NameMapper() {
    }

    @Override
    public Object invoke(Object input) {
        return DescriptorMappers.nameOf((kotlin.reflect.jvm.internal.impl.descriptors.JvmMethodDescriptor) input);
    }

    static {
        INSTANCE = new NameMapper();
    }
}
