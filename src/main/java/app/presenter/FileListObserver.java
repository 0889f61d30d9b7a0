/*
 * Shows an area list fetched for a FileUploadPresenter. The emitted value is cast to a raw List
 * and passed to the AreaView's showAreas, with a toast on subscription and hideLoading on
 * completion.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import java.util.List;

import view.AreaView;
import io.reactivex.disposables.Disposable;

public class FileListObserver extends RxObserver {

    public final FileUploadPresenter presenter;

    public FileListObserver(FileUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((AreaView) presenter.getView()).showToast("获取中...");
    }

    @Override
    public void _onNext(Object data) {
        // This cast checks only the List container; its elements reach showAreas without any type
        // check.
        List areaModels = (List) data;
        ((AreaView) presenter.getView()).showAreas(areaModels);
    }

    @Override
    public void _onError(String message) {
        ((AreaView) presenter.getView()).onError(message);
    }

    @Override
    public void _onComplete() {
        ((AreaView) presenter.getView()).hideLoading();
    }
}
