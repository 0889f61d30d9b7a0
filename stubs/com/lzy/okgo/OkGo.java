/*
 * Stand-in for OkGo 3.0.4 (com.lzy.net:okgo), which is not served here: a small working
 * replacement over OkHttp 3, with only the members the app calls. Written from the app's callers.
 */
package com.lzy.okgo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Holds the OkHttpClient every request runs on (a default one unless another is set). */
public final class OkGo {
    public static final long DEFAULT_MILLISECONDS = 60000;

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .build();
        }
        return okHttpClient;
    }

    public synchronized OkGo setOkHttpClient(OkHttpClient client) {
        this.okHttpClient = client;
        return this;
    }
}
