/*
 * Sends each value emitted for a NoticePresenter to its view as a fastjson string with code 112,
 * and forwards errors to onError.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.HomeView;
import io.reactivex.disposables.Disposable;

public class VoucherJsonObserver extends RxObserver<Object> {
    public final NoticePresenter presenter;

    public VoucherJsonObserver(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        presenter.getView().showResult(112, JSON.toJSONString(data));
    }

    @Override
    public void _onError(String message) {
        presenter.getView().onError(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {

    }

    @Override
    public void _onComplete() {

    }
}
