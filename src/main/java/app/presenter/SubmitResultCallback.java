package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;

/**
 * Forwards a RegisterPresenter request under result code 400 and shows the submitting text
 * "提交中..." on subscribe. It never null-checks getView().
 */
public class SubmitResultCallback extends RxObserver<Object> {
    public final RegisterPresenter presenter;

    public SubmitResultCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        presenter.getView().showResult(400, JSON.toJSONString(response));
    }

    @Override
    public void _onError(String errorMessage) {
        presenter.getView().onError(errorMessage);

    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();

    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("提交中...");
    }

}
