/*
 * Wraps a single name string in a mutable public field.
 */
package dialogs;

public class NamedValue {
    public String name;
    public NamedValue(String name) {
        this.name = name;
    }
}
