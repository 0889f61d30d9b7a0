/*
 * Builds one shared Retrofit instance with RxJava2 call adapting, a Gson-backed JSON converter,
 * 30-second timeouts and no retry on connection failure.
 */
package app.network;

import app.converter.JsonConverterFactory;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {

    public static final int defaultMode =  0;
    public Retrofit retrofit;

    static {
        new HashMap<String, String>();
    }

    public static class InstanceHolder {
        /**
         * Created on first access, when ApiConfig.baseUrl is read; that field must already hold a
         * valid URL, and later changes are not seen.
         */
        public static RetrofitClient instance = new RetrofitClient();
    }

    public RetrofitClient() {
        OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false).writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).build();

        retrofit = new Retrofit.Builder().client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new JsonConverterFactory(new Gson())).baseUrl(ApiConfig.baseUrl).build();

    }


}
