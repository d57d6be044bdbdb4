/*
 * Base for menu items; subclasses fill these public fields as needed.
 */
package dialogs;

public abstract class MenuItem {
    public String title;
    public int itemId;
    public String subtitle;
    public ClickListener listener;
    public interface ClickListener {
        void onClick();
    }
}
