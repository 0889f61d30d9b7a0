/*
 * Observer for DealerPresenter requests that keeps the url and type given at construction. For
 * each item it calls showDetail on the presenter's ResultView with the url, the type and the item
 * as a JSON string, so one view can tell its responses apart. Errors go to onError, subscribe
 * shows an empty-text toast and completion hides loading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;

import view.ResultView;

/**
 * 通用观察者
 */
public class ResultObserver extends RxObserver<Object> {
    public final DealerPresenter presenter;
    public final String url;
    public final int type;

    public ResultObserver(DealerPresenter presenter, String url, int type) {
        this.presenter = presenter;
        this.url = url;
        this.type = type;
    }

    @Override
    public void _onError(String message) {
        ((ResultView)presenter.getView()).onError(message);
    }

    @Override
    public void _onNext(Object t) {
        ((ResultView)presenter.getView()).showDetail(this.url, this.type, JSON.toJSONString(t));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ResultView)presenter.getView()).showToast("");

    }

    @Override
    public void _onComplete() {  //完成
        ((ResultView)presenter.getView()).hideLoading();
    }
}
