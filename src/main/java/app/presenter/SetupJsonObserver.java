package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.BoundResultView;
import io.reactivex.disposables.Disposable;

/**
 * Reports to BoundResultView with code 7. SetupJsonObserver2 and StoreIdObserver send 6 and 5
 * for the same presenter, and the code is the only difference in the call.
 */
public class SetupJsonObserver extends RxObserver<Object> {
    public final BoundPresenter presenter;

    public SetupJsonObserver(BoundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        ((BoundResultView) presenter.getView()).showResult(7, JSON.toJSONString(data));
    }

    @Override
    public void _onError(String message) {
        ((BoundResultView) presenter.getView()).onError(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((BoundResultView) presenter.getView()).hideLoading();
    }
}
