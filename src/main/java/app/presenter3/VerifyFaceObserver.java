package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class VerifyFaceObserver extends RxObserver<Object> {
    public final NameQueryPresenter presenter;

    public VerifyFaceObserver(NameQueryPresenter nameQueryPresenter) {
        this.presenter = nameQueryPresenter;
    }

    /**
     * This error path is the only place loading is hidden, and it happens before the message
     * shows. _onComplete is empty, so success leaves loading unchanged.
     */
    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.getView()).hideLoading();
        ((ErrorResultView) this.presenter.getView()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.getView()).showResult(102, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) this.presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {

    }
}
