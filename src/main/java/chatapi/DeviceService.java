/*
 * Retrofit interface for two device endpoints; each posts its JSONObject as the request body and
 * emits the server's CommonResponse through an RxJava Observable.
 */
package chatapi;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceService {
    @POST("user/device_token")
    Observable<CommonResponse> uploadToken(@Body JSONObject jsonObject);
    @POST("user/device_badge")
    Observable<CommonResponse> updateBadgeCount(@Body JSONObject jsonObject);
}
