package pelrilio;

import b4.e_2;

import com.dallanex.livedetect.UMFPelriLio;
import com.dallanex.livedetect.bean.AuthResult;

import ea.g_2;

import app.callback.LogUtils;

import xa.k_2;

public final class AuthResultConsumer<T> implements g_2 {
    public final PelriLioPresenter presenter;

    public AuthResultConsumer(PelriLioPresenter pelriLioPresenter) {
        this.presenter = pelriLioPresenter;
    }

    @Override
    public final void accept(Object o) {
        AuthResult authResult = (AuthResult) o;
        this.presenter.view.hideLoading();
        this.presenter.view.closePage();
        // Only the check against status "2" yields 1001; every other status is reported as 1002.
        if (e_2.a("2", authResult.getStatus())) {
            cb.c_2<Integer, String, k_2> callback = UMFPelriLio.Companion.getCallback$umlivedetect_release();
            if (callback != null) {
                Integer code = 1001;
                String msg = authResult.getMsg();
                // On success a missing message becomes empty, so the callback never receives null.
                if (msg == null) {
                    msg = "";
                }
                k_2 result = callback.a(code, msg);
            }
            LogUtils.log(3, "UMFPelriLio", "活体图像上传后台成功通过, " + authResult);
            return;
        }
        cb.c_2<Integer, String, k_2> callback = UMFPelriLio.Companion.getCallback$umlivedetect_release();
        if (callback != null) {
            Integer code = 1002;
            String msg = authResult.getMsg();
            // A missing failure message falls back to default text, so 1002 always carries a
            // readable reason.
            if (msg == null) {
                msg = "活体识别未通过";
            }
            k_2 result = callback.a(code, msg);
        }
        LogUtils.log(3, "UMFPelriLio", "活体图像上传后台没通过, " + authResult);
    }
}
