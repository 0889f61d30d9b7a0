/*
 * Observer for FileReadPresenter requests that forwards events to the host's ErrorResultView and
 * serializes each result to JSON with code 2. readFile's own inline observer uses 1, so the view
 * can tell the two apart. A null view throws NullPointerException in any callback.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class FileReadObserver extends RxObserver<Object> {
    public final FileReadPresenter host;

    public FileReadObserver(FileReadPresenter host) {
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
        ((ErrorResultView) host.getView()).showResult(2, JSON.toJSONString(result));
    }
}
