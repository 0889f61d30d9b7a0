/*
 * Reports a NameQueryPresenter request to its ErrorResultView: an empty toast at subscription, the
 * JSON result with code 104, and on error loading hidden before the message.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class DetailObserver extends RxObserver<Object> {
    public final NameQueryPresenter presenter;

    public DetailObserver(NameQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(104, JSON.toJSONString(object));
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
     * Empty, so on success this class never calls hideLoading; only the error path does.
     */
    @Override
    public void _onComplete() {
    }
}
