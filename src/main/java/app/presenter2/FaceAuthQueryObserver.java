/*
 * Relays a MinePresenter request to its MineView: each emitted item is turned into a fastjson
 * string and shown under result code 113. Subscribe, error and completion map to showToast,
 * onError and hideLoading.
 */
package app.presenter2;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.MineView;
import io.reactivex.disposables.Disposable;

public class FaceAuthQueryObserver extends RxObserver<Object> {

    /**
     * getView() is re-read and cast to MineView in every hook, so the presenter must keep a
     * MineView attached until completion.
     */
    public final MinePresenter presenter;

    public FaceAuthQueryObserver(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object object) {
        ((MineView) this.presenter.getView()).showResult(113,JSON.toJSONString(object));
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
        ((MineView) this.presenter.getView()).hideLoading();
    }
}
