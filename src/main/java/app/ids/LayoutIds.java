/*
 * Holds one static int constant in an abstract class with no other members.
 */
package app.ids;

public abstract class LayoutIds {
    public static final int mainLayout = 2131558748;
}
