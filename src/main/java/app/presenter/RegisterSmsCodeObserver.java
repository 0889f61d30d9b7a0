/*
 * Handles an AccountTask reply carried as GSmsCodeModel. Code 1 passes the model and the
 * showMessage flag to the SmsView's showSmsCode. Any other code shows the model's message in a
 * toast through App.appContext and leaves the view untouched.
 */
package app.presenter;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;
import util.ShortToast;
import view.SmsView;
import io.reactivex.disposables.Disposable;

public class RegisterSmsCodeObserver extends RxObserver {

    public final AccountTask presenter;
    /**
     * Passed unchanged to showSmsCode; this class does not read it otherwise.
     */
    public final boolean showMessage;

    public RegisterSmsCodeObserver(AccountTask presenter, boolean showMessage) {
        this.presenter = presenter;
        this.showMessage = showMessage;
    }

    @Override
    public void _onNext(Object response) {
        // For example, code 0 toasts the model's message and skips showSmsCode; only code 1
        // reaches the view.
        GSmsCodeModel sms = (GSmsCodeModel) response;
        if (sms.getCode() != 1) {
            ShortToast.showToast(App.appContext, sms.getMessage());
        } else {
            ((SmsView) presenter.getView()).showSmsCode(sms, showMessage);
        }
    }

    @Override
    public void _onError(String msg) {
        ShortToast.showToast(App.appContext, "您的网络开小差啦~");
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((SmsView) presenter.getView()).showToast("正在获取验证码...");
    }

    @Override
    public void _onComplete() {
        ((SmsView) presenter.getView()).hideLoading();
    }
}
