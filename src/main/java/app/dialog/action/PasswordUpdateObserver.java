/*
 * Observes the password-change request of the update-password screen. A waiting dialog appears on
 * subscribe and is dismissed on completion, and each response is judged by its code.
 */
package app.dialog.action;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.ui.activity.mine.UpdataPassActivity;

import util.ShortToast;
import io.reactivex.disposables.Disposable;

public class PasswordUpdateObserver extends RxObserver {
    public final UpdataPassActivity activity;

    public PasswordUpdateObserver(UpdataPassActivity activity) {

        this.activity = activity;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        activity.showWaitingDialog("正在修改...");
    }

    @Override
    public void _onNext(Object o) {
        ResponseData resp = (ResponseData) o;
        // Any code other than 1 counts as failure, so the server message is shown and the screen
        // stays open for another attempt.
        if (resp.getCode() != 1) {
            ShortToast.showToast(App.appContext, resp.getMessage());
        } else {
            ShortToast.showToast(App.appContext, "修改成功！");
            activity.finish();
        }
    }

    @Override
    public void _onError(String msg) {
        // Errors arrive as a ready message string and are toasted.
        ShortToast.showToast(App.appContext, msg);
    }

    @Override
    public void _onComplete() {
        activity.dismissWaitingDialog();

    }
}
