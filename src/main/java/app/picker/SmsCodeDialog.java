/*
 * Shows an SMS verification dialog with a masked phone number, a code field, a resend control that
 * runs a countdown, and cancel/confirm buttons. The countdown starts as soon as the dialog is
 * built. Confirm checks that a code was typed, then posts it with signNo and dmCode to the
 * confirm-sign URL. The resend control sends a GET to the send-SMS URL. Both requests read their
 * data from the listener, which must be a ScanCodeUploadCallback, send the stored cookie, and
 * deliver results through observers bound to the activity's MerchantRegTask presenter.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import api.MerchantApi;
import api.ObjectResponseConverter;
import api.GetRequestAdapter;
import api.PostRequestAdapter;

import app.listener.ScanCodeUploadCallback;
import app.presenter.FetchObserver;
import app.presenter.MerchantRegTask;
import app.presenter.WithdrawResultObserver;
import app.request.GetRequest;
import app.request.PostRequest;
import app.util.FormatUtils;
import app.util.PrefsHelper;
import app.util.SmsCountDownTimer;
import util.ShortToast;
import app.util.UriUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpThreedActivtiy;
import com.obvetor.linkage.merchants.R;

import io.reactivex.Observable;

/**
 * 短信验证窗口
 */
public class SmsCodeDialog implements View.OnClickListener {
    /**
     * 主窗口
     */
    public Dialog dialog;
    /**
     * 手机号码
     */
    public TextView phoneView;
    /**
     * 获取短信
     */
    public TextView getSmsView;
    /**
     * 手机验证码
     */
    public EditText smsCodeInput;
    /**
     * 取消按钮
     */
    public Button cancelButton;
    /**
     * 确认按钮
     */
    public Button confirmButton;
    /**
     * 上下文对象
     */
    public Context context;
    public SmsCodeDialog(Context context, String phone) {
        this.context = context;
        dialog = new Dialog(context, R.style.DialogBgTran);
        // Neither the back key nor a tap outside closes this dialog. Only the cancel button calls
        // dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_scancodeup_sms);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width follows the same 80% rule as the permission prompt: a screen width of 1080
        // gives 864.
        params.width = (int) (UriUtils.getScreenWidth(context) * 0.80f);
        window.setAttributes(params);
        phoneView = (TextView) window.findViewById(R.id.phone);
        getSmsView = (TextView) window.findViewById(R.id.getSms);
        smsCodeInput = (EditText) window.findViewById(R.id.smsCOde);
        cancelButton = (Button) window.findViewById(R.id.btn_cancel);
        confirmButton = (Button) window.findViewById(R.id.btn_ok);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        getSmsView.setOnClickListener(this);

        // The phone number is shown after passing through FormatUtils.maskMiddle, not as it was
        // given.
        phoneView.setText(FormatUtils.maskMiddle(phone));
        //开启倒计时
        startCountdown();
    }
    /**
     * 开启倒计时
     */
    public void startCountdown() {
        // This guards against a missing view. In the constructor it runs after getSmsView has been
        // looked up.
        if (getSmsView == null) {
            return;
        }
        // A 60000 ms run with 1000 ms ticks gives 60 ticks on the resend view. A new timer is made
        // on each call, and no reference to it is kept here.
        SmsCountDownTimer smsTimer = new SmsCountDownTimer(getSmsView, 60000, 1000);
        smsTimer.start();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.btn_ok:
                // An empty code stops here with a toast and leaves the dialog open.
                if (EditTextUtil.isEmpty(smsCodeInput)) {
                    ShortToast.showToast(context, "请输入验证码！");
                    return;
                }
                // Without a listener, confirm does nothing more after the empty check.
                if (listener != null) {
                    String smsCode = smsCodeInput.getText().toString();
                    // 监听器由扫码上传页面实现
                    ScanCodeUploadCallback callback = (ScanCodeUploadCallback) listener;
                    // The body keys are dmCode from the activity, signNo from the callback and
                    // verifyCode from the typed text.
                    JSONObject body = new JSONObject();
                    body.put("dmCode", callback.activity.dmCode);
                    body.put("signNo", callback.signNo);
                    body.put("verifyCode", smsCode);
                    MerchantRegTask presenter = (MerchantRegTask) callback.activity.presenter;
                    String json = JSON.toJSONString(body);
                    // Builds a POST to urlConfirmSign carrying the JSON body and cookie header,
                    // converts the reply with ObjectResponseConverter and adapts it into an
                    // Observable. The casts restore the builder type that the chained generic
                    // calls lose.
                    Observable<Object> observable = (Observable<Object>) PostRequestAdapter.adaptRequest(1, (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi.urlConfirmSign)
                            .headers("cookie", PrefsHelper.getString("cookie"))).upJson(json)).converter(new ObjectResponseConverter())
                    );
                    // The request runs under io_main, and WithdrawResultObserver reports back
                    // through the presenter. No dismiss is called on this path.
                    observable.compose(RxSchedulersHelper.io_main())
                            .subscribe(new WithdrawResultObserver(presenter));
                }
                break;
            case R.id.getSms:
                if (listener != null) {
                    // 监听器由扫码上传页面实现
                    ScanCodeUploadCallback callback = (ScanCodeUploadCallback) listener;
                    ScanCodeUpThreedActivtiy activity = callback.activity;
                    MerchantRegTask presenter = (MerchantRegTask) activity.presenter;
                    String signNo = callback.signNo;
                    String dmCode = activity.dmCode;
                    // This is a GET to urlSendSignSms with dmCode and signNo as params plus the
                    // cookie header. new boolean[0] supplies an empty array as the third argument
                    // of params.
                    Observable<Object> observable = (Observable<Object>) GetRequestAdapter.adaptRequest(1, (GetRequest) ((GetRequest) new GetRequest<>(MerchantApi.urlSendSignSms)
                            .params("dmCode", dmCode, new boolean[0]).params("signNo", signNo, new boolean[0])
                            .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter())
                    );
                    // FetchObserver sends the outcome to the presenter's view with code 302. The
                    // countdown is not restarted by this path.
                    observable.compose(RxSchedulersHelper.io_main())
                            .subscribe(new FetchObserver(presenter));
                }
                break;
        }
    }
    /***
     * 定义事件
     */
    public interface SmsCodeDialogListener {

    }

    /**
     * 提问监听器
     */
    public SmsCodeDialogListener listener;

    /**
     * 设置提问监听器
     */
    public void setOnBtnOnClickListener(SmsCodeDialogListener l) {
        // This replaces any earlier listener. The value must be a ScanCodeUploadCallback for the
        // confirm and resend paths to work.
        this.listener = l;
    }
}
