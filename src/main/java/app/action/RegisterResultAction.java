package app.action;

import app.connection.ClientManager;
import app.connection.IntentAction;
import app.model.RegisterRecord;

/** The push service's answer to a register record: settles the waiting request with the state and token. */
public final class RegisterResultAction extends BaseAction {
    public RegisterResultAction(IntentAction intent) {
        super(intent);
    }

    @Override
    protected void execute(IntentAction intent) {
        RegisterRecord record = (RegisterRecord) intent;
        ClientManager.getInstance().completeRequestWithArgs(record.getRequestId(), record.getState(), record.getToken());
        if (callback != null) {
            callback.onResult(context, record);
        }
    }
}
