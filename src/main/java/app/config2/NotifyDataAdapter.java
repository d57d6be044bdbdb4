package app.config2;

import android.content.Context;

import notify.NotifyPayload;

public interface NotifyDataAdapter {
    int getMessageType();

    int getVersion();

    int handleMessage(NotifyPayload notifyPayload);

    void init(Context context);
}
