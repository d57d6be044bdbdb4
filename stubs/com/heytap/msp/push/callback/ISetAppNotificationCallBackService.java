// Stand-in for the Heytap push SDK's ISetAppNotificationCallBackService: result of switching the app's notifications.
package com.heytap.msp.push.callback;

public interface ISetAppNotificationCallBackService {
    void onSetAppNotificationSwitch(int responseCode);
}
