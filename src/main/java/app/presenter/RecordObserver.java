/*
 * Forwards a DictPresenter request's callbacks to its view: a "fetching" toast on subscribe, the
 * error message on failure, and hideLoading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.SimpleResultView;
import io.reactivex.disposables.Disposable;

public class RecordObserver extends RxObserver<Object> {
    public final DictPresenter presenter;
    public RecordObserver(DictPresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        // Code 202 keeps this response apart from HistoryObserver's 203 on the same presenter. The
        // payload is a fastjson string.
        presenter.getView().showResult(202, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { presenter.getView().onError(msg); }
    @Override public void _onSubscribe(Disposable d) { presenter.getView().showToast("获取中..."); }
    @Override public void _onComplete() { presenter.getView().hideLoading(); }
}
