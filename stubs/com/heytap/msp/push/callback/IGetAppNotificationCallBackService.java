// Stand-in for the Heytap push SDK's IGetAppNotificationCallBackService: result of reading the app's notification switch.
package com.heytap.msp.push.callback;

public interface IGetAppNotificationCallBackService {
    void onGetAppNotificationSwitch(int responseCode, int status);
}
