/*
 * Observer for a SmsCodePresenter's set-password request. It shows a setting text on subscribe,
 * hands the response to showResponse and calls hideLoading on completion.
 */
package app.presenter;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;
import util.ShortToast;
import io.reactivex.disposables.Disposable;
import view.SmsCodeView;

public class SetPasswordObserver extends RxObserver {


    public final SmsCodePresenter mPresenter;

    public SetPasswordObserver(SmsCodePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("正在设置新密码...");
    }

    @Override
    public void _onNext(Object result) {
        // RxObserver is used raw, so the result arrives as Object; an emission that is not a
        // ResponseData throws ClassCastException here.
        ResponseData response = (ResponseData) result;
        mPresenter.getView().showResponse(response);
    }

    @Override
    public void _onError(String message) {
        // The error message is dropped and the view is not told; instead a fixed network-trouble
        // text is toasted through the application context.
        ShortToast.showToast(App.appContext, "您的网络开小差啦~");
    }


    @Override
    public void _onComplete() {
        mPresenter.getView().hideLoading();
    }

}
