/*
 * Resets a merchant password by phone: the user requests an SMS code, fills in phone, code and new
 * password, and submits. All clicks arrive in onClick, which toggles password visibility, calls
 * sendSmsCode, or validates and posts the reset request. sendSmsCode posts the SMS request with
 * any stored captcha fields. The SmsCodeView callbacks handle the replies: showSmsCode shows a
 * picture-captcha dialog or starts the resend countdown, and showResponse closes the screen on
 * success. Both requests cast the presenter to the SmsCodePresenter that createPresenter supplies.
 */
package com.obvetor.changshua.merchants.ui.activity.login;


import android.app.Dialog;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.RawResponseConverter;
import api.JsonRequestFactory;
import api.PostRequestAdapter;
import api.SmsCodeModelConverter;

import app.picker.EditTextUtil;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.EditTextLengthUtil;
import app.presenter.SmsCodePresenter;
import app.presenter.SetPasswordObserver;
import app.presenter.SmsCodeObserver;
import app.util.SmsCountDownTimer;
import app.util.StatusBarHelper;
import util.ShortToast;
import view.SmsCodeView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;
import com.obvetor.changshua.merchants.model.login.PostForgetPass;
import com.obvetor.changshua.merchants.model.login.PostSmsCode;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import listener.CaptchaCancelListener;
import listener.CaptchaConfirmListener;

