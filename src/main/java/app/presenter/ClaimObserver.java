/*
 * Standalone observer for CodePresenter requests that reports progress, errors, completion and the
 * JSON-serialized result to the owner's view, using result code 101. Every callback first checks
 * that owner.getView() is non-null, so a detached view turns each event into a no-op instead of a
 * NullPointerException. The cast is needed because CodePresenter extends the raw BasePresenter.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class ClaimObserver extends RxObserver<Object> {
    public final CodePresenter owner;

    public ClaimObserver(CodePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        if (owner.getView() != null) {
            ((ErrorResultView) owner.getView()).showToast("领取中...");
        }
    }

    @Override
    public void _onError(String errorMsg) {
        if (owner.getView() != null) {
            ((ErrorResultView) owner.getView()).onError(errorMsg);
        }
    }

    @Override
    public void _onComplete() {
        if (owner.getView() != null) {
            ((ErrorResultView) owner.getView()).hideLoading();
        }
    }

    @Override
    public void _onNext(Object result) {
        if (owner.getView() != null) {
            ((ErrorResultView) owner.getView()).showResult(101, JSON.toJSONString(result));
        }
    }
}
