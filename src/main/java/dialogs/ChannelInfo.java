/*
 * Mutable holder pairing a channel ID string with its ChatContext.
 */
package dialogs;

import app.chat.ChatContext;

public class ChannelInfo {
    public String channelId;
    public ChatContext channel;
    public ChannelInfo(String channelId, ChatContext channel) {
        this.channelId = channelId;
        this.channel = channel;
    }
}
