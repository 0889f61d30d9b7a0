/*
 * Changes the login phone number: the user enters a new number, asks for an SMS code, then submits
 * the code with the old and new numbers. Code requests are built in requestSmsCode and answered in
 * showResult code 1. If the server returns captcha data, a dialog with an image captcha appears,
 * and captchaKey and captcha hold that state for the next request. Otherwise a 60-second countdown
 * starts on the code button. Submission is answered in showResult code 2, which on success opens a
 * non-cancellable dialog handled by LogoutClickListener.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.text.Editable;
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

import api.JsonParamsBuilder;
import api.MerchantApi;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;

import app.dialog.DialogWindowLayoutHelper;
import app.dialog.EditTextLengthUtil;
import app.listener.LogoutClickListener;
import app.listener.UpdataNewPhoneClickListener;
import app.listener.UpdataNewPhoneDismissClick;
import app.picker.EditTextUtil;
import app.presenter.EmptyPresenter;
import app.presenter.WalletObserver;
import app.presenter.TermsObserver;
import app.request.PostRequest;
import app.util.ClickDebounce;
import app.util.PrefsHelper;
import app.util.SmsCountDownTimer;
import app.util.StatusBarHelper;
import util.ShortToast;


import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;
import com.obvetor.changshua.merchants.model.login.PostSmsCode;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import view.ErrorResultView;

/**
 * Both EditTexts share one TextWatcher, so the submit button's enabled state always reflects both
 * fields together.
 */
