// Stand-in for the Heytap push SDK's ICallBackResultService: the app's callback for the push service's command results.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onSetPushTime(int responseCode, String pushTime);

    void onError(int errorCode, String message);
}
