/*
 * Forwards broadcast intents to a Handler. Each of three recognised actions, identified by
 * constants from StringDecoder, becomes a Message whose what code is 101, 102 or 103 and whose obj
 * is the intent's extras Bundle. Intents with any other action, or with no extras, are dropped, so
 * the handler only ever receives non-null Bundles. The messages are handled on whatever thread the
 * handler passed to the constructor is bound to.
 */
package com.huawei.hms.availableupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.ui.SafeIntent;

public class ActionForwardReceiver extends BroadcastReceiver
{
    /**
     * Receives every forwarded message. It must be non-null before a matching broadcast arrives,
     * because onReceive dereferences it without a check.
     */
    public Handler handler;
    
    public ActionForwardReceiver(final Handler handler) {
        this.handler = handler;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }
        final SafeIntent safeIntent = new SafeIntent(intent);
        final String action = safeIntent.getAction();
        // The three branches are tested in order and only the first match sends a message. If two
        // constants were equal, only code 101 would ever be sent.
        if (StringDecoder._se_v1("").intern().equals(action)) {
            final Bundle extras = safeIntent.getExtras();
            if (extras != null) {
                final Message message = new Message();
                message.what = 101;
                message.obj = extras;
                this.handler.sendMessage(message);
            }
        }
        else if (StringDecoder._se_v1("").intern().equals(action)) {
            final Bundle extras = safeIntent.getExtras();
            if (extras != null) {
                final Message message = new Message();
                message.what = 102;
                message.obj = extras;
                this.handler.sendMessage(message);
            }
        }
        else if (StringDecoder._se_v1("").intern().equals(action)) {
            final Bundle extras = safeIntent.getExtras();
            if (extras != null) {
                final Message message = new Message();
                message.what = 103;
                message.obj = extras;
                this.handler.sendMessage(message);
            }
        }
    }
}
