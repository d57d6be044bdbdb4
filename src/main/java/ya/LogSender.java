package ya;

import android.content.Context;
import android.content.Intent;

import app.config2.ProviderSelector;
import app.model.SettingRecord;

/** Sends a log record about a package to the push service app. */
public final class LogSender {
    public static final String EXTRA_SOURCE = "source";

    private LogSender() {
    }

    public static void send(Context context, SettingRecord record, String packageName) {
        String service = ProviderSelector.getPushServicePackage(context);
        if (service == null) {
            return;
        }
        Intent intent = record.toIntent(service);
        intent.putExtra(EXTRA_SOURCE, packageName);
        context.startService(intent);
    }
}
