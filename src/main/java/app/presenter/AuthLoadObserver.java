package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.RegisterView;
import io.reactivex.disposables.Disposable;

/**
 * Forwards a RegisterPresenter result to a RegisterView as a JSON string tagged 303, so the
 * view's showResult can tell this response apart from others.
 */
public class AuthLoadObserver extends RxObserver<Object> {

    public final RegisterPresenter presenter;

    public AuthLoadObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        presenter.getView().showResult(303, JSON.toJSONString(response));
    }

    @Override
    public void _onError(String msg) {
        presenter.getView().onError(msg);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("加载中...");
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
