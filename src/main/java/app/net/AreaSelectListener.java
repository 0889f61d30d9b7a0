package app.net;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

/**
 * The client requests are made with: its settings (ClientConfig) and the OkHttpClient the calls
 * run on. post runs a callback on the main thread.
 */
public class AreaSelectListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final ClientConfig config;
    public final OkHttpClient okHttpClient;

    public AreaSelectListener(ClientConfig config, OkHttpClient okHttpClient) {
        this.config = config;
        this.okHttpClient = okHttpClient;
    }

    public ClientConfig getConfig() {
        return config;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
