package handler;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.mode.BaseMode;

import app.context.HeytapPushClient;
import app.push.message.PushMessage;

// Results of the push commands (status = command, errorCode = response code, url = content) for ICallBackResultService.
public class CommandServiceHandler implements ServiceHandler {
    @Override
    public void process(Context context, BaseMode message) {
        if (!(message instanceof PushMessage)) {
            return;
        }
        PushMessage result = (PushMessage) message;
        HeytapPushClient client = HeytapPushClient.getInstance();
        int code = result.getErrorCode();
        if (result.getStatus() == 12289 && code == 0) {
            client.setToken(result.getUrl());
        }
        ICallBackResultService callback = client.getResultCallback();
        if (callback == null) {
            return;
        }
        switch (result.getStatus()) {
            case 12289:
                callback.onRegister(code, result.getUrl());
                break;
            case 12290:
                callback.onUnRegister(code);
                break;
            case 12298:
                callback.onSetPushTime(code, result.getUrl());
                break;
            case 12306:
                callback.onGetPushStatus(code, toInt(result.getUrl()));
                break;
            case 12309:
                callback.onGetNotificationStatus(code, toInt(result.getUrl()));
                break;
            case 12299:
            case 12300:
            case 12307:
            case 12308:
            case 12310:
            case 12311:
            case 12313:
                if (code != 0) {
                    callback.onError(client.mapErrorCode(result.getStatus()), result.getUrl());
                }
                break;
            default:
                break;
        }
    }

    static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
