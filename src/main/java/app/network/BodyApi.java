/*
 * Retrofit service that posts a given body to a per-call path and emits the BodyEntity response.
 * The path is not percent-encoded again because encoded is true.
 */
package app.network;

import io.reactivex.Observable;

import com.dallanex.livedetect.bean.BodyEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BodyApi {
    @POST("{suffix_Url}")
    Observable<BodyEntity> postRequest(@Path(value = "suffix_Url", encoded = true) String suffix_Url,
                                       @Body RequestBody requestBody);
}
