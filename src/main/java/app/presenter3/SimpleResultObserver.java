/*
 * Relays a NameQueryPresenter request to its ErrorResultView: an empty toast on subscribe, the
 * JSON result with code 1, the error message, and hideLoading on completion.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class SimpleResultObserver extends RxObserver<Object> {
    public final NameQueryPresenter presenter;

    public SimpleResultObserver(NameQueryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Same handlers as ActionObserver on the same presenter; only the code differs, 1 here against
     * 2 there.
     */
    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(object));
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
