package app.config2;

import android.content.Context;

public interface NotifyLayoutAdapter {
    int getMessageType();

    int getNotifyMode();

    int getVersion();

    void init(Context context);
}
