/*
 * Hands a DataModel emitted by an RxJava stream to the BoundView behind an AccountPresenter.
 * Errors go to showNotice, rather than the showError that FetchJsonObserver and UploadJsonObserver
 * use for the same presenter.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.DataModel;

import view.BoundView;
import io.reactivex.disposables.Disposable;

public class DataModelObserver extends RxObserver {
    public final AccountPresenter presenter;

    public DataModelObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        // A value that is not a DataModel throws ClassCastException here, before the view sees it.
        DataModel model = (DataModel) data;
        ((BoundView) presenter.getView()).showData(model);
    }

    @Override
    public void _onError(String message) {
        ((BoundView) presenter.getView()).showNotice(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((BoundView) presenter.getView()).hideLoading();
    }
}
