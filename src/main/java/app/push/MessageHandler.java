/*
 * Main-looper Handler behind ServiceBridge's reply Messenger; it passes each message to the base
 * Handler, whose handleMessage does nothing.
 */
package app.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MessageHandler extends Handler {
    final ServiceBridge owner;

    MessageHandler(ServiceBridge serviceBridge, Looper looper) {
        super(looper);
        this.owner = serviceBridge;
    }
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
