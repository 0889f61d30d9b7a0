/*
 * Checks whether an account has a password, and if so chains the real login. _onNext reads a
 * GCheckPassModel. A code other than 1 shows a tip, hides loading and stops. On code 1, an exist
 * value of 0 asks the user to set a password. Any other exist value posts the stored PostLogin as
 * JSON and hands that stream to a LoginResultObserver for the same presenter.
 */
package app.presenter;

import com.google.gson.Gson;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.login.GCheckPassModel;
import com.obvetor.changshua.merchants.model.login.PostLogin;
import api.JsonRequestFactory;
import api.RawResponseConverter;
import api.PostRequestAdapter;
import view.BoundStatusView;
import app.request.PostRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class LoginCheckObserver extends RxObserver {
    public final PasswordSetupPresenter presenter;
    /**
     * Login payload captured at construction, serialized with Gson only when the check finds a
     * password.
     */
    public final PostLogin login;

    public LoginCheckObserver(PasswordSetupPresenter presenter, PostLogin login) {
        this.presenter = presenter;
        this.login = login;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundStatusView) presenter.getView()).showToast("正在登录...");
    }

    @Override
    public void _onNext(Object model) {
        GCheckPassModel wrapper = (GCheckPassModel) model;
        // 20006 is tested before the generic non-1 test, so it gets a fixed not-registered tip
        // instead of the server's message. Both branches hide loading and return.
        if (wrapper.getCode() == 20006) {
            ((BoundStatusView) presenter.getView()).showBoundTip("该账号未注册！");
            ((BoundStatusView) presenter.getView()).hideLoading();
            return;
        } else if (wrapper.getCode() != 1) {
            ((BoundStatusView) presenter.getView()).showBoundTip(wrapper.getMessage());
            ((BoundStatusView) presenter.getView()).hideLoading();
            return;
        }
        // Reached only for code 1, and such a reply must carry data because getData() is
        // dereferenced directly.
        int isExist = wrapper.getData().getExist();
        // Only exactly 0 counts as no password; exist values of 1 or 2, for example, both send the
        // login request. This branch hides loading itself, while the login branch leaves that to
        // LoginResultObserver.
        if (isExist == 0) {
            ((BoundStatusView) presenter.getView()).showBoundTip("该账号未设置密码，前往忘记密码设置！");
            ((BoundStatusView) presenter.getView()).hideLoading();
        } else {
            // Password is set: send the actual login request
            ((Observable) PostRequestAdapter.adaptRequest(1,
                    (PostRequest) ((PostRequest) JsonRequestFactory.createJsonRequest(
                            "https://mapi.payment.example/mapi/auth/app/index/merchant/login",
                            new Gson().toJson(login))).converter(new RawResponseConverter())))
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new LoginResultObserver(presenter));
        }
    }

    /**
     * The user sees a fixed network tip; errorMsg itself is not displayed.
     */
    @Override
    public void _onError(String errorMsg) {
        ((BoundStatusView) presenter.getView()).showBoundTip("您的网络开小差啦~");
        ((BoundStatusView) presenter.getView()).hideLoading();
    }

    /**
     * Empty because loading is already cleared in _onNext's stopping branches, in _onError, or by
     * LoginResultObserver.
     */
    @Override
    public void _onComplete() {
    }
}
