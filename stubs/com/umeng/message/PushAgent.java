/*
 * Stand-in for PushAgent (com.umeng.message, Umeng push SDK), a plain stand-in for an outside
 * service's SDK, written from the app's callers. There is no Umeng push service here: registering
 * answers, on the main thread, with a failure, and no registration id (device token) is ever held,
 * so getRegistrationId() returns "".
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {

    public static final String ERROR_CODE_UNAVAILABLE = "-1";
    public static final String ERROR_DESC_UNAVAILABLE = "push service not available";

    private static PushAgent instance;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /** Registration cannot reach a push service: the callback is told it failed. */
    public void register(final UPushRegisterCallback callback) {
        Log.i("PushAgent", "register: " + ERROR_DESC_UNAVAILABLE);
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(ERROR_CODE_UNAVAILABLE, ERROR_DESC_UNAVAILABLE);
            }
        });
    }

    /** Records an app start for push statistics; nothing to record to here. */
    public void onAppStart() {
        Log.d("PushAgent", "onAppStart");
    }

    /** The device token of a successful registration; "" since none succeeds here. */
    public String getRegistrationId() {
        return "";
    }
}
