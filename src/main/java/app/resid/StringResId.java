/*
 * Holds one string resource ID constant, assigned once in a static initializer.
 */
package app.resid;

public abstract class StringResId {
    public static final int resId;

    static {
        resId = 2132017444;
    }
}
