/*
 * Relays an RxJava stream to the view of a NoticePresenter, used here without a cast. Each value
 * is serialized with fastjson and tagged with code 113.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.HomeView;
import io.reactivex.disposables.Disposable;

public class JsonResultObserver extends RxObserver<Object> {
    public final NoticePresenter presenter;

    public JsonResultObserver(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        // VoucherJsonObserver reports to the same presenter's view with code 112, so the code is
        // what separates the two results.
        presenter.getView().showResult(113, JSON.toJSONString(data));
    }

    @Override
    public void _onError(String message) {
        presenter.getView().onError(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("");
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
