/*
 * Pairs a ChatContext with an integer index in one mutable holder.
 */
package dialogs;

import app.chat.ChatContext;

public class IndexedChannel {
    public ChatContext channel;
    public int index;
    public IndexedChannel(ChatContext channel, int index) {
        this.channel = channel;
        this.index = index;
    }
}
