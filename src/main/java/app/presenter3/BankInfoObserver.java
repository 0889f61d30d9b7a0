package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;
import app.presenter.DetailPresenter;

/**
 * DetailPresenter results carry tag 4. Subscribe shows an empty toast, and loading is hidden only
 * on completion, not on error.
 */
public class BankInfoObserver extends RxObserver<Object> {
    public final DetailPresenter presenter;

    public BankInfoObserver(DetailPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void _onError(String s) {
        this.presenter.getView().onError(s);
    }

    @Override
    public void _onNext(Object object) {
        this.presenter.getView().showResult(4, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        this.presenter.getView().showToast("");
    }

    @Override
    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
