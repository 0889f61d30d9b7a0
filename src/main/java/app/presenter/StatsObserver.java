package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Code 3 here and 5 in BankObserver both feed the same ErrorResultView. That view must be attached
 * whenever a callback fires, because getView() is used without a null check.
 */
public class StatsObserver extends RxObserver<Object> {
    public final MerchantQueryPresenter presenter;
    public StatsObserver(MerchantQueryPresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        presenter.getView().showResult(3, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { presenter.getView().onError(msg); }
    @Override public void _onSubscribe(Disposable d) { presenter.getView().showToast(""); }
    @Override public void _onComplete() { presenter.getView().hideLoading(); }
}
