/*
 * Runs the merchant registration screen. Edits to the phone, SMS code and password fields switch
 * the register button's background. The get-code button posts an SMS-code request and the register
 * button validates the form and posts the registration, both through the AccountTask presenter
 * with their own observers. When showSmsCode receives captcha data instead of a sent code, it
 * opens a dialog that shows the captcha image and resends the request with the typed answer and
 * the returned key. captchaKey and captcha are shared by the dialog, showSmsCode and
 * requestSmsCode, and a get-code tap clears them before a fresh request.
 */
package com.obvetor.changshua.merchants.ui.activity.login;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.JsonRequestFactory;
import api.RawResponseConverter;
import api.PostRequestAdapter;
import api.SmsCodeModelConverter;
import app.request.PostRequest;

import app.dialog.DialogWindowLayoutHelper;
import app.dialog.EditTextLengthUtil;
import app.picker.EditTextUtil;
import app.presenter.AccountTask;
import app.presenter.RegisterObserver;
import app.presenter.RegisterSmsCodeObserver;
import app.util.SmsCountDownTimer;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;
import com.obvetor.changshua.merchants.model.login.PostRegister;
import com.obvetor.changshua.merchants.model.login.PostSmsCode;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import resources.ResourceUtils;

import span.PrivacyPolicySpan;
import span.UserAgreementSpan;

import view.SmsView;

/*
 * 注册
 */

