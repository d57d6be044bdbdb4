package app.model;

import android.content.Intent;

import app.connection.IntentAction;

/** A command that waits for the push service's answer: the answer carries back its request id and a state code. */
public abstract class TrackedRecord extends IntentAction {
    public static final String EXTRA_REQUEST_ID = "request_id";
    public static final String EXTRA_STATE = "state";
    private String requestId;
    private int state;

    protected TrackedRecord(int requestCode) {
        super(requestCode);
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final int getState() {
        return state;
    }

    @Override
    protected void writeTo(Intent intent) {
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        intent.putExtra(EXTRA_STATE, state);
    }

    @Override
    protected void readFrom(Intent intent) {
        requestId = intent.getStringExtra(EXTRA_REQUEST_ID);
        state = intent.getIntExtra(EXTRA_STATE, -1);
    }
}
