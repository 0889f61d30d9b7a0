/*
 * Serializes any emitted value with fastjson and reports it with code 2 to the AreaView behind a
 * FileUploadPresenter. FileUploadPresenter.uploadFile reports to the same view with code 1.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.AreaView;
import io.reactivex.disposables.Disposable;

public class FileUploadJsonObserver extends RxObserver<Object> {
    public final FileUploadPresenter presenter;

    public FileUploadJsonObserver(FileUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        ((AreaView) presenter.getView()).showResult(2, JSON.toJSONString(data));
    }

    @Override
    public void _onError(String message) {
        ((AreaView) presenter.getView()).onError(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((AreaView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((AreaView) presenter.getView()).hideLoading();
    }

}
