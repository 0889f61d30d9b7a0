/*
 * Observer bound to a NoticePresenter: it casts each emitted item to BannerData for the view's
 * showBanner and sends error text to showLabel.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.BannerData;

import view.HomeView;

/**
 * Presenter 专用观察者类
 */
public class BannerObserver extends RxObserver {
    public final NoticePresenter presenter;

    public BannerObserver(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object t) {
        // An item that is not a BannerData throws ClassCastException here.
        presenter.getView().showBanner((BannerData) t);
    }

    @Override
    public void _onError(String msg) {
        presenter.getView().showLabel(msg);
    }
}
