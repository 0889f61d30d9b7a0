package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class TinyCardLivingResultObserver extends RxObserver<Object> {
    public final NameQueryPresenter presenter;

    public TinyCardLivingResultObserver(NameQueryPresenter nameQueryPresenter) {
        this.presenter = nameQueryPresenter;
    }

    /**
     * The error is shown before loading is hidden; BasicStandardSubmitObserver does the reverse.
     * Loading is cleared on both the error path and completion.
     */
    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.getView()).onError(s);
        ((ErrorResultView) this.presenter.getView()).hideLoading();
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.getView()).showResult(10, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {

    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) this.presenter.getView()).hideLoading();
    }
}
