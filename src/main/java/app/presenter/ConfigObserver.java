/*
 * Forwards one request's callbacks to NoticePresenter's view, reading getView() at each call
 * instead of storing the view.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.HomeView;
import io.reactivex.disposables.Disposable;

public class ConfigObserver extends RxObserver<Object> {
    public final NoticePresenter presenter;
    public ConfigObserver(NoticePresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        // The response goes out as a fastjson string under code 3. NoticeObserver sends 2 to the
        // same presenter, so the two codes must stay distinct.
        presenter.getView().showResult(3, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { presenter.getView().onError(msg); }
    @Override public void _onSubscribe(Disposable d) { presenter.getView().showToast(""); }
    @Override public void _onComplete() { presenter.getView().hideLoading(); }
}
