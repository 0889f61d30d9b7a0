/*
 * Observer for MessageCenterPresenter requests whose showLoading flag decides whether subscribing
 * shows a fixed progress toast. The other callbacks forward errors, completion and results, with
 * code 100, to the ErrorResultView without a null check, so a detached view throws
 * NullPointerException.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class LoadingGatedObserver extends RxObserver<Object> {
    public final MessageCenterPresenter owner;
    public final boolean showLoading;

    public LoadingGatedObserver(MessageCenterPresenter owner, boolean showLoading) {
        this.owner = owner;
        this.showLoading = showLoading;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        // When showLoading is false no toast is shown, yet hideLoading still runs on completion.
        if (showLoading) {
            ((ErrorResultView) owner.getView()).showToast("正在加载...");
        }
    }

    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) owner.getView()).onError(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) owner.getView()).hideLoading();
    }

    @Override
    public void _onNext(Object result) {
        ((ErrorResultView) owner.getView()).showResult(100, JSON.toJSONString(result));
    }
}
