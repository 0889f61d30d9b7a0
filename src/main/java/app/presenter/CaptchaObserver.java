/*
 * Forwards a verification-code request's callbacks to DetailPresenter's view: a "fetching
 * verification code" toast on subscribe, the error message on failure, and hideLoading on
 * completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class CaptchaObserver extends RxObserver<Object> {
    public final DetailPresenter presenter;
    public CaptchaObserver(DetailPresenter presenter) { this.presenter = presenter; }

    @Override public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("正在获取验证码");
    }
    @Override public void _onError(String msg) {
        presenter.getView().onError(msg);
    }
    @Override public void _onNext(Object r) {
        // The response becomes a fastjson string under code 103, which differs from
        // RefundObserver's 104 on the same presenter.
        presenter.getView().showResult(103, JSON.toJSONString(r));
    }
    @Override public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
