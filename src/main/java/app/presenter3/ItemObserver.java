/*
 * Sends a SettleQueryPresenter request's JSON result to the ErrorResultView with code 98; an error
 * is reported before loading is hidden, and completion also hides loading.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class ItemObserver extends RxObserver<Object> {
    public final SettleQueryPresenter presenter;

    public ItemObserver(SettleQueryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Code 98 differs from the codes 2 and 1000 to 1004 used by the other SettleQueryPresenter
     * observers.
     */
    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(98, JSON.toJSONString(object));
    }

    /**
     * 网络错误
     */
    @Override
    public void _onError(String e) {
        ((ErrorResultView) presenter.getView()).onError(e);
        ((ErrorResultView) presenter.getView()).hideLoading();
    }

    /**
     * No toast is raised when the request starts.
     */
    @Override
    public void _onSubscribe(Disposable d) {
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
