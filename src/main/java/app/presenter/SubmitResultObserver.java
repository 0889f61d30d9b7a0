/*
 * Relays a request's lifecycle for an ImageUploadPresenter. It shows a fixed submit message on
 * subscribe and reports the reply to its ErrorResultView as JSON under tag 2.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class SubmitResultObserver extends RxObserver<Object> {

    public final ImageUploadPresenter presenter;

    public SubmitResultObserver(ImageUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("提交中...");
    }

    /**
     * The item is serialized as it arrives with no type cast, so a reply of any shape reaches the
     * view.
     */
    @Override
    public void _onNext(Object t) {
        ((ErrorResultView) presenter.getView()).showResult(2, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
