/*
 * View ids from R, assigned in a static initializer when the class loads.
 */
package app.styleable;

public abstract class ViewIds {
    public static final int firstId;
    public static final int secondId;

    static {
        firstId = R.id.someTextView;
        secondId = R.id.someLinearLayout;
    }
}
