/*
 * Sends a SettleQueryPresenter request's JSON result with code 1000, reporting errors and then
 * hiding loading; it shows no toast and does nothing on completion.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class ListQueryObserver extends RxObserver<Object> {
    public final SettleQueryPresenter presenter;

    public ListQueryObserver(SettleQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(1000, JSON.toJSONString(object));
    }

    /**
     * 网络错误
     */
    @Override
    public void _onError(String e) {
        ((ErrorResultView) presenter.getView()).onError(e);
        ((ErrorResultView) presenter.getView()).hideLoading();
    }

    @Override
    public void _onSubscribe(Disposable d) {
    }

    /**
     * Empty, so a successful request leaves loading untouched; only the error path hides it.
     */
    @Override
    public void _onComplete() {
    }
}
