/*
 * Base for commands that run on the worker thread. The constructor takes the IntentAction's
 * request code as the command id and captures the shared context from the ClientManager singleton.
 * run logs the intent unless it is a SettingRecord, then passes it to the subclass's execute
 * method. TaskDispatcher uses the id as the message code.
 */
package app.connection;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import app.config2.PushLog;
import app.model.SettingRecord;

public abstract class BaseCommand implements Runnable {

    private IntentAction intent;
    private int commandId = -1;
    public Context context;


    public BaseCommand(IntentAction intent) {
        this.intent = intent;
        commandId = intent.getRequestCode();
        // A negative request code is rejected, so getCommandId never returns the -1 default after
        // construction.
        if (commandId < 0) {
            throw new IllegalArgumentException(
                    StringDecoder._se_v1("").intern());
        }
        this.context = ClientManager.getInstance().getContext();
    }

    protected abstract void execute(IntentAction intent);

    public final int getCommandId() {
        return commandId;
    }

    @Override
    public final void run() {
        if (context != null && !(intent instanceof SettingRecord)) {
            String msg = StringDecoder._se_v1("").intern() + intent;
            PushLog.reportInfo(context, msg);
        }
        execute(intent);
    }

    @Override
    public String toString() {
        String baseStr = getClass().getSimpleName() + StringDecoder._se_v1("").intern();
        return baseStr + (intent == null ? StringDecoder._se_v1("").intern() : intent.toString())
                + StringDecoder._se_v1("").intern();
    }
}
