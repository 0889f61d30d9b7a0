/*
 * Relays the face SDK's init result to a Kotlin callback: both outcomes post to the main-thread
 * handler, pass a code and message (200 on success, 400 on failure), then set the shared
 * initialized flag.
 */
package app.liveness;

import android.util.Log;

import com.baidu.idl.face.platform.listener.IInitCallback;

import app.callback.LogUtils;
import text.StringBuilderFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LivenessInitCallback implements IInitCallback {

    public final Function2<Integer, String, Unit> callback;

    public LivenessInitCallback(Function2<Integer, String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void initSuccess() {
        LivenessState.handler.post(new Runnable() {
            @Override
            public final void run() {
                LogUtils.log(Log.ERROR, "UMFPelriLio", "活体识别初始化成功");
                callback.invoke(200, "活体识别初始化成功");
                // The flag is set after the callback returns, so the callback still sees the old
                // value.
                LivenessState.initialized = true;
            }
        });
    }

    @Override
    public void initFailure(final int errorCode, final String errMsg) {
        final String str = "活体识别初始化失败 = ";
        LivenessState.handler.post(new Runnable() {
            @Override
            public final void run() {
                LogUtils.log(Log.ERROR, "UMFPelriLio",
                        StringBuilderFactory.newBuilder(str).append(errorCode).append(' ').append(errMsg).toString());
                // The failure message joins code and text with a comma, e.g. code 5 and "x" give
                // the prefix followed by "5, x"; the log line uses a space instead.
                callback.invoke(400,
                        StringBuilderFactory.newBuilder(str).append(errorCode).append(", ").append(errMsg).toString());
                LivenessState.initialized = false;
            }
        });
    }
}
