package pelrilio;

import com.dallanex.livedetect.UMFPelriLio;
import com.dallanex.livedetect.bean.BaseResult;

import ea.g_2;

import exception.BusinessException;

import app.callback.LogUtils;

import xa.k_2;

/**
 * Error path of the upload: every failure is reported as 1002 with a non-null message.
 */
public final class AuthErrorConsumer<T> implements g_2 {
    public final PelriLioPresenter presenter;

    public AuthErrorConsumer(PelriLioPresenter pelriLioPresenter) {
        this.presenter = pelriLioPresenter;
    }

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        this.presenter.view.hideLoading();
        this.presenter.view.closePage();
        // Logged before the callback check, so the failure is recorded even when no callback is
        // registered.
        LogUtils.log(3, "UMFPelriLio", "活体图像上传请求失败, " + error.getMessage());
        // A BusinessException carries the server's result, so its message is preferred; any other
        // throwable falls back to its localized message.
        if (error instanceof BusinessException) {
            cb.c_2<Integer, String, k_2> callback = UMFPelriLio.Companion.getCallback$umlivedetect_release();
            if (callback != null) {
                Integer code = 1002;
                BaseResult baseResult = ((BusinessException) error).result;
                String msg;
                // A missing result and a missing message both fall back to the same default text.
                if (baseResult != null) {
                    msg = baseResult.getMsg();
                    if (msg == null) {
                        msg = "图像上传失败";
                    }
                } else {
                    msg = "图像上传失败";
                }
                k_2 result = callback.a(code, msg);
                return;
            }
            return;
        }
        cb.c_2<Integer, String, k_2> callback = UMFPelriLio.Companion.getCallback$umlivedetect_release();
        if (callback != null) {
            Integer code = 1002;
            String local = error.getLocalizedMessage();
            if (local == null) {
                local = "图像上传失败";
            }
            k_2 result = callback.a(code, local);
        }
    }
}
