/*
 * Offers a static method with an empty body, so calling it does nothing.
 */
package app.push;

public abstract class NoopHelper {
    public static void noop() {}
}
