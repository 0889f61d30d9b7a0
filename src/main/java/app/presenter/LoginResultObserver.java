/*
 * Handles the login reply for a PasswordSetupPresenter's BoundStatusView. A ResponseData with code
 * 1 calls showSuccess. Any other code hides loading and shows the server message as a short toast
 * on the application context. Errors hide loading and show a fixed network tip.
 */
package app.presenter;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;
import util.ShortToast;
import view.BoundStatusView;
import io.reactivex.disposables.Disposable;

public class LoginResultObserver extends RxObserver {
    public final PasswordSetupPresenter presenter;

    public LoginResultObserver(PasswordSetupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
    }

    @Override
    public void _onNext(Object model) {

        ResponseData wrapper = (ResponseData) model;
        // Only the failure paths call hideLoading; the success path relies on showSuccess alone.
        if (wrapper.getCode() != 1) {
            ((BoundStatusView) presenter.getView()).hideLoading();
            ShortToast.showToast(App.appContext, wrapper.getMessage());
        } else {
            ((BoundStatusView) presenter.getView()).showSuccess();
        }
    }

    @Override
    public void _onError(String errorMsg) {
        ((BoundStatusView) presenter.getView()).hideLoading();
        ((BoundStatusView) presenter.getView()).showBoundTip("您的网络开小差啦~");
    }

    @Override
    public void _onComplete() {

    }
}
