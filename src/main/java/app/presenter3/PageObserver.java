/*
 * Reports a SettleQueryPresenter request with an empty toast on subscribe and the JSON result
 * under code 1002; an error hides loading before the message is shown, and completion does
 * nothing.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class PageObserver extends RxObserver<Object> {
    public final SettleQueryPresenter presenter;

    public PageObserver(SettleQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(1002, JSON.toJSONString(object));
    }

    /**
     * 网络错误
     */
    @Override
    public void _onError(String e) {
        ((ErrorResultView) presenter.getView()).hideLoading();
        ((ErrorResultView) presenter.getView()).onError(e);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    /**
     * Loading is hidden only in the error path above.
     */
    @Override
    public void _onComplete() {
    }
}
