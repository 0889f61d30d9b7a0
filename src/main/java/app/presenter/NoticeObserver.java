/*
 * Forwards a request's callbacks to NoticePresenter's view: a "fetching" toast on subscribe, the
 * error text on failure, and hideLoading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.HomeView;
import io.reactivex.disposables.Disposable;

public class NoticeObserver extends RxObserver<Object> {
    public final NoticePresenter presenter;
    public NoticeObserver(NoticePresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        // Code 2 sits beside ConfigObserver's 3 on the same presenter. The response reaches the
        // view as a fastjson string.
        presenter.getView().showResult(2, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { presenter.getView().onError(msg); }
    @Override public void _onSubscribe(Disposable d) { presenter.getView().showToast("获取中..."); }
    @Override public void _onComplete() { presenter.getView().hideLoading(); }
}
