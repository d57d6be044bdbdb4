/*
 * Singleton that reports device state to the chat server: the badge count, and the push token with
 * its device ID and flag. Each method builds a fastjson body, gets a DeviceService proxy from
 * WKBaseModel.createService and passes the call to the inherited request with a callback. Both
 * return without sending when their precondition fails: no login token for the badge, push
 * disabled for the token.
 */
package chatapi;

import android.text.TextUtils;
import android.util.Log;

import apkmanager.stringen.v1.StringDecoder;

import app.badge.BadgeHelper;
import app.domain.ResultCallback;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.PushConfig;
import com.chat.base.net.entity.CommonResponse;

public class DeviceModel extends WKBaseModel {
    private DeviceModel() {
    }
    /**
     * The holder class defers building the instance until getInstance first runs, and class
     * initialization makes that happen once.
     */
    private static abstract class InstanceHolder {
        static final DeviceModel instance = new DeviceModel();
    }
    public static DeviceModel getInstance() {
        return InstanceHolder.instance;
    }
    public void updateBadge(int num) {
        if (TextUtils.isEmpty(AppConfig.getInstance().getToken())) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode("").intern(), num);
        // Both callbacks are empty, so a failed badge update is dropped with no retry or log.
        request(WKBaseModel.createService(DeviceService.class).updateBadgeCount(jsonObject), new ResultCallback<>() {
            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onSuccess(CommonResponse data) {
            }
        });
    }
    public void uploadDeviceToken(String token, String deviceId, String deviceFlag) {
        if (!PushConfig.isPushEnabled()) return;
        JSONObject jsonObject = new JSONObject();
        // With no flag given, the first matching vendor check picks one; if none matches, the
        // empty or null flag is sent as is.
        if (TextUtils.isEmpty(deviceFlag)) {
            if (BadgeHelper.isVendorOne()) {
                deviceFlag = StringDecoder.decode("").intern();
            } else if (BadgeHelper.isVendorTwo()) {
                deviceFlag = StringDecoder.decode("").intern();
            } else if (BadgeHelper.isVendorThree()) {
                deviceFlag = StringDecoder.decode("").intern();
            } else if (BadgeHelper.isVendorFour()) {
                deviceFlag = StringDecoder.decode("").intern();
            }
        }
        jsonObject.put(StringDecoder.decode("").intern(), token);
        jsonObject.put(StringDecoder.decode("").intern(), deviceFlag);
        jsonObject.put(StringDecoder.decode("").intern(), deviceId);
        request(createService(DeviceService.class).uploadToken(jsonObject), new ResultCallback<>() {
            @Override
            public void onFail(int code, String message) {
            }

            @Override
            public void onSuccess(CommonResponse data) {
                // Logs only the response status, at error level.
                Log.e(StringDecoder.decode("").intern(), data.status + "");
            }
        });
    }
}
