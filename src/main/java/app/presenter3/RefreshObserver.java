/*
 * Passes a SettleQueryPresenter request to its ErrorResultView: an empty toast on subscribe, the
 * JSON result with code 1003, the error message, and hideLoading on completion.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class RefreshObserver extends RxObserver<Object> {
    public final SettleQueryPresenter presenter;

    public RefreshObserver(SettleQueryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Unlike PageObserver and UpdateObserver, this class hides loading on completion, not on
     * error.
     */
    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(1003, JSON.toJSONString(object));
    }

    /**
     * 网络错误
     */
    @Override
    public void _onError(String e) {
        ((ErrorResultView) presenter.getView()).onError(e);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
