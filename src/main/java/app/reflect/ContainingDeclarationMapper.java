/*
 * Adapts DescriptorMappers.containingDeclarationOf to Mapper by casting each input to
 * JvmMethodDescriptor; input of another type throws ClassCastException. INSTANCE holds one shared
 * instance.
 */
package app.reflect;

import function.Mapper;

class ContainingDeclarationMapper implements Mapper {
    public static final ContainingDeclarationMapper INSTANCE;

    public ContainingDeclarationMapper() {
    }

    @Override
    public Object invoke(Object input) {
        return DescriptorMappers.containingDeclarationOf((kotlin.reflect.jvm.internal.impl.descriptors.JvmMethodDescriptor) input);
    }

    static {
        INSTANCE = new ContainingDeclarationMapper();
    }
}
