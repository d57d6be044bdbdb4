package chatres;

import app.R;

/** The row layout of ConversationAdapter, as its R value. */
public abstract class LayoutIds {
    public static final int globalMessageItem = R.layout.global_message_item;
}