public class RegisterActivity extends BaseActivity implements SmsView {

    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.registerPhone)
    public EditText registerPhone;//手机号
    @BindView(R.id.registerPass)
    public EditText registerPass;//密码
    @BindView(R.id.smsCode)
    public EditText smsCode;//验证码
    @BindView(R.id.getSms)
    public TextView getSms;
    @BindView(R.id.registerPassType)
    public ImageView registerPassType;//显示密码
    @BindView(R.id.registerRememberPasswordIcon)
    public ImageView registerRememberPasswordIcon;
    @BindView(R.id.agreement)
    public TextView agreement;//协议
    @BindView(R.id.register)
    public TextView register;

    //验证码弹窗
    public String captchaKey;
    /**
     * Holds the image text from the server until the dialog's confirm button overwrites it with
     * the user's typed answer, which requestSmsCode then sends.
     */
    public String captcha;
    public Dialog captchaDialog;
    /**
     * Rebuilt on each requestSmsCode call, so no captcha values from an earlier attempt carry over
     * unless the fields still hold them.
     */
    public PostSmsCode smsCodeRequest;
    private SmsCountDownTimer smsCountDownTimer;

    /**
     * Recomputed on every text change by updateRegisterButtonState. A register tap returns
     * silently while it is false.
     */
    public boolean formValid;

    public boolean passwordVisible;//密码可见性
    /**
     * Toggled by tapping registerRememberPasswordIcon. Registration is refused with a toast until
     * it is true.
     */
    public boolean rememberPassword;
    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }
    @Override
    public void initView() {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightStatusBar(this, true,true);
        // All three fields share one watcher, so a change in any of them recomputes the button
        // state.
        registerPhone.addTextChangedListener(textWatcher);
        smsCode.addTextChangedListener(textWatcher);
        registerPass.addTextChangedListener(textWatcher);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("我已阅读并同意《用户服务协议》《隐私政策》");

        // Offsets 7 to 15 cover 《用户服务协议》 and 15 to 21 cover 《隐私政策》 in the 21-character text.
        // Editing that text means moving these offsets.
        spannableStringBuilder.setSpan(new UserAgreementSpan(this), 7, 15, 0);// 设置文字点击事件

        spannableStringBuilder.setSpan(new PrivacyPolicySpan(this), 15, 21, 0);// 设置文字点击事件

        // 设置事件后一定要加下面两个，不然不会有反应
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        // 去除点击时背景
        agreement.setHighlightColor(ResourceUtils.getColor(this, R.color.transpant));
        //跟新按钮颜色
        updateRegisterButtonState();
    }
    @OnClick({R.id.getSms, R.id.login, R.id.register, R.id.registerPassType, R.id.registerRememberPasswordIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getSms:
                // When DoubleUtils reports a fast double click, the handler returns before
                // clearing state or sending anything.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                //清除数据
                captchaKey = "";
                // With both values empty, requestSmsCode omits the captcha fields. Only the
                // dialog's confirm button sends a request with them set.
                captcha = "";
                //发送短信验证码请求
                requestSmsCode(true);
                break;
            case R.id.login:
                finish();
                break;
            case R.id.register://注册
                // The checks run in order and stop at the first failure, each with its own toast.
                if (!formValid) {
                    return;
                }
                if (EditTextUtil.isEmpty(registerPhone) || EditTextUtil.isEmpty(registerPass)) {
                    ShortToast.showToast(this,"用户名和密码不能为空！");
                    return;
                }
                // Only a length below 11 is rejected. Nothing here sets an upper bound or checks
                // which characters were typed.
                if (EditTextLengthUtil.getLength(registerPhone) < 11) {
                    ShortToast.showToast(this,"手机号码格式不正确！");
                    return;
                }
                if (EditTextUtil.isEmpty(smsCode)) {
                    ShortToast.showToast(this,"请输入短信验证码！");
                    return;
                }
                // The bounds are inclusive: a length of 5 or 16 is rejected, while 6 and 15 pass.
                if (EditTextLengthUtil.getLength(registerPass) > 15 || EditTextLengthUtil.getLength(registerPass) < 6) {
                    ShortToast.showToast(this,"请输入密码为6-15位的字符！");
                    return;
                }
                if (!rememberPassword) {
                    ShortToast.showToast(this,"请阅读并勾选注册协议！");
                    return;
                }
                PostRegister postRegister=new PostRegister();
                postRegister.setPhone(registerPhone.getText().toString());
                postRegister.setPassword(registerPass.getText().toString());
                postRegister.setCode(smsCode.getText().toString());
                // createPresenter returns an AccountTask, which is what makes this cast hold.
                AccountTask registerTask = (AccountTask) presenter;
                // Phone, password and SMS code are serialized to JSON with Gson and posted. The
                // response goes through RawResponseConverter to a RegisterObserver built on the
                // presenter.
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) JsonRequestFactory.createJsonRequest("https://mapi.service.example/mapi/merchant/mer/merchant/version/register",
                                new Gson().toJson(postRegister)).converter(new RawResponseConverter()))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new RegisterObserver(registerTask));
                break;
            case R.id.registerPassType://显示密码
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    registerPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    registerPassType.setImageResource(R.mipmap.passvisible);
                } else {
                    registerPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    registerPassType.setImageResource(R.mipmap.passgone);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                Editable text = registerPass.getText();
                Selection.setSelection(text, text.length());
                break;
            case R.id.registerRememberPasswordIcon://勾选协议
                rememberPassword = !rememberPassword;
                registerRememberPasswordIcon.setImageResource(rememberPassword ? R.mipmap.check : R.mipmap.uncheck);
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new AccountTask();
    }


    @Override
    public void showSmsCode(GSmsCodeModel smsCodeModel,boolean showLoading) {
       // Any code other than 1 shows the server message and leaves the timer, the dialog and the
       // captcha state untouched.
       if (smsCodeModel.getCode()!=1){
           ShortToast.showToast(this,smsCodeModel.getMessage());
           return;
       }
       // Code 1 with no data means the code was sent. The countdown on getSms restarts at 60
       // seconds (60*1000 ms, ticking every 1000 ms), the captcha state is cleared and any open
       // captcha dialog is closed.
       if (smsCodeModel.getData()==null){
           if (smsCountDownTimer != null) {
               smsCountDownTimer.cancel();
           }
           smsCountDownTimer = new SmsCountDownTimer( getSms,60*1000, 1000);
           smsCountDownTimer.start();
           captchaKey="";
           captcha="";
           ShortToast.showToast( this,"验证码发送成功，请注意查收！" );
           if (captchaDialog!=null){
               captchaDialog.dismiss();
           }
           return;
       }
        // Code 1 with data means a captcha is required. Its key and image text are stored so that
        // requestSmsCode can send them back.
        captchaKey=smsCodeModel.getData().getCaptchaKey();
        captcha=smsCodeModel.getData().getCaptcha();

        // Dismissed before it is replaced, so a repeated captcha response does not leave the old
        // dialog on screen.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        captchaDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_log_out, null);
        captchaDialog.setContentView(view);
        // A back press cannot close it. The cancel button, a later sent-code response or a new
        // captcha dialog dismisses it.
        captchaDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(captchaDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        captchaDialog.show();
        // The shared layout's title and graph are shown and tx_rule is hidden, which turns it into
        // a captcha prompt.
        view.findViewById(butterknife.R.id.title).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tx_rule).setVisibility(View.GONE);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        LinearLayout graph = view.findViewById(R.id.graph);
        EditText graphEdit = view.findViewById(R.id.graphEdit);
        ImageView img =  view.findViewById(R.id.img);

        graph.setVisibility(View.VISIBLE);

        // The second comma-separated part of the text is base64-decoded, and Glide loads those
        // bytes as the image.
        if (!TextUtils.isEmpty(captcha)){
            byte[] decode = Base64.decode(captcha.split(",")[1], Base64.DEFAULT);
            Glide.with(RegisterActivity.this).load(decode).into(img);
        }

        // The typed answer replaces the stored image text while captchaKey is kept, so the resend
        // carries both. The dialog stays open until showSmsCode dismisses or replaces it.
        tv_ok.setOnClickListener(p -> {
            captcha=graphEdit.getText().toString();
            requestSmsCode(true);
        });

        tv_cancel.setOnClickListener(p -> {
            captchaDialog.dismiss();
        });

    }

    @Override
    public void showSmsSent() {
        // Shows the registration-success toast and closes this screen.
        ShortToast.showToast(this,"注册成功");
        finish();
    }


    @Override
    public void onDestroy() {
        // Cancelled before super, so the countdown stops updating getSms once the screen is gone.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        // Shows the waiting dialog with msg rather than a toast. hideLoading dismisses it.
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }


    /**
     * 注册：短信验证码获取请求 ,这里获取的是短信验证码
     */
    public final void requestSmsCode(boolean showLoading) {
        // Applies the same phone checks as registration before any request is built. On failure
        // nothing is sent and the captcha state is kept.
        if (EditTextUtil.isEmpty(registerPhone)) {
            ShortToast.showToast(this,"请输入手机号！");
            return;
        }

        if (EditTextLengthUtil.getLength(registerPhone) < 11) {
            ShortToast.showToast(this,"手机号码格式不正确！");
            return;
        }
        //调用接口获取验证码
        smsCodeRequest = new PostSmsCode();


        // Captcha fields are set only when non-empty, so a first request carries just the phone
        // and type 0.
        if (!TextUtils.isEmpty(captchaKey)) {
            smsCodeRequest.setCaptchaKey(captchaKey);
        }
        if (!TextUtils.isEmpty(captcha)) {
            smsCodeRequest.setCaptcha(captcha);
        }
        smsCodeRequest.setPhone(registerPhone.getText().toString());
        smsCodeRequest.setType(0);
        // showLoading is handed to RegisterSmsCodeObserver. Both the button and the dialog call
        // this method with true.
        AccountTask smsTask = (AccountTask) presenter;
        PostRequestAdapter.adaptRequest(1,
                (PostRequest) JsonRequestFactory.createJsonRequest("https://mapi.service.example/mapi/merchant/mer/merchant/version/register/sms",
                        new Gson().toJson(smsCodeRequest)).converter(new SmsCodeModelConverter()))
                .compose(RxSchedulersHelper.io_main()).subscribe(new RegisterSmsCodeObserver(smsTask, showLoading));
    }

    public final void updateRegisterButtonState() {
        // Only emptiness is checked here. Length rules are enforced when register is tapped.
        formValid = !EditTextUtil.isEmpty(registerPhone) && !EditTextUtil.isEmpty(registerPass)
                && !EditTextUtil.isEmpty(smsCode);
        if(formValid){
            register.setBackgroundResource(R.drawable.shape_loginbtn);
        }else{
            register.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
        }
    }


    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke in any of the three watched fields.
            updateRegisterButtonState();

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

}
