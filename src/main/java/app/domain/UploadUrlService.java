/*
 * Retrofit endpoint that takes its full URL per call and emits the parsed response as an
 * Observable.
 */
package app.domain;

import com.chat.base.net.entity.UploadFileUrl;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UploadUrlService {
    @GET
    Observable<UploadFileUrl> fetchUploadUrl(@Url String url);
}
