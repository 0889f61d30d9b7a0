/*
 * Handles a failed upload request from the presenter's Auth path: it hides the loading indicator,
 * closes the page and logs the error, then reports code 1002 with a message through the globally
 * registered UMFPelriLio callback. The message is chosen by error type and falls back to a fixed
 * text whenever the chosen source is null.
 */
package pelrilio;

import android.util.Log;

import com.dallanex.livedetect.UMFPelriLio;
import com.dallanex.livedetect.bean.BaseResult;

import io.reactivex.functions.Consumer;

import app.exception.ServerException;

import app.callback.LogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthErrorConsumer<T> implements Consumer {
    public final PelriLioPresenter presenter;

    public AuthErrorConsumer(PelriLioPresenter pelriLioPresenter) {
        this.presenter = pelriLioPresenter;
    }

    @Override
    public final void accept(Object o) {
        // The cast relies on this consumer being passed as the error handler of the upload
        // subscription, as PelriLioPresenter does.
        Throwable error = (Throwable) o;
        this.presenter.view.hideLoading();
        this.presenter.view.closePage();
        LogUtils.log(Log.DEBUG, "UMFPelriLio", "活体图像上传请求失败, " + error.getMessage());
        // A ServerException carries the server's result, so its message is preferred; any other
        // throwable falls back to its localized message.
        if (error instanceof ServerException) {
            // The callback is looked up on every call; when none is registered nothing is
            // reported, but the page has already been closed and the error logged.
            Function2<Integer, String, Unit> callback = UMFPelriLio.Companion.getCallback();
            if (callback != null) {
                BaseResult baseResult = ((ServerException) error).result;
                String msg;
                // Either a missing result or a result without a message leads to the same fixed
                // fallback text.
                if (baseResult != null) {
                    msg = baseResult.getMsg();
                    if (msg == null) {
                        msg = "图像上传失败";
                    }
                } else {
                    msg = "图像上传失败";
                }
                callback.invoke(1002, msg);
                return;
            }
            return;
        }
        Function2<Integer, String, Unit> callback = UMFPelriLio.Companion.getCallback();
        if (callback != null) {
            String message = error.getLocalizedMessage();
            if (message == null) {
                message = "图像上传失败";
            }
            callback.invoke(1002, message);
        }
    }
}
