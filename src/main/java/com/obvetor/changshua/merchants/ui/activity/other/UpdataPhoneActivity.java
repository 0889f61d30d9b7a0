/*
 * Verifies the user's current phone by SMS code before opening the screen for entering a new
 * number. On start the stored login number is shown masked. Tapping the send area posts an
 * SMS-code request, and the reply either opens a picture-captcha dialog or starts the resend
 * countdown. Submitting a 4-character code sends a GET check, and a successful reply opens
 * UpdataNewPhoneActivity with the old number. Replies come back through ErrorResultPresenter as
 * showResult calls keyed by an int, and captchaKey and captcha carry a captcha reply over to the
 * next send request.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.MerchantApi;
import api.GetRequestAdapter;
import api.ObjectResponseConverter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;
import com.obvetor.changshua.merchants.model.login.PostSmsCode;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogWindowLayoutHelper;
import app.dialog.EditTextLengthUtil;
import app.listener.UpdataPhoneDismissClick;
import app.listener.UpdataPhoneSubmitClick;
import mvp.BasePresenter;
import app.picker.EditTextUtil;
import app.presenter.ErrorResultPresenter;
import app.presenter.CountJsonObserver;
import app.presenter.DataJsonObserver;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import app.util.SmsCountDownTimer;
import app.util.StatusBarHelper;
import util.ShortToast;
import view.ErrorResultView;

import app.request.GetRequest;
public class UpdataPhoneActivity extends BaseActivity implements ErrorResultView {


    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.userPhone)
    public TextView userPhone;

    @BindView(R.id.smsCode)
    public EditText smsCode;
    @BindView(R.id.ly_addCode)
    public LinearLayout ly_addCode;
    @BindView(R.id.tv_code)
    public TextView tv_code;

    @BindView(R.id.submit)
    public TextView submit;

    /**
     * Holds the picture-captcha dialog; an open one is dismissed before a new one replaces it, so
     * at most one stays on screen.
     */
    public Dialog progressDialog;
    /**
     * Rebuilt on every send, so it carries captcha values only if the fields still hold them at
     * that moment.
     */
    public PostSmsCode smsCodeRequest;
    /**
     * Read from the saved "userName" in initView; sendSmsCode accepts it only when it is non-empty
     * and exactly 11 characters long.
     */
    public String phone;
    /**
     * Set from a captcha reply and added to the next SMS request when non-empty; cleared when the
     * send area is tapped and after an SMS is sent.
     */
    public String captchaKey;
    public String captcha;
    /**
     * Created only when an SMS send succeeds, and replaced by a new one each time.
     */
    private SmsCountDownTimer smsCountDownTimer;


    @Override
    public BasePresenter createPresenter() {
        return new ErrorResultPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_updataphone;
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(this, msg);
    }

    @Override
    public void onDestroy() {
        // Stops a running countdown so it does not keep updating the send area's views after the
        // screen is destroyed.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
            smsCountDownTimer = null;
        }
        super.onDestroy();
    }


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView = findViewById(butterknife.R.id.title);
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
        phone = PrefsHelper.getString("userName");
        // Only 11-character numbers are masked, e.g. 12345678901 becomes 123****8901; any other
        // length leaves the layout's text as it is.
        if (phone.length() == 11) {
            userPhone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        }
        // Keeps the submit button enabled and styled as active only while the code field has text.
        smsCode.addTextChangedListener(smsCodeWatcher);
    }


    @Override
    public void hideLoading() {
        dismissWaitingDialog();

    }

    /**
     * The view contract's showToast is mapped to the waiting dialog here; real toasts go through
     * ShortToast.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);

    }

    @Override
    public void showResult(int key, String result) {
        // Key 1 is read as a GSmsCodeModel; code 1 means the send was accepted, and any other code
        // shows the server's message.
        if (key == 1) {

            GSmsCodeModel entity = JSON.parseObject(result, GSmsCodeModel.class);
            if (entity.getCode() == 1) {
                // Non-null data means the server wants a picture captcha first; null data means
                // the SMS went out.
                if (null != entity.getData()) {
                    // Kept in fields so the next sendSmsCode call includes them unless they are
                    // cleared first.
                    captchaKey = entity.getData().getCaptchaKey();
                    captcha = entity.getData().getCaptcha();
                    /*图形验证码*/
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    progressDialog = new Dialog(this, R.style.DialogTheme);
                    View contentView = View.inflate(this, R.layout.dialog_log_out, null);
                    progressDialog.setContentView(contentView);
                    // Not cancelable, so only the dialog's own buttons can close it.
                    progressDialog.setCancelable(false);
                    DialogWindowLayoutHelper.applyWindowLayout(progressDialog,Gravity.CENTER,R.style.main_menu_animStyle,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
                    progressDialog.show();
                    // The dialog_log_out layout is reused as a captcha prompt by showing the title
                    // and graph row and hiding the rule text.
                    contentView.findViewById(butterknife.R.id.title).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.tx_rule).setVisibility(View.GONE);
                    TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                    TextView tv_ok = contentView.findViewById(R.id.tv_ok);
                    LinearLayout ly = contentView.findViewById(R.id.graph);
                    EditText graphEdit = contentView.findViewById(R.id.graphEdit);
                    ImageView image_bg_card = contentView.findViewById(R.id.img);
                    ly.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(captcha)) {
                        String code = captcha;
                        // The captcha string must contain a comma; only the segment after the
                        // first comma is Base64-decoded and handed to Glide as image bytes.
                        byte[] decode = Base64.decode(code.split(",")[1], Base64.DEFAULT);
                        Glide.with(this).load(decode).into(image_bg_card);
                    }
                    tv_ok.setOnClickListener(new UpdataPhoneSubmitClick(this, graphEdit));
                    tv_cancel.setOnClickListener(new UpdataPhoneDismissClick(this));
                } else {
                    /*短信*/
                    smsCountDownTimer = new SmsCountDownTimer(2, tv_code, ly_addCode, 60000, 1000);
                    // The countdown gets the send area and its label; the captcha values are then
                    // cleared so later sends start without them.
                    smsCountDownTimer.start();
                    captchaKey = "";
                    captcha = "";
                    ShortToast.showToast(this, "验证码发送成功，请注意查收！");
                    // Closes a captcha dialog still open from an earlier reply.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

            } else {
                ShortToast.showToast(this, entity.getMessage());
            }
        } else if (key == 2) {
            // Key 2 is read as a plain BaseModel; code 1 opens UpdataNewPhoneActivity with the
            // verified number under "oldPhone" and leaves this screen open.
            BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
            if (baseModel.getCode() == 1) {
                IntentBuilder intentBuilder = IntentBuilder.with(this);
                intentBuilder.targetClass = UpdataNewPhoneActivity.class;
                intentBuilder.getExtras().putString("oldPhone", phone);
                intentBuilder.start();
            } else {
                ShortToast.showToast(this, baseModel.getMessage());
            }
        }
    }


    @OnClick(value = {R.id.ly_addCode, R.id.submit})
    public void onClick(View view) {
        // Drops taps that ClickDebounce counts as quick repeats, on top of the debouncing listener
        // set up by the view binding.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {
            case R.id.ly_addCode:
                // A manual send always starts without captcha values.
                captchaKey = "";
                captcha = "";
                sendSmsCode();
                break;
            case R.id.submit:
                if (EditTextUtil.isEmpty(smsCode)) {
                    ShortToast.showToast(this, "请输入短信验证码");
                    return;
                }
                // Only a length of exactly 4 passes; 3 or 5 characters, for example, show the
                // "wrong code" toast and send nothing.
                if (EditTextLengthUtil.getLength(smsCode) != 4) {
                    ShortToast.showToast(this, "请输入正确的短信验证码");
                } else {
                    // The cast holds because createPresenter always returns ErrorResultPresenter.
                    ErrorResultPresenter smsPresenter = (ErrorResultPresenter) presenter;
                    String code = smsCode.getText().toString();
                    String url = MerchantApi.CHECK_SMS_CODE;
                    // Each chained builder call returns the base request type, hence the casts
                    // back to GetRequest. The code and phone go as parameters with the saved
                    // cookie header, and the reply reaches the presenter on the main thread.
                    GetRequestAdapter.adaptRequest(1,
                            (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(url).params("code", code, new boolean[0]))
                            .params("phone", phone, new boolean[0])).headers("cookie", PrefsHelper.getString("cookie")))
                            .converter(new ObjectResponseConverter()))
                            .compose(RxSchedulersHelper.io_main()).subscribe(new CountJsonObserver(smsPresenter));
                }
                break;
        }
    }

    public final void sendSmsCode() {
        if (TextUtils.isEmpty(phone)) {
            ShortToast.showToast(this, "手机号null！");
            return;
        }
        // A 10-digit number, for example, stops here before any request is built.
        if (phone.length() != 11) {
            ShortToast.showToast(this, "手机号码格式不正确！");
            return;
        }
        smsCodeRequest = new PostSmsCode();
        if (!TextUtils.isEmpty(captchaKey)) {
            smsCodeRequest.setCaptchaKey(captchaKey);
        }
        if (!TextUtils.isEmpty(captcha)) {
            smsCodeRequest.setCaptcha(captcha);
        }
        smsCodeRequest.setPhone(phone);
        // The request body is the Gson JSON of this object, with captcha fields set only when the
        // saved values are non-empty.
        smsCodeRequest.setType(1);

        ErrorResultPresenter smsPresenter = (ErrorResultPresenter) presenter;
        MerchantApi.sendSmsCode(new Gson().toJson(smsCodeRequest))
                .compose(RxSchedulersHelper.io_main()).subscribe(new DataJsonObserver(smsPresenter));
    }


    /**
     * Only onTextChanged acts; it reads the field itself rather than the passed text.
     */
    public TextWatcher smsCodeWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (!EditTextUtil.isEmpty(smsCode)) {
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

}
