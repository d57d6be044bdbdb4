package app.error;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class JDK7PlatformImplementationsTest {
    @Test
    public void attachesTheSuppressedException() {
        Throwable cause = new IllegalStateException("cause");
        Throwable other = new RuntimeException("other");
        new JDK7PlatformImplementations() {
        }.addSuppressed(cause, other);
        assertArrayEquals(new Throwable[]{other}, cause.getSuppressed());
    }
}
