/*
 * Reports a SettleQueryPresenter request with an empty toast on subscribe and the JSON result as
 * code 1004; on error loading is hidden before the message, and completion does nothing.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class UpdateObserver extends RxObserver<Object> {
    public final SettleQueryPresenter presenter;

    public UpdateObserver(SettleQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(1004, JSON.toJSONString(object));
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
     * Same handler shape as PageObserver, which differs only in its code 1002.
     */
    @Override
    public void _onComplete() {
    }
}
