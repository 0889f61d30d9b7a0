/*
 * Handles a successful upload response: after hiding loading and closing the page it reports
 * through the global UMFPelriLio callback, sending code 1001 with the server message when the
 * status is "2" and code 1002 otherwise, and then logs the whole result.
 */
package pelrilio;

import android.util.Log;

import com.dallanex.livedetect.UMFPelriLio;
import com.dallanex.livedetect.bean.AuthResult;

import io.reactivex.functions.Consumer;

import app.callback.LogUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class AuthResultConsumer<T> implements Consumer {
    public final PelriLioPresenter presenter;

    public AuthResultConsumer(PelriLioPresenter pelriLioPresenter) {
        this.presenter = pelriLioPresenter;
    }

    @Override
    public final void accept(Object o) {
        AuthResult authResult = (AuthResult) o;
        this.presenter.view.hideLoading();
        this.presenter.view.closePage();
        // Only the exact string "2" counts as passed; areEqual is null-safe, so a null status goes
        // to the failure branch.
        if (Intrinsics.areEqual("2", authResult.getStatus())) {
            Function2<Integer, String, Unit> callback = UMFPelriLio.Companion.getCallback();
            if (callback != null) {
                String msg = authResult.getMsg();
                if (msg == null) {
                    // On the passing branch a null message becomes an empty string, whereas the
                    // failing branch below substitutes a fixed text.
                    msg = "";
                }
                callback.invoke(1001, msg);
            }
            LogUtils.log(Log.DEBUG, "UMFPelriLio", "活体图像上传后台成功通过, " + authResult);
            return;
        }
        Function2<Integer, String, Unit> callback = UMFPelriLio.Companion.getCallback();
        if (callback != null) {
            String msg = authResult.getMsg();
            if (msg == null) {
                msg = "活体识别未通过";
            }
            callback.invoke(1002, msg);
        }
        LogUtils.log(Log.DEBUG, "UMFPelriLio", "活体图像上传后台没通过, " + authResult);
    }
}
