/*
 * Relays a MinePresenter request to its view, cast to MineView on every callback, so the view must
 * implement MineView whenever one fires.
 */
package app.presenter2;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.MineView;
import io.reactivex.disposables.Disposable;

/**
 * Tags results 112; unlike FaceSignObserver and FaceAuthQueryObserver, it shows no toast on
 * subscribe and does nothing on completion.
 */
public class FaceIdObserver extends RxObserver<Object> {

    public final MinePresenter presenter;

    public FaceIdObserver(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object object) {
        ((MineView) this.presenter.getView()).showResult(112,JSON.toJSONString(object));
    }

    @Override
    public void _onError(String errorMsg) {
        ((MineView) this.presenter.getView()).onError(errorMsg);
    }

    /**
     * Left empty along with _onComplete, so this observer touches the view only for a result or an
     * error.
     */
    @Override
    public void _onSubscribe(Disposable disposable) {

    }

    @Override
    public void _onComplete() {
    }
}
