/*
 * Observer for a SmsCodePresenter's code request. It shows a getting-code text on subscribe, hands
 * the model to showSmsCode together with the fromLogin flag, and calls hideLoading on completion.
 */
package app.presenter;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;
import util.ShortToast;
import io.reactivex.disposables.Disposable;
import view.SmsCodeView;

public class SmsCodeObserver extends RxObserver {


    public final SmsCodePresenter mPresenter;
    /**
     * Fixed at construction and passed with every result, so one observer always reports the same
     * flag.
     */
    public final boolean fromLogin;

    public SmsCodeObserver(SmsCodePresenter presenter, boolean fromLogin) {
        mPresenter = presenter;
        this.fromLogin = fromLogin;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("正在获取验证码...");
    }

    @Override
    public void _onNext(Object result) {
        GSmsCodeModel response = (GSmsCodeModel) result;
        mPresenter.getView().showSmsCode(response, fromLogin);
    }

    @Override
    public void _onError(String message) {
        // As in SetPasswordObserver, an error shows a fixed network-trouble toast and makes no
        // call on the view.
        ShortToast.showToast(App.appContext, "您的网络开小差啦~");
    }


    @Override
    public void _onComplete() {
        mPresenter.getView().hideLoading();
    }

}
