/*
 * Couples a list of messages with the ResultHolder to notify.
 */
package dialogs;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import java.util.ArrayList;
import java.util.List;

public class MessageBatch {
    public ResultHolder resultListener;
    public List messages;
    public MessageBatch(ResultHolder resultListener, List messages) {
        this.resultListener = resultListener;
        this.messages = messages;
    }
    /**
     * Wraps one message content in a new ArrayList, so this batch owns a mutable single-element
     * list.
     */
    public MessageBatch(ResultHolder resultListener, WKMessageContent messageContent) {
        this.resultListener = resultListener;
        this.messages = new ArrayList<>();
        this.messages.add(messageContent);
    }
}
