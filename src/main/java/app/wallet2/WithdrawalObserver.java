/*
 * Handles the response to a withdrawal request by parsing the body as JSON into a
 * WithdrawalnowDTO. On code 1 it posts "reflashIncome" on the default EventBus, clears the amount
 * field, shows a success toast and finishes the activity. Any other code shows the server message.
 * Errors print the stack trace, hide the waiting dialog and show the exception message.
 */
package app.wallet2;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.lzy.okgo.model.Response;
import com.obvetor.changshua.merchants.model.wallet.WithdrawalnowDTO;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalActivity;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WithdrawalObserver implements Observer {
    public final WithdrawalActivity activity;

    public WithdrawalObserver(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override // io.reactivex.Observer
    public void onComplete() {
        this.activity.dismissWaitingDialog();
    }

    @Override // io.reactivex.Observer
    public void onError(Throwable e) {
        e.printStackTrace();
        this.activity.dismissWaitingDialog();
        ToastUtils.s(this.activity.activity, e.getMessage());
    }

    @Override // io.reactivex.Observer
    public void onNext(Object value) {
        Response response = (Response) value;
        // The body is cast to String, so this observer works only with responses whose body is a
        // JSON string.
        WithdrawalnowDTO withdrawalnowDTO = new Gson().fromJson((String) response.body(), WithdrawalnowDTO.class);
        String message = withdrawalnowDTO.getMessage();
        if (withdrawalnowDTO.getCode().intValue() == 1) {
            EventBus.getDefault().post("reflashIncome");
            this.activity.amountEdit.setText("");
            ToastUtils.s(this.activity.activity, "提现成功！");
            this.activity.finish();
            return;
        }
        ToastUtils.s(this.activity.activity, message);
    }

    @Override // io.reactivex.Observer
    public void onSubscribe(Disposable disposable) {
    }
}
