package app.connection;

import android.content.Intent;

/** A command between the client and the push service app, carried in an intent under its request code. */
public abstract class IntentAction {
    public static final String EXTRA_COMMAND = "command";
    private final int requestCode;

    protected IntentAction(int requestCode) {
        this.requestCode = requestCode;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    // The intent for the given package that carries this command and its fields.
    public final Intent toIntent(String packageName) {
        Intent intent = new Intent();
        intent.setPackage(packageName);
        intent.putExtra(EXTRA_COMMAND, requestCode);
        writeTo(intent);
        return intent;
    }

    protected void writeTo(Intent intent) {
    }

    protected void readFrom(Intent intent) {
    }
}
