package handler;

import android.content.Context;

import com.heytap.msp.push.mode.BaseMode;

// Takes a message that the push service delivered to the app and hands its result to the app's callbacks.
public interface ServiceHandler {
    void process(Context context, BaseMode message);
}
