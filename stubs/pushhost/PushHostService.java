// Stand-in for the push service app on the device, the host of the Heytap-style push client (app.context.HeytapPushClient):
// its service takes the client's command intents and answers each with a command result sent to the app's receiving
// service; its command service (remote.PushCommandService) takes a command's extras through execute(bundle).
// The client's extra keys are hidden strings, "" at run time, so every field travels under the one key KEY; the client
// decrypts each field with a hidden key ("" at run time, which AES refuses), so the host sends its fields as plain text.
package pushhost;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import remote.PushCommandService;

public class PushHostService extends Service {
    public static final String KEY = "";
    public static final String RECEIVE_ACTION = "app.push.action.RECEIVE";
    /** Extras of the commands handed to the command service. */
    public static final List<Bundle> executed = new ArrayList<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            startService(reply(intent.getExtras()));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PushCommandService.Stub() {
            @Override
            public void execute(Bundle bundle) {
                executed.add(bundle);
                startService(reply(bundle));
            }
        };
    }

    /** The command result, written in the order the client reads it: type, command, response code, content. */
    public static Intent reply(Bundle command) {
        Object code = command.get(KEY);
        int cmd = code instanceof Integer ? (Integer) code : -1;
        Intent reply = new Intent(RECEIVE_ACTION).setPackage(command.getString(KEY));
        reply.putExtra(KEY, "4105");
        reply.putExtra(KEY, String.valueOf(cmd));
        reply.putExtra(KEY, cmd < 0 ? "-1" : "0");
        reply.putExtra(KEY, cmd == 12289 ? "token-" + Integer.toHexString(command.toString().hashCode()) : "0");
        return reply;
    }
}
