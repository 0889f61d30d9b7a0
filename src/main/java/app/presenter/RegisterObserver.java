/*
 * Handles an AccountTask reply carried as ResponseData. Code 1 calls showSmsSent on the SmsView,
 * and any other code shows the response message in a toast through App.appContext.
 */
package app.presenter;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;
import util.ShortToast;
import view.SmsView;
import io.reactivex.disposables.Disposable;

public class RegisterObserver extends RxObserver {

    public final AccountTask presenter;

    public RegisterObserver(AccountTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        // The observer is raw, so the emitted object is cast here. A value that is not a
        // ResponseData fails with ClassCastException.
        ResponseData responseData = (ResponseData) response;
        if (responseData.getCode() != 1) {
            ShortToast.showToast(App.appContext, responseData.getMessage());
        } else {
            ((SmsView) presenter.getView()).showSmsSent();
        }
    }

    @Override
    public void _onError(String msg) {
        // The error message is ignored and a fixed text is shown instead.
        ShortToast.showToast(App.appContext, "您的网络开小差啦~");
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((SmsView) presenter.getView()).showToast("正在注册...");
    }

    @Override
    public void _onComplete() {
        ((SmsView) presenter.getView()).hideLoading();
    }
}
