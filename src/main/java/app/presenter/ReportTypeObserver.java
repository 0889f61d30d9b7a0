/*
 * Observer for NoticePresenter that serializes each result to JSON and hands it to the HomeView
 * with code 7. It follows the same event mapping as ReportCountObserver and ReportResultObserver,
 * and like them needs a non-null view in every callback.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.HomeView;
import io.reactivex.disposables.Disposable;

public class ReportTypeObserver extends RxObserver<Object> {
    public final NoticePresenter host;

    public ReportTypeObserver(NoticePresenter host) {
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
        ((HomeView) host.getView()).showResult(7, JSON.toJSONString(result));
    }
}
