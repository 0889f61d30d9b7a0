/*
 * HomeFindStoreObserver sends the events of one NoticePresenter request to that presenter's view.
 * It shows an empty start toast, sends the fastjson text of each value under code 6, passes errors
 * to onError and hides loading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.HomeView;
import io.reactivex.disposables.Disposable;

/**
 * Reports code 6 to HomeView. SetupJsonObserver2 also sends 6, but to BoundResultView.
 */
public class HomeFindStoreObserver extends RxObserver<Object> {
    /**
     * getView() is called with no cast or null check, so the view must be attached for every
     * callback.
     */
    public final NoticePresenter presenter;

    public HomeFindStoreObserver(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        // Every emitted value yields its own showResult call, so multiple emissions reach the view
        // more than once.
        presenter.getView().showResult(6, JSON.toJSONString(data));
    }

    @Override
    public void _onError(String message) {
        presenter.getView().onError(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("");
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
