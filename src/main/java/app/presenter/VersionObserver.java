/*
 * Observer for a NoticePresenter version check. Each item is cast to GVerson and passed to the
 * presenter view's showVersion. Errors go to showHomeNotice, completion hides loading and
 * subscribe has no visible effect.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.mine.GVerson;

import io.reactivex.disposables.Disposable;

import view.HomeView;

/**
 * 版本升级观察者
 */
public class VersionObserver extends RxObserver {
    public final NoticePresenter presenter;

    public VersionObserver(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object o) {
        // An item that is not a GVerson throws ClassCastException here.
        GVerson info = (GVerson) o;
        presenter.getView().showVersion(info);
    }

    @Override
    public void _onError(String error) {
        presenter.getView().showHomeNotice(error);
    }

    @Override
    public void _onSubscribe(Disposable d) {
    }

    @Override
    public void _onComplete() {  //完成
        presenter.getView().hideLoading();
    }
}
