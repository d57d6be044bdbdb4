package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import kotlin.reflect.jvm.internal.impl.builtins.BuiltInType;
import kotlin.reflect.jvm.internal.impl.descriptors.JvmMethodDescriptor;

public class MappersTest {
    @Test
    public void describesACallable() throws Exception {
        JvmMethodDescriptor length = new JvmMethodDescriptor(String.class.getMethod("length"));
        assertEquals("length", NameMapper.INSTANCE.invoke(length));
        BuiltInType returned = (BuiltInType) ReturnTypeMapper.INSTANCE.invoke(length);
        assertSame(int.class, returned.jvmClass);
        assertFalse(returned.nullable);
        assertTrue(((BuiltInType) ReturnTypeMapper.INSTANCE.invoke(new JvmMethodDescriptor(Object.class.getMethod("toString")))).nullable);
        assertSame(String.class, ContainingDeclarationMapper.INSTANCE.invoke(length));
        assertSame(String.class, new StringLookupFunction(new ClassResolver(getClass().getClassLoader())).invoke("java.lang.String"));
        assertNull(new StringLookupFunction(new ClassResolver(getClass().getClassLoader())).invoke("no.such.Type"));
    }

    @Test
    public void mapsArrayPrimitiveAndNullableTypes() {
        assertSame(int[].class, ((BuiltInType) ArrayTypeFunction.INSTANCE.invoke(new BuiltInType(int.class, false))).jvmClass);
        assertSame(int.class, ((BuiltInType) PrimitiveTypeFunction.INSTANCE.invoke(new BuiltInType(Integer.class, false))).jvmClass);
        assertNull(PrimitiveTypeFunction.INSTANCE.invoke(new BuiltInType(Integer.class, true)));
        assertNull(PrimitiveTypeFunction.INSTANCE.invoke(new BuiltInType(String.class, false)));
        BuiltInType nullable = (BuiltInType) NullableTypeFunction.INSTANCE.invoke(new BuiltInType(long.class, false));
        assertSame(Long.class, nullable.jvmClass);
        assertTrue(nullable.nullable);
    }
}
