/*
 * Menu item with a tag, ID, subtitle and click listener; label, count and inherited title stay at
 * defaults.
 */
package dialogs;

public class TitledMenuItem extends MenuItem {
    public String tag;
    public String label;
    public int count;
    public TitledMenuItem(String tag, int itemId, String subtitle, ClickListener listener) {
        this.tag = tag;
        this.itemId = itemId;
        this.subtitle = subtitle;
        this.listener = listener;
    }
}
