/*
 * Integer constants named as layout ids, for use across the app.
 */
package app.core;

public abstract class LayoutIds {

    public static final int mainLayout = 0x7F030003;

    public static final int secondaryLayout = 0x7F030004;

}
