/*
 * Holds two resource ID constants, assigned once in a static initializer.
 */
package app.resid;

public abstract class ResIdPair {
    public static final int resIdFirst;
    public static final int resIdSecond;

    static {
        resIdFirst = 2131099707;
        resIdSecond = 2131099708;
    }
}
