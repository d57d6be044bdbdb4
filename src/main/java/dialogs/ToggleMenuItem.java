/*
 * Menu item with a checked state starting false and its own ToggleListener; the constructor leaves
 * the inherited click listener and title null.
 */
package dialogs;

public class ToggleMenuItem extends MenuItem {
    public boolean checked = false;
    public ToggleListener toggleListener;
    public interface ToggleListener {
        void onClick();
    }
    public ToggleMenuItem(int itemId, String subtitle, ToggleListener toggleListener) {
        this.itemId = itemId;
        this.subtitle = subtitle;
        this.toggleListener = toggleListener;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
