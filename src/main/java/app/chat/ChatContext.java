package app.chat;

/** The channel that a chat screen's dialogs act on. */
public class ChatContext {
}
