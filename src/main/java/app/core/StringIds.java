/*
 * Four integer constants named as text resource ids, shared across the app.
 */
package app.core;

public abstract class StringIds {

    public static final int textRes1 = 0x7F120002;

    public static final int textRes2 = 0x7F120005;

    public static final int textRes3 = 0x7F12000D;

    public static final int textRes4 = 0x7F12000E;

}
