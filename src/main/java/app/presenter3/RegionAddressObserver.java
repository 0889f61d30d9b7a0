/*
 * Relays a DetailPresenter request to the view from getView(), used without a cast: each emitted
 * item becomes a fastjson string under code 3, beside BankInfoObserver (4) and
 * SettleChangeObserver (5) on the same presenter.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;
import app.presenter.DetailPresenter;

/**
 * Uses DetailPresenter and shows "获取中..." on subscribe. StoreUpdateObserver uses
 * RecordQueryPresenter and an empty toast. Both report tag 3.
 */
public class RegionAddressObserver extends RxObserver<Object> {
    public final DetailPresenter presenter;

    public RegionAddressObserver(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String s) {
        // Errors pass only the message on; loading is hidden solely in _onComplete, and getView()
        // is used directly, so the presenter must keep its view attached until the request ends.
        this.presenter.getView().onError(s);
    }

    @Override
    public void _onNext(Object object) {
        this.presenter.getView().showResult(3, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        this.presenter.getView().showToast("获取中...");
    }

    @Override
    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
