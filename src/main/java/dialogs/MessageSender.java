/*
 * Bundles what a send needs: the activity, the text, a byte type code and the recipient list,
 * stored as given without copying.
 */
package dialogs;

import android.app.Activity;

import java.util.List;

public class MessageSender {
    public List recipients;
    public Activity activity;
    public String content;
    public byte type;
    public MessageSender(Activity activity, String content, byte type, List recipients) {
        this.recipients = recipients;
        this.activity = activity;
        this.content = content;
        this.type = type;
    }
}
