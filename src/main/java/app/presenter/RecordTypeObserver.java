/*
 * Observer for ImageUploadPresenter that passes each result as JSON with code 3, beside
 * RecordResultObserver's 2. Subscribe, error and completion map to showToast, onError and
 * hideLoading. A null view makes any callback throw NullPointerException.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class RecordTypeObserver extends RxObserver<Object> {
    public final ImageUploadPresenter host;

    public RecordTypeObserver(ImageUploadPresenter host) {
        this.host = host;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) host.getView()).showToast("");
    }

    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) host.getView()).onError(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) host.getView()).hideLoading();
    }

    @Override
    public void _onNext(Object result) {
        ((ErrorResultView) host.getView()).showResult(3, JSON.toJSONString(result));
    }
}
