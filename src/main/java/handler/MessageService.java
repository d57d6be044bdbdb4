package handler;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.BaseMode;

import java.util.List;

import app.context.HeytapPushClient;
import app.push.parse.ModeDispatcher;

// The app's receiving service: the push service starts it with its messages and command results, which it parses
// and hands to HeytapPushClient's service handlers.
public class MessageService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        List modes = ModeDispatcher.dispatchIntent(getApplicationContext(), intent);
        if (modes != null) {
            for (Object mode : modes) {
                for (Object handler : HeytapPushClient.getInstance().getServiceHandlers()) {
                    ((ServiceHandler) handler).process(this, (BaseMode) mode);
                }
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
