/*
 * Relays ProfileTask responses to an ErrorResultView as fastjson strings tagged 107. The result,
 * error and complete hooks first check that the presenter still has a view and do nothing when it
 * is null. showLoading decides whether subscribing shows the loading toast.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class LoadingToggleObserver extends RxObserver<Object> {

    public final ProfileTask presenter;
    public final boolean showLoading;

    public LoadingToggleObserver(ProfileTask presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public void _onNext(Object response) {
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).showResult(107, JSON.toJSONString(response));
        }
    }

    @Override
    public void _onError(String msg) {
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).onError(msg);
        }
    }

    @Override
    public void _onSubscribe(Disposable d) {
        // With showLoading false nothing is shown on subscribe, yet _onComplete still calls
        // hideLoading when a view is attached.
        if (showLoading) {
            ((ErrorResultView) presenter.getView()).showToast("正在加载...");
        }
    }

    @Override
    public void _onComplete() {
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).hideLoading();
        }
    }
}