import app.request.PostRequest;
public class ForgetPassActivity extends BaseActivity implements SmsCodeView {


    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.smsCode)
    public EditText smsCode;
    @BindView(R.id.pass)
    public EditText pass;
    @BindView(R.id.define)
    public TextView define;
    @BindView(R.id.getSms)
    public TextView getSms;
    @BindView(R.id.registerPassType)
    public ImageView registerPassType;
    /**
     * True only while phone, password and SMS code are all non-empty. textWatcher sets it, and a
     * define tap checks it before any validation.
     */
    public boolean canSubmit;
    public boolean passVisible;
    public PostForgetPass forgetPassRequest;
    public PostSmsCode smsCodeRequest;
    /**
     * Captcha values from the last SMS reply that asked for a picture captcha. sendSmsCode sends
     * each one only when it is non-empty. Both are emptied by a getSms tap and by a reply that
     * sends the SMS.
     */
    public String captcha;
    public String captchaKey;
    /**
     * The captcha dialog currently shown, if any; it is kept so a later reply can dismiss it
     * before showing a new one, or once the SMS is sent.
     */
    public Dialog dialog;
    /**
     * Created only when an SMS is actually sent, and cancelled in onDestroy.
     */
    private SmsCountDownTimer smsCountDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetpass;
    }

    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        phone.addTextChangedListener(textWatcher);
        pass.addTextChangedListener(textWatcher);
        smsCode.addTextChangedListener(textWatcher);
    }


    @OnClick({R.id.login, R.id.getSms, R.id.registerPassType, R.id.define})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                finish();
                break;
            case R.id.getSms:
                // Ignores a tap that comes too soon after the previous one, so one press cannot
                // fire two SMS requests.
                if (DoubleUtils.isFastDoubleClick()) {
                    break;
                }
                // Clearing both makes this a fresh request without captcha fields, even if an
                // earlier reply left values behind.
                captchaKey = "";
                captcha = "";
                sendSmsCode(true);
                break;
            case R.id.registerPassType:
                passVisible = !passVisible;
                if (passVisible) {
                    pass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    registerPassType.setImageResource(R.mipmap.passvisible);
                } else {
                    registerPassType.setImageResource(R.mipmap.passgone);
                    pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // The cursor is put back at the end of the existing text after the input type has
                // changed.
                Editable registerpassetext = pass.getText();
                Selection.setSelection(registerpassetext, registerpassetext.length());
                break;
            case R.id.define:
                // Tapping define while any field is empty does nothing, not even a toast.
                if (!canSubmit) {
                    break;
                }
                String code = smsCode.getText().toString();
                String phone_e = phone.getText().toString();
                String pass_e = pass.getText().toString();

                if (TextUtils.isEmpty(phone_e)) {
                    ShortToast.showToast(this, "请输入手机号码！");
                    break;
                }
                // Only a minimum length is checked: ten digits are rejected, while twelve pass
                // this test.
                if (phone_e.length() < 11) {
                    ShortToast.showToast(this, "手机号码格式不正确！");
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    ShortToast.showToast(this, "请输入短信验证码！");
                    break;
                }
                if (TextUtils.isEmpty(pass_e)) {
                    ShortToast.showToast(this, "请输入密码！");
                    break;
                }
                // Allowed lengths are 6 through 15 inclusive: "abc12" (5) is rejected, while
                // "abc123" (6) and any 15-character password pass.
                if (pass_e.length() > 15 || pass_e.length() < 6) {
                    ShortToast.showToast(this, "请输入密码为6-15位的字符！");
                    break;
                }

                forgetPassRequest = new PostForgetPass();
                forgetPassRequest.setCode(code);
                forgetPassRequest.setPhone(phone_e);
                forgetPassRequest.setPassword(pass_e);
                // The cast works because createPresenter returns an SmsCodePresenter; any other
                // presenter type would make it throw ClassCastException.
                SmsCodePresenter passPresenter = (SmsCodePresenter) presenter;
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) JsonRequestFactory.createJsonRequest("https://api.payment.example/mapi/merchant/mer/merchant/version/retrieve/password",
                        new Gson().toJson(forgetPassRequest))).converter(new RawResponseConverter())).compose(RxSchedulersHelper.io_main())
                        .subscribe(new SetPasswordObserver(passPresenter));
                break;

        }

    }

    @Override
    public BasePresenter createPresenter() {
        return new SmsCodePresenter();
    }

    /**
     * Validates the phone field and posts the SMS request. jnFlag is not read here; it is handed
     * unchanged to SmsCodeObserver. An empty phone or one shorter than 11 characters stops with a
     * toast before a request is built.
     */
    public final void sendSmsCode(boolean jnFlag) {
        if (EditTextUtil.isEmpty(phone)) {
            ShortToast.showToast(this, "请输入手机号！");
            return;
        }
        if (EditTextLengthUtil.getLength(phone) < 11) {
            ShortToast.showToast(this, "手机号码格式不正确！");
            return;
        }
        // A new request object on every call, so captcha fields from an earlier call are never
        // carried over when the stored values are empty.
        smsCodeRequest = new PostSmsCode();
        if (!TextUtils.isEmpty(captchaKey)) {
            smsCodeRequest.setCaptchaKey(captchaKey);
        }
        if (!TextUtils.isEmpty(captcha)) {
            smsCodeRequest.setCaptcha(captcha);
        }
        smsCodeRequest.setPhone(phone.getText().toString());
        smsCodeRequest.setType(1);
        SmsCodePresenter smsPresenter = (SmsCodePresenter) presenter;
        PostRequestAdapter.adaptRequest(1,
                (PostRequest) ((PostRequest) JsonRequestFactory.createJsonRequest("https://api.payment.example/mapi/merchant/mer/merchant/version/send/sms",
                new Gson().toJson(smsCodeRequest))).converter(new SmsCodeModelConverter())).compose(RxSchedulersHelper.io_main())
                .subscribe(new SmsCodeObserver(smsPresenter, jnFlag));
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Which field changed does not matter, because the state is recomputed from all three.
            // Example: phone and code filled but password empty gives canSubmit false and the
            // unselected background.
            if (!(EditTextUtil.isEmpty(phone) || EditTextUtil.isEmpty(pass) || EditTextUtil.isEmpty(smsCode))) {
                canSubmit = true;
                define.setBackgroundResource(R.drawable.shape_loginbtn);
            } else {
                canSubmit = false;
                define.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void showSmsCode(GSmsCodeModel model, boolean jnFlag) {
        // Any code other than 1 counts as failure, and only the server's message is shown.
        int code = model.getCode().intValue();
        if (!(code == 1)) {
            ShortToast.showToast(this, model.getMessage());
        } else {
            // With code 1, a null data object is the sent case, which the else branch handles.
            if (model.getData() != null) {
                // The server asks for a picture captcha before it sends the SMS
                captchaKey = model.getData().getCaptchaKey();
                captcha = model.getData().getCaptcha();
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new Dialog(this, R.style.DialogTheme);
                View view = View.inflate(this, R.layout.dialog_log_out, null);
                dialog.setContentView(view);
                // Back does not close this dialog; this method dismisses it when the next reply
                // arrives.
                dialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(dialog,
                        Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                View title = view.findViewById(R.id.title);
                title.setVisibility(View.VISIBLE);
                View rule = view.findViewById(R.id.tx_rule);
                rule.setVisibility(View.GONE);
                TextView cancel = view.findViewById(R.id.tv_cancel);
                TextView ok = view.findViewById(R.id.tv_ok);
                LinearLayout graph = view.findViewById(R.id.graph);
                EditText graphEdit = view.findViewById(R.id.graphEdit);
                ImageView img = view.findViewById(R.id.img);

                graph.setVisibility(View.VISIBLE);

                // The second comma-separated part of captcha is Base64-decoded into image bytes,
                // which Glide loads into the dialog's image view.
                if (!TextUtils.isEmpty(captcha)) {
                    final byte[] bytes = Base64.decode(captcha.split(",")[1], Base64.DEFAULT);
                    Glide.with(this).load(bytes).into(img);
                }

                // Button handling lives in the listener classes; the confirm listener receives the
                // captcha input field.
                ok.setOnClickListener(new CaptchaConfirmListener(this, graphEdit));
                cancel.setOnClickListener(new CaptchaCancelListener(this));
            } else {
                // 60000 ms in total with 1000 ms ticks gives a 60-second countdown on the getSms
                // view.
                smsCountDownTimer = new SmsCountDownTimer(getSms, 60000L, 1000L);
                smsCountDownTimer.start();
                captchaKey = "";
                captcha = "";
                ShortToast.showToast(this, "验证码发送成功，请注意查收！");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Null when no SMS was ever sent; cancelling stops the timer from ticking on after the
        // activity is gone.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showResponse(ResponseData rd) {
        // Code 1 means the password was reset, so a success toast is shown and the screen closes;
        // any other code shows the server message and keeps the form open.
        if (!(rd.getCode() == 1)) {
            ShortToast.showToast(this, rd.getMessage());
        } else {
            ShortToast.showToast(this, "设置新密码完成！");
            finish();
        }
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }
}
