/*
 * Observer for NoticePresenter whose results reach the HomeView with code 5, next to codes 1 and 7
 * from its sibling observers. Subscribe, error and completion map to showToast, onError and
 * hideLoading. Each of them throws NullPointerException if getView() is null.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.HomeView;
import io.reactivex.disposables.Disposable;

public class ReportResultObserver extends RxObserver<Object> {
    public final NoticePresenter host;

    public ReportResultObserver(NoticePresenter host) {
        this.host = host;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((HomeView) host.getView()).showToast("");
    }

    @Override
    public void _onError(String errorMsg) {
        ((HomeView) host.getView()).onError(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((HomeView) host.getView()).hideLoading();
    }

    @Override
    public void _onNext(Object result) {
        ((HomeView) host.getView()).showResult(5, JSON.toJSONString(result));
    }
}
