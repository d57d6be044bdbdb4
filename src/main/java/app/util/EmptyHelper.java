/*
 * Offers a static no-op method for callers that need to do nothing.
 */
package app.util;

public abstract class EmptyHelper {

    public static void doNothing() {
        // Do nothing
    }
}
