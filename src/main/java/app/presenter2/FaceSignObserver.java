/*
 * Forwards each MinePresenter result to its MineView as fastjson text under tag 111, shows an
 * empty toast on subscribe and passes error messages to onError.
 */
package app.presenter2;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.MineView;
import io.reactivex.disposables.Disposable;

/**
 * Like FaceAuthQueryObserver, but completion does nothing, so hideLoading is never called from
 * this class.
 */
public class FaceSignObserver extends RxObserver<Object> {

    public final MinePresenter presenter;

    public FaceSignObserver(MinePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each value is serialized on its own, so a stream of several values gives several
     * showResult(111, ...) calls.
     */
    @Override
    public void _onNext(Object object) {
        ((MineView) this.presenter.getView()).showResult(111,JSON.toJSONString(object));
    }

    @Override
    public void _onError(String errorMsg) {
        ((MineView) this.presenter.getView()).onError(errorMsg);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((MineView) this.presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
    }
}
