/*
 * Menu item with a name and a callback receiving a ChatContext; the constructor leaves the
 * inherited title and listener null.
 */
package dialogs;

import app.chat.ChatContext;

public class NamedMenuItem extends MenuItem {
    public String name;
    public ItemCallback callback;
    public interface ItemCallback {
        void onItem(ChatContext channel);
    }
    public NamedMenuItem(String name, int itemId, String subtitle, ItemCallback callback) {
        this.name = name;
        this.itemId = itemId;
        this.subtitle = subtitle;
        this.callback = callback;
    }
}
