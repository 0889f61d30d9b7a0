/*
 * Observer that reports a ProfilePresenter request to the presenter's view, cast to
 * ErrorResultView. On subscribe it shows an "认证中..." toast. Each item is serialised to JSON and
 * passed to showResult with code 2. Errors go to onError, and completion hides the loading state.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;

import view.ErrorResultView;

/**
 * 认证结果
 */
public class AuthObserver extends RxObserver<Object> {
    public final ProfilePresenter presenter;
    public AuthObserver(ProfilePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void _onError(String message) {
        ((ErrorResultView) presenter.getView()).onError(message);
    }

    @Override
    public void _onNext(Object t) {
        ((ErrorResultView) presenter.getView()).showResult(2, JSON.toJSONString(t));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("认证中...");
    }

    @Override
    public void _onComplete() {  //完成
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
