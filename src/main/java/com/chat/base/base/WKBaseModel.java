/*
 * Builds Retrofit API services on the configured API URL and runs calls on the IO scheduler,
 * passing their results or failures to a ResultCallback. One shared Retrofit instance is made on
 * first use and dropped when HostNotifier reports a change, so the next service is built on the
 * new URL.
 */
package com.chat.base.base;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.chat.base.config.ChatConfig;

import app.domain.HostNotifier;
import app.domain.ResultCallback;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/** Base of the API models: Retrofit services on the configured API URL, and calls that end in a callback. */
public class WKBaseModel {
    /**
     * Guarded by the class lock, since reset and createService are both synchronized.
     */
    private static Retrofit retrofit;

    static {
        // The listener is registered once, when the class is loaded.
        HostNotifier.getInstance().addListener(WKBaseModel::reset);
    }

    private static synchronized void reset() {
        retrofit = null;
    }

    public static synchronized <T> T createService(Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ChatConfig.apiUrl)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        // Services created before a reset keep the old Retrofit instance and its old URL.
        return retrofit.create(service);
    }

    protected <T> void request(Observable<T> observable, ResultCallback<T> callback) {
        // No observeOn is set, so the callbacks run on an IO thread, not the main thread.
        observable.subscribeOn(Schedulers.io()).subscribe(callback::onSuccess, e -> {
            // Non-HTTP failures, such as a lost connection, report code 0; an HTTP error reports
            // its status, for example 404.
            int code = e instanceof HttpException ? ((HttpException) e).code() : 0;
            callback.onFail(code, e.getMessage());
        });
    }
}
