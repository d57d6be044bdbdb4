/*
 * Turns intents from the push service into command records and decides what follows. parse builds
 * the record from its command code, and getResult yields an action only for register answers.
 * getCommand sends the three known record types to the push service through a ServiceCommand. Any
 * other type gets null.
 */
package app.connection;

import android.content.Intent;

import app.action.BaseAction;
import app.action.RegisterResultAction;
import app.model.AckRecord;
import app.model.RegisterRecord;
import app.model.SettingRecord;

/** The command factory: request codes to records, the push service's answers to actions, and records to the service. */
final class RequestRouter implements CommandFactory {
    @Override
    public IntentAction parse(Intent intent) {
        if (intent == null) {
            return null;
        }
        IntentAction action;
        // A missing command extra reads as -1, which matches no case, so the intent is ignored.
        switch (intent.getIntExtra(IntentAction.EXTRA_COMMAND, -1)) {
            case AckRecord.CODE:
                action = new AckRecord();
                break;
            case RegisterRecord.CODE:
                // These arguments are placeholders; readFrom below overwrites the register flag
                // and the package from the intent.
                action = new RegisterRecord(true, null);
                break;
            case SettingRecord.CODE:
                action = new SettingRecord();
                break;
            default:
                return null;
        }
        action.readFrom(intent);
        return action;
    }

    @Override
    public BaseAction getResult(IntentAction action) {
        if (action instanceof RegisterRecord) {
            return new RegisterResultAction(action);
        }
        return null;
    }

    @Override
    public BaseCommand getCommand(IntentAction action) {
        if (action instanceof AckRecord || action instanceof RegisterRecord || action instanceof SettingRecord) {
            return new ServiceCommand(action);
        }
        return null;
    }
}
