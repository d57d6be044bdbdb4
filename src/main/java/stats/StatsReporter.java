package stats;

import android.content.Context;
import android.content.Intent;

import app.context.HeytapPushClient;
import app.crypto2.DebugLog;

// Sends the push client's statistics (its start, the messages it received) to the push service.
public class StatsReporter {
    public void report(Context context) {
        send(context, new Intent().putExtra("event", "init")
                .putExtra("sdkVersion", HeytapPushClient.getVersionCode()));
    }

    public static void send(Context context, Intent stats) {
        HeytapPushClient client = HeytapPushClient.getInstance();
        stats.setAction(client.getServiceAction(context));
        stats.setPackage(client.getServicePackage(context));
        stats.putExtra("appPackage", context.getPackageName());
        try {
            context.startService(stats);
        } catch (Exception e) {
            DebugLog.error(e.toString());
        }
    }
}
