package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Reports with code 2 for SparePresenter. DeleteJsonObserver3 and DeleteJsonObserver5 send 3 and 4
 * to the same presenter's view.
 */
public class DeleteJsonObserver2 extends RxObserver<Object> {
    public final SparePresenter presenter;

    public DeleteJsonObserver2(SparePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        ((ErrorResultView) presenter.getView()).showResult(2, JSON.toJSONString(data));
    }

    @Override
    public void _onError(String message) {
        ((ErrorResultView) presenter.getView()).onError(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
