/*
 * Exposes one int resource id, assigned in a static initializer.
 */
package app.resources;

public abstract class ResourceIds {

    public static final int resId;

    static {
        resId = 2131952546;
    }
}
