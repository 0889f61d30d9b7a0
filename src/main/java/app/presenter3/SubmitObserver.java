/*
 * Reports a request bound to a NameQueryPresenter to its ErrorResultView, with each item delivered
 * under code 503 as fastjson text.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class SubmitObserver extends RxObserver<Object> {

    public final NameQueryPresenter presenter;

    public SubmitObserver(NameQueryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The only observer among these that passes non-empty text to showToast; the others pass an
     * empty string.
     */
    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("提交中...");
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).onError(msg);
    }

    /**
     * Code 503 differs from the 7 that NameQueryObserver uses for the same presenter, so the view
     * can tell the two replies apart.
     */
    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(503, JSON.toJSONString(o));
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
