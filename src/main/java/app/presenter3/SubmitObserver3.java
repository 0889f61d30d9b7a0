/*
 * Sends a ScanPresenter request's JSON result with code 202; an error hides loading before showing
 * the message, while subscribe and completion do nothing.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class SubmitObserver3 extends RxObserver<Object> {
    public final ScanPresenter presenter;

    public SubmitObserver3(ScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(202, JSON.toJSONString(object));
    }

    /**
     * 网络错误
     */
    @Override
    public void _onError(String e) {
        ((ErrorResultView) presenter.getView()).hideLoading();
        ((ErrorResultView) presenter.getView()).onError(e);
    }

    /**
     * Neither the start nor a successful end of the request touches the view; only items and
     * errors reach it.
     */
    @Override
    public void _onSubscribe(Disposable d) {
    }

    @Override
    public void _onComplete() {
    }
}
