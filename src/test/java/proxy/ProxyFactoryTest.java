/*
 * Checks that ProxyFactory builds, from a map of member names to values, an annotation instance
 * that behaves like one the runtime makes. Its members return the given values, equals, hashCode
 * and toString agree with the real annotation on Tagged, and unknown member names are rejected.
 */
package proxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProxyFactoryTest {
    /**
     * Runtime retention lets Tagged.class.getAnnotation return a real instance to compare against.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Tag {
        String name();

        int[] values();
    }

    @Tag(name = "x", values = {1, 2})
    static class Tagged {
    }

    private static Tag tag(String name, int... values) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", name);
        // The int[] from the varargs is passed in as the value of the array member, so the
        // equality checks must compare the array's contents.
        map.put("values", values);
        return ProxyFactory.createAnnotationInstance(Tag.class, map);
    }

    @Test
    public void buildsAnAnnotationInstance() {
        Tag real = Tagged.class.getAnnotation(Tag.class);
        Tag made = tag("x", 1, 2);
        assertEquals("x", made.name());
        assertArrayEquals(new int[]{1, 2}, made.values());
        assertEquals(Tag.class, made.annotationType());
        // Equality is checked in both directions, and the hash codes must match, as the Annotation
        // contract requires of equal instances.
        assertTrue(made.equals(real));
        assertTrue(real.equals(made));
        assertEquals(real.hashCode(), made.hashCode());
        assertEquals("@proxy.ProxyFactoryTest.Tag(name=x, values=[1, 2])", made.toString());
    }

    @Test
    public void differsWhenAValueDiffers() {
        Tag real = Tagged.class.getAnnotation(Tag.class);
        assertNotEquals(tag("x", 1, 3), real);
        assertNotEquals(tag("y", 1, 2), real);
        // Comparing with an object that is not an annotation must give false.
        assertNotEquals(tag("x", 1, 2), "x");
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAnUnknownMember() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("colour", "red");
        ProxyFactory.createAnnotationInstance(Tag.class, map);
    }
}
