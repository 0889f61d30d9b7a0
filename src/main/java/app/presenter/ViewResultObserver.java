/*
 * Relays a request's lifecycle for a NoticePresenter, writing the reply as JSON into one Android
 * View through the HomeView's showViewText.
 */
package app.presenter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.HomeView;
import io.reactivex.disposables.Disposable;

public class ViewResultObserver extends RxObserver<Object> {
    public final NoticePresenter presenter;
    /**
     * Fixed at construction, so every reply on this subscription goes to the same View. Errors and
     * completion still go to onError and hideLoading.
     */
    public final View view;

    public ViewResultObserver(NoticePresenter presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object t) {
        presenter.getView().showViewText(view, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        presenter.getView().onError(msg);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