public class UpdataNewPhoneActivity extends BaseActivity implements ErrorResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.ed_newPhone)
    public EditText ed_newPhone;
    @BindView(R.id.ed_code)
    public EditText smsCode;

    @BindView(R.id.ly_addCode)
    public LinearLayout ly_addCode;

    @BindView(R.id.tv_code)
    public TextView tv_code;

    @BindView(R.id.submit)
    public TextView submit;

    /**
     * Supplied by the launching intent and sent with the new number; it is not checked here.
     */
    public String oldPhone;
    /**
     * Captcha state from the last SMS response; both are cleared before each code request from
     * ly_addCode and after a code is sent successfully.
     */
    public String captchaKey,captcha;
    public PostSmsCode postSmsCode;
    /**
     * Held so onDestroy can cancel it; a new timer replaces it on each successful send.
     */
    private SmsCountDownTimer smsCountDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatanewphone;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Re-reads the title bar by id before wiring a click handler that simply finishes, with no
        // unsaved-changes check.
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        oldPhone = getIntent().getStringExtra("oldPhone");

        // Attaching the watcher to both fields makes either edit re-evaluate the submit button.
        ed_newPhone.addTextChangedListener(textWatcher);
        smsCode.addTextChangedListener(textWatcher);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Submit is enabled only while both the new phone and the code are non-empty; length
            // checks are left to onClick.
            if (!TextUtils.isEmpty(getPhone()) && !EditTextUtil.isEmpty(smsCode)) {
                submit.setBackgroundResource(R.drawable.shape_loginbtn);
                submit.setEnabled(true);
            } else {
                submit.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
                submit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    /**
     * Kept as fields so a later response can dismiss the open captcha dialog before replacing or
     * leaving it.
     */
    public Dialog graphDialog;
    public Dialog newPhoneDialog;
    /**
     * Code 1 is the SMS-code response and code 2 the phone update response; other codes are
     * ignored. A model code of 1 means success.
     */
    @Override
    public void showResult(int code,String dataJson) {
        if (code==1){
            GSmsCodeModel model= JSON.parseObject(dataJson,GSmsCodeModel.class);
            if (model.getCode()==1){
                // Non-null data means the server wants an image captcha first; null data means the
                // SMS was sent.
                if (model.getData()!=null){
                    captchaKey=model.getData().getCaptchaKey();
                    captcha=model.getData().getCaptcha();

                    // Dismisses any earlier captcha dialog so repeated requests do not stack
                    // dialogs.
                    if (graphDialog != null) {
                        graphDialog.dismiss();
                    }
                    graphDialog = new Dialog(this, R.style.DialogTheme);
                    View view = View.inflate(this, R.layout.dialog_log_out, null);
                    graphDialog.setContentView(view);
                    // Not cancellable, so it closes only through its own buttons or a later
                    // successful send.
                    graphDialog.setCancelable(false);
                    DialogWindowLayoutHelper.applyWindowLayout(graphDialog,Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    graphDialog.show();

                    TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                    TextView tv_ok = view.findViewById(R.id.tv_ok);
                    view.findViewById(R.id.title).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tx_rule).setVisibility(View.GONE);
                    LinearLayout linearlayout = view.findViewById(R.id.graph);
                    EditText graphEdit = view.findViewById(R.id.graphEdit);
                    ImageView img = view.findViewById(R.id.img);
                    linearlayout.setVisibility(View.VISIBLE);
                    // The image string is split on commas and the second segment is
                    // Base64-decoded; Glide loads the resulting bytes into the image view.
                    if (!TextUtils.isEmpty(captcha)) {
                        byte[] decodedBytes = Base64.decode(captcha.split(",")[1], Base64.DEFAULT);
                        Glide.with(this).load(decodedBytes).into(img);
                    }
                    // The OK button receives the captcha input field; the cancel button gets a
                    // listener holding this activity.
                    tv_ok.setOnClickListener(new UpdataNewPhoneClickListener(this,graphEdit));

                    tv_cancel.setOnClickListener(new UpdataNewPhoneDismissClick(this));

                }else {
                    // Counts down 60000 ms in 1000 ms ticks, so 60 updates, using tv_code and
                    // ly_addCode; the first argument 2 matches the type passed in requestSmsCode.
                    smsCountDownTimer = new SmsCountDownTimer(2, tv_code, ly_addCode, 60000L, 1000L);
                    smsCountDownTimer.start();
                    // Clears the captcha so the next code request goes out without the old key and
                    // answer.
                    captchaKey="";
                    captcha="";
                    ShortToast.showToast(this,"验证码发送成功，请注意查收！");
                    if (graphDialog!=null){
                        graphDialog.dismiss();
                    }
                }

            } else {
                ShortToast.showToast(this,model.getMessage());
            }
        }else if (code==2){

            BaseModel model = JSON.parseObject(dataJson, BaseModel.class);
            if (model.getCode()==1){
                // A new dialog is created on each success; it is not cancellable, so the user must
                // use its OK button.
                newPhoneDialog = new Dialog(this, R.style.DialogTheme);
                View view = View.inflate(this, R.layout.dialog_new_phone, null);
                newPhoneDialog.setContentView(view);
                newPhoneDialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(newPhoneDialog,Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                newPhoneDialog.show();

                TextView tv_ok = view.findViewById(R.id.tv_ok);

                // LogoutClickListener receives this activity and handles the OK tap.
                tv_ok.setOnClickListener(new LogoutClickListener(this));
            }else {
                ShortToast.showToast(this,model.getMessage());
            }

        }
    }

    /**
     * ly_addCode requests an SMS code and submit sends the phone change; both pass the
     * quick-repeat guard first.
     */
    @OnClick({R.id.ly_addCode, R.id.submit})
    public void onClick(View v) {
        // Adds a second guard on top of the binding's debouncing, dropping taps that ClickDebounce
        // reports as quick repeats.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (v.getId()) {
            //验证码
            case R.id.ly_addCode:
                // Clears stale captcha values so a fresh code request starts without one; the
                // captcha dialog path fills them again from the response.
                captchaKey="";captcha="";
                requestSmsCode();
                break;
            //提交
            case R.id.submit:
                // The phone is checked in the same order as in requestSmsCode: non-empty, then
                // exactly 11 characters; content is not checked, so "12345678901" passes.
                if (TextUtils.isEmpty(getPhone())) {
                    ShortToast.showToast(this,"请输入新的登录手机账号");
                    return;
                }
                if (getPhone().length() != 11) {
                    ShortToast.showToast(this,"手机号码格式不正确！");
                    return;
                }
                if (EditTextUtil.isEmpty(smsCode)) {
                    ShortToast.showToast(this,"请输入短信验证码");
                    return;
                }
                // The SMS code must be exactly 4 characters as counted by EditTextLengthUtil.
                if (EditTextLengthUtil.getLength(smsCode) != 4) {
                    ShortToast.showToast(this,"请输入正确的短信验证码");
                    return;
                }
                EmptyPresenter phonePresenter = (EmptyPresenter) presenter;
                String code = smsCode.getText().toString();
                String newPhone = getPhone();
                String baseUrl = MerchantApi.BASE_URL;
                // The body carries code, oldPhone and newPhone; JsonParamsBuilder builds the first
                // two and newPhone is added after.
                JSONObject jsonObject = JsonParamsBuilder.buildParams("code", code, "oldPhone", oldPhone);
                jsonObject.put("newPhone", newPhone);
                String url = MerchantApi.URL_UPDATE_NEW_PHONE;
                // POSTs the JSON with the stored cookie; TermsObserver hands the result to the
                // presenter, which returns it through showResult.
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url).upJson(jsonObject.toJSONString()))
                                .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new TermsObserver(phonePresenter));
                break;
        }
    }

    @Override
    public void onError(String errorMsg) {
        ShortToast.showToast(this, errorMsg);
    }

    /**
     * Cancels the countdown before the base teardown so its ticks stop updating this activity's
     * views.
     */
    @Override
    public void onDestroy() {
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return new EmptyPresenter();
    }

    /**
     * Returns the raw text without trimming, so spaces count toward the 11-character check.
     */
    public String getPhone() {
        return ed_newPhone.getText().toString();
    }

    /**
     * Validates the phone, builds a PostSmsCode, serializes it with Gson and sends it;
     * WalletObserver routes the response back to showResult.
     */
    public final void requestSmsCode() {

        if (TextUtils.isEmpty(getPhone())) {
            ShortToast.showToast(this,"请输入新的登录手机账号");
            return;
        }
        if (getPhone().length() != 11) {
            ShortToast.showToast(this,"手机号码格式不正确！");
            return;
        }
        postSmsCode = new PostSmsCode();
        // Only non-empty captcha values are set on the request; the ly_addCode click clears both
        // first, so that path sends none.
        if (!TextUtils.isEmpty(captchaKey)) {
            postSmsCode.setCaptchaKey(captchaKey);
        }
        if (!TextUtils.isEmpty(captcha)) {
            postSmsCode.setCaptcha(captcha);
        }
        postSmsCode.setPhone(getPhone());
        // Type 2 is sent with every request built here.
        postSmsCode.setType(2);
        EmptyPresenter phonePresenter = (EmptyPresenter) presenter;
        MerchantApi.postSmsCode(new Gson().toJson(postSmsCode)).compose(RxSchedulersHelper.io_main()).subscribe(new WalletObserver(phonePresenter));


    }

}
