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
            final Bundle extras2 = safeIntent.getExtras();
            if (extras2 != null) {
                final Message message2 = new Message();
                message2.what = 102;
                message2.obj = extras2;
                this.handler.sendMessage(message2);
            }
        }
        else if (StringDecoder._se_v1("").intern().equals(action)) {
            final Bundle extras3 = safeIntent.getExtras();
            if (extras3 != null) {
                final Message message3 = new Message();
                message3.what = 103;
                message3.obj = extras3;
                this.handler.sendMessage(message3);
            }
        }
    }
}
