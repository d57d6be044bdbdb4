package app.connection;

import android.content.Intent;

import app.config2.PushLog;
import app.config2.ProviderSelector;

/** Hands an outgoing command to the push service app, naming this client. */
final class ServiceCommand extends BaseCommand {
    public static final String EXTRA_CLIENT = "client";

    ServiceCommand(IntentAction intent) {
        super(intent);
    }

    @Override
    protected void execute(IntentAction intent) {
        String service = context == null ? null : ProviderSelector.getPushServicePackage(context);
        if (service == null) {
            PushLog.logError("ServiceCommand", "no push service for " + intent);
            return;
        }
        Intent message = intent.toIntent(service);
        message.putExtra(EXTRA_CLIENT, context.getPackageName());
        context.startService(message);
    }
}
