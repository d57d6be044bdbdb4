/*
 * Single integer constant named as a miscellaneous resource id.
 */
package app.core;

public abstract class MiscIds {

    public static final int miscRes = 0x7F040002;
}
