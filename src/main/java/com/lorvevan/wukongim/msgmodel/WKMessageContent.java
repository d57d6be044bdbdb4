package com.lorvevan.wukongim.msgmodel;

/** The content of one IM message; a text message shows its text. */
public class WKMessageContent {
    public String content;

    public String getDisplayContent() {
        return content;
    }
}
