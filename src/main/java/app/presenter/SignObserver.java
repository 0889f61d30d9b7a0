/*
 * Observer for a MerchantRegTask signing request. Each item is JSON-serialised and passed to the
 * DataRegView's showResult with code 301, distinct from FetchObserver's 302, so the view can tell
 * the two replies apart. Errors go to showError, subscribe shows an empty-text toast and
 * completion hides loading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;

import view.DataRegView;

/**
 * 签名结果
 */
public class SignObserver extends RxObserver<Object> {
    public final MerchantRegTask presenter;

    public SignObserver(MerchantRegTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        ((DataRegView) presenter.getView()).showError(message);
    }

    @Override
    public void _onNext(Object t) {
        ((DataRegView) presenter.getView()).showResult(301, JSON.toJSONString(t));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((DataRegView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {  //完成
        ((DataRegView) presenter.getView()).hideLoading();
    }
}
