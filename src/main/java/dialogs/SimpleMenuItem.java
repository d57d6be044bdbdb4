/*
 * Menu item set up with only a click listener; other inherited fields stay at defaults.
 */
package dialogs;

public class SimpleMenuItem extends MenuItem {
    public SimpleMenuItem(ClickListener listener) {
        this.listener = listener;
    }
}
