package app.chat;

/** The chat that a menu or dialog acts on; the dialog holders only pass it on. */
public class ChatContext {
}
