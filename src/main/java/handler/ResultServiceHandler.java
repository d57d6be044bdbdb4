package handler;

import android.content.Context;

import com.heytap.msp.push.callback.IGetAppNotificationCallBackService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;
import com.heytap.msp.push.mode.BaseMode;

import app.context.HeytapPushClient;
import app.push.message.PushMessage;

// Results of the notification-switch commands for the app's notification callbacks.
public class ResultServiceHandler implements ServiceHandler {
    @Override
    public void process(Context context, BaseMode message) {
        if (!(message instanceof PushMessage)) {
            return;
        }
        PushMessage result = (PushMessage) message;
        ISetAppNotificationCallBackService setCallback = HeytapPushClient.getInstance().getSetNotificationCallback();
        IGetAppNotificationCallBackService getCallback = HeytapPushClient.getInstance().getGetNotificationCallback();
        int status = result.getStatus();
        if ((status == 12316 || status == 12317) && setCallback != null) {
            setCallback.onSetAppNotificationSwitch(result.getErrorCode());
        } else if (status == 12318 && getCallback != null) {
            getCallback.onGetAppNotificationSwitch(result.getErrorCode(), CommandServiceHandler.toInt(result.getUrl()));
        }
    }
}
