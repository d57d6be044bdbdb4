/*
 * State for one toggleable row: text, id, count, its view and a listener told the new checked
 * state and channel.
 */
package dialogs;

import android.view.View;

import app.chat.ChatContext;

public class RowItem {
    public boolean checked;
    public boolean enabled;
    public String text;
    public int id;
    public int count;
    public View view;
    public RowListener listener;
    public interface RowListener {
        void onToggle(boolean checked, ChatContext channel);
    }
    /**
     * checked and enabled are not set here, so both start false.
     */
    public RowItem(String text, int id, int count, View view, RowListener listener) {
        this.text = text;
        this.id = id;
        this.count = count;
        this.view = view;
        this.listener = listener;
    }
}
