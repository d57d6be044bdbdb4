package app.action;

import app.connection.BaseCommand;
import app.connection.IntentAction;
import app.dispatch.Callback;

/** A command that handles what the push service sent, then tells the client app's callback. */
public abstract class BaseAction extends BaseCommand {
    protected Callback callback;

    public BaseAction(IntentAction intent) {
        super(intent);
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }
}
