package com.chat.base.entity;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

/** A message found by a search across conversations. */
public class GlobalMessage {
    public String from_uid;
    public long timestamp;
    public WKMessageContent messageModel;

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public WKMessageContent getMessageModel() {
        return messageModel;
    }
}
