/*
 * Plain holder pairing a channel ID with its ChatContext; both fields are public and mutable.
 */
package dialogs;

import app.chat.ChatContext;

public class ChannelEntry {
    public String channelId;
    public ChatContext channel;
    public ChannelEntry(String channelId, ChatContext channel) {
        this.channelId = channelId;
        this.channel = channel;
    }
}
