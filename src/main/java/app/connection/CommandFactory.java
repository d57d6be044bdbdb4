package app.connection;

import android.content.Intent;

import app.action.BaseAction;

/** Maps an incoming intent to its command, an incoming command to its action, and an outgoing one to its sender. */
public interface CommandFactory {
    IntentAction parse(Intent intent);

    BaseAction getResult(IntentAction action);

    BaseCommand getCommand(IntentAction action);
}
