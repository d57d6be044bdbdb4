/*
 * Carries what a notification showed into the intent that fires when it is tapped. The constructor
 * keeps the package name, message id and payload, and writeToIntent copies them into the intent
 * under the EXTRA_ keys, where readers of that intent find them again.
 */
package app.model;

import android.content.Intent;

import app.task.NotifyPayload;

/** What a notification showed, written into its tap intent: the package, the message id and the payload's texts. */
public final class Snapshot {
    public static final String EXTRA_PACKAGE = "snapshot_package";
    public static final String EXTRA_MESSAGE_ID = "snapshot_message_id";
    public static final String EXTRA_TITLE = "snapshot_title";
    public static final String EXTRA_CONTENT = "snapshot_content";
    public static final String EXTRA_SUBTITLE = "snapshot_subtitle";
    private final String packageName;
    private final long messageId;
    private final NotifyPayload payload;

    public Snapshot(String packageName, long messageId, NotifyPayload payload) {
        this.packageName = packageName;
        this.messageId = messageId;
        this.payload = payload;
    }

    public void writeToIntent(Intent intent) {
        intent.putExtra(EXTRA_PACKAGE, packageName);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        // With no payload, only the package and the message id are written, so a reader finds no
        // title, content or subtitle extras.
        if (payload != null) {
            intent.putExtra(EXTRA_TITLE, payload.getTicker());
            intent.putExtra(EXTRA_CONTENT, payload.getContent());
            intent.putExtra(EXTRA_SUBTITLE, payload.getSubtitle());
        }
    }
}
