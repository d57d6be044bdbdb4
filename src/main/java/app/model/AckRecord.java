package app.model;

import app.connection.IntentAction;

/** Tells the push service that a client has started (the sending command names the client package). */
public final class AckRecord extends IntentAction {
    public static final int CODE = 1;

    public AckRecord() {
        super(CODE);
    }
}
