/*
 * Observer for the SMS send request that SmsCodeDialog issues. It shows a "获取中..." toast on
 * subscribe. Each JSON-serialised item goes to the MerchantRegTask's DataRegView through
 * showResult with code 302. Errors go to showError, and completion hides loading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;

import view.DataRegView;

/**
 * 获取验证码结果
 */
public class FetchObserver extends RxObserver<Object> {
    public final MerchantRegTask presenter;

    public FetchObserver(MerchantRegTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        ((DataRegView) presenter.getView()).showError(message);
    }

    @Override
    public void _onNext(Object t) {
        ((DataRegView) presenter.getView()).showResult(302, JSON.toJSONString(t));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((DataRegView) presenter.getView()).showToast("获取中...");
    }

    @Override
    public void _onComplete() {  //完成
        ((DataRegView) presenter.getView()).hideLoading();
    }
}
