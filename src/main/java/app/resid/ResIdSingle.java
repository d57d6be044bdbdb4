/*
 * Holds one resource ID constant, assigned once in a static initializer.
 */
package app.resid;

public abstract class ResIdSingle {
    public static final int resId;

    static {
        resId = 2130968799;
    }
}
