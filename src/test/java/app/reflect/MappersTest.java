/*
 * Tests small function objects that describe a reflected method and map type descriptions. The i_2
 * values are read through their jvmClass and nullable fields, and the lookup functions return null
 * when no match exists.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import kotlin.reflect.jvm.internal.impl.builtins.i_2;
import kotlin.reflect.jvm.internal.impl.descriptors.w_2;

public class MappersTest {
    @Test
    public void describesACallable() throws Exception {
        // w_2 is built from String.length(), whose int return type should be reported as not
        // nullable.
        w_2 length = new w_2(String.class.getMethod("length"));
        assertEquals("length", NameMapper.INSTANCE.invoke(length));
        i_2 returned = (i_2) ReturnTypeMapper.INSTANCE.invoke(length);
        assertSame(int.class, returned.jvmClass);
        assertFalse(returned.nullable);
        // The Object.toString() case comes out nullable.
        assertTrue(((i_2) ReturnTypeMapper.INSTANCE.invoke(new w_2(Object.class.getMethod("toString")))).nullable);
        assertSame(String.class, ContainingDeclarationMapper.INSTANCE.invoke(length));
        // The resolver uses this test's class loader; a name it cannot load gives null and not an
        // exception.
        assertSame(String.class, new StringLookupFunction(new ClassResolver(getClass().getClassLoader())).invoke("java.lang.String"));
        assertNull(new StringLookupFunction(new ClassResolver(getClass().getClassLoader())).invoke("no.such.Type"));
    }

    @Test
    public void mapsArrayPrimitiveAndNullableTypes() {
        // Each function takes an i_2 and returns an i_2 or null.
        assertSame(int[].class, ((i_2) ArrayTypeFunction.INSTANCE.invoke(new i_2(int.class, false))).jvmClass);
        // A non-nullable Integer maps to int; a nullable Integer, or a type with no primitive form
        // such as String, maps to null.
        assertSame(int.class, ((i_2) PrimitiveTypeFunction.INSTANCE.invoke(new i_2(Integer.class, false))).jvmClass);
        assertNull(PrimitiveTypeFunction.INSTANCE.invoke(new i_2(Integer.class, true)));
        assertNull(PrimitiveTypeFunction.INSTANCE.invoke(new i_2(String.class, false)));
        // long becomes the boxed Long and is marked nullable.
        i_2 nullable = (i_2) NullableTypeFunction.INSTANCE.invoke(new i_2(long.class, false));
        assertSame(Long.class, nullable.jvmClass);
        assertTrue(nullable.nullable);
    }
}
