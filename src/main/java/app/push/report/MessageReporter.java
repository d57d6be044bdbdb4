package app.push.report;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.DataMessage;

import stats.StatsReporter;

// Reports a received push message (its event, ids and type) to the push service's statistics.
public class MessageReporter {
    public static void report(Context context, String event, DataMessage message) {
        StatsReporter.send(context, new Intent().putExtra("event", event)
                .putExtra("messageID", message.getMessageID())
                .putExtra("taskID", message.getTaskID())
                .putExtra("messagePackage", message.getAppPackage())
                .putExtra("messageType", message.getType()));
    }
}
