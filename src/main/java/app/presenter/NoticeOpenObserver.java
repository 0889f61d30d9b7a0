/*
 * Reports a NoticePresenter request to its HomeView. Subscription calls showToast. Each value is
 * serialized with fastjson into showResult with code 111. Errors go to onError.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.HomeView;
import io.reactivex.disposables.Disposable;

public class NoticeOpenObserver extends RxObserver<Object> {

    public final NoticePresenter presenter;

    public NoticeOpenObserver(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object list) {
        presenter.getView().showResult(111, JSON.toJSONString(list));
    }

    @Override
    public void _onError(String errorMsg) {
        presenter.getView().onError(errorMsg);
    }

    /**
     * Left empty, so this observer never calls hideLoading, unlike the result observers that end
     * with it.
     */
    @Override
    public void _onComplete() {
    }
}
