package app.dispatch;

import android.content.Context;

import app.connection.IntentAction;

/** The client app's receiver of what the push service sends: told each incoming command once its action has run. */
public interface Callback {
    void onResult(Context context, IntentAction action);
}
