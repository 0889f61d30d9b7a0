package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * NameQueryPresenter results carry tag 103. Errors don't hide loading; completion does.
 */
public class SubmitFormObserver extends RxObserver<Object> {

    public final NameQueryPresenter presenter;

    public SubmitFormObserver(NameQueryPresenter nameQueryPresenter) {
        this.presenter = nameQueryPresenter;
    }

    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.getView()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.getView()).showResult(103, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) this.presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) this.presenter.getView()).hideLoading();
    }
}
