/*
 * Collects a cardholder's name, ID number, credit card number and the card's reserved phone
 * number, requests an SMS code for them, then submits the same fields with that code to add a
 * trading card. The ID number and card number can also be filled from photos: the capture buttons
 * open a permission dialog, the image path returned to onActivityResult goes to
 * CardPresenter.CardRequest, and showResult decodes the recognised values into the fields.
 * showResult switches on a request code to handle recognition results, the SMS code reply and the
 * add-card reply. smsCode and the countdown timer are the state shared between requesting a code
 * and submitting, so a code must be requested successfully before submit goes through.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import api.MerchantApi;

import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.EditTextLengthUtil;
import app.picker.EditTextUtil;
import app.presenter.CardPresenter;
import app.presenter.CodeObserver;
import app.presenter.AddTradingCardCallback;
import app.util.IntentBuilder;
import app.util.Logger;
import app.util.SmsCountDownTimer;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.PAddTrading;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.other.FastauthenticationListActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

/**
 * 添加交易卡
 */
public class AddTradingCardActivity extends BaseActivity implements ErrorResultView {
    public static final int RESULT_OK = 0;
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.edt_name)
    public EditText edt_name;
    @BindView(R.id.edt_idcard)
    public EditText edt_idcard;
    @BindView(R.id.edt_bankcard)
    public EditText edt_bankcard;
    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.edt_phone)
    public EditText edt_phone;
    @BindView(R.id.huoqu_code)
    public TextView huoqu_code;
    @BindView(R.id.btn_next)
    public Button btn_next;
    /**
     * Holds the data field of a successful code reply (case 102) and is sent as the code type on
     * submit; it stays empty until then and is reset to empty on a failed reply, which makes
     * submit stop with a prompt.
     */
    public String smsCode = "";
    /**
     * Passed unchanged as the "type" extra when the title bar's right button opens
     * FastauthenticationListActivity.
     */
    public int cardType = 2;
    /**
     * Read from the launching intent in initView, sent with the add-card request and forwarded to
     * FastauthenticationListActivity; it is never checked for null here.
     */
    public String dmCode;
    /**
     * Created and started on each successful code reply and cancelled in onDestroy so it stops
     * driving the code button after the activity is gone.
     */
    private SmsCountDownTimer smsCountDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addtradingcard;
    }


    @OnClick({R.id.btn_next, R.id.card_carmen_btn,R.id.card_carmen_btn2, R.id.explanation, R.id.huoqu_code})
    public void onClick(View view) {
        // Both capture buttons show the same permission message and differ only in the number
        // handed to the dialog's confirm listener.
        switch (view.getId()) {
            case R.id.card_carmen_btn:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            case R.id.card_carmen_btn2:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "3");
                break;
            case R.id.btn_next:
                // The add path validates in layers: checkInput covers the four card fields, then
                // edt_phone (which holds the typed SMS code here) must be non-empty, then a code
                // must have been requested.
                if (checkInput()) {
                    if (EditTextUtil.isEmpty(edt_phone)) {
                        ShortToast.showToast(activity, "请输入短信验证码");
                        return;
                    }
                    if (TextUtils.isEmpty(smsCode)) {
                        ShortToast.showToast(activity, "请获取短信验证码");
                        return;
                    }
                    // The typed value from edt_phone goes into code, while smsCode from the
                    // earlier reply goes into codeType; bank_num supplies the reserved phone.
                    PAddTrading pAddClear = new PAddTrading();
                    pAddClear.setDmCode(dmCode);
                    pAddClear.setCodeType(smsCode);
                    pAddClear.setCode(edt_phone.getText().toString());
                    pAddClear.setIdnumber(edt_idcard.getText().toString());
                    pAddClear.setResphone(bank_num.getText().toString());
                    pAddClear.setScreenName(edt_name.getText().toString());
                    pAddClear.setScreenNum(edt_bankcard.getText().toString());
                    // The cast relies on createPresenter returning a CardPresenter; the callback
                    // receives the presenter rather than this activity.
                    CardPresenter cardPresenter = (CardPresenter) presenter;
                    MerchantApi.addTradingCard(JSON.toJSONString(pAddClear))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new AddTradingCardCallback(cardPresenter));
                }
                break;
            case R.id.explanation:
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = TradingCardInstructionsActivity.class;
                builder.start();
                break;
            case R.id.huoqu_code:
                // Drops a second tap that comes too soon, on top of the debouncing listener the
                // binding installs, so one press sends one code request.
                if (DoubleUtils.isFastDoubleClick()) return;
                if (checkInput()) {
                    // The code request carries the four card fields only, without dmCode or any
                    // code.
                    PAddTrading pAddClear = new PAddTrading();
                    pAddClear.setIdnumber(edt_idcard.getText().toString());
                    pAddClear.setResphone(bank_num.getText().toString());
                    pAddClear.setScreenName(edt_name.getText().toString());
                    pAddClear.setScreenNum(edt_bankcard.getText().toString());

                    CardPresenter cardPresenter = (CardPresenter) presenter;
                    MerchantApi.getTradingCardCode(JSON.toJSONString(pAddClear))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new CodeObserver(cardPresenter));
                }
                break;
        }
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // dmCode must be read here, before any click can submit or forward it.
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                IntentBuilder builder = IntentBuilder.with(AddTradingCardActivity.this);
                builder.targetClass = FastauthenticationListActivity.class;
                builder.getExtras().putInt("type", cardType);
                builder.getExtras().putString("dmCode", dmCode);
                builder.start();
            }
        });
        // One watcher serves all five inputs, so any edit rechecks whether the next button may be
        // enabled.
        edt_name.addTextChangedListener(textWatcher);
        edt_idcard.addTextChangedListener(textWatcher);
        edt_bankcard.addTextChangedListener(textWatcher);
        bank_num.addTextChangedListener(textWatcher);
        edt_phone.addTextChangedListener(textWatcher);
    }

    @Override
    public void onError(String message) {
        ShortToast.showToast(activity, message);
    }

    @Override
    public void onDestroy() {
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The presenter's showToast callback is shown as the blocking waiting dialog with the message,
     * and hideLoading dismisses it.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }


    /**
     * Checks fields in screen order and stops at the first failure, so only one toast shows; for
     * example a ten-digit reserved phone passes the empty check but fails the length check with a
     * wrong-number toast and returns false.
     */
    public final boolean checkInput() {
        if (EditTextUtil.isEmpty(edt_name)) {
            ShortToast.showToast(activity, "请输入持卡人姓名");
            return false;
        }
        if (EditTextUtil.isEmpty(edt_idcard)) {
            ShortToast.showToast(activity, "请输入持卡人身份证号");
            return false;
        }
        if (EditTextUtil.isEmpty(edt_bankcard)) {
            ShortToast.showToast(activity, "请输入信用卡卡号");
            return false;
        }
        if (EditTextUtil.isEmpty(bank_num)) {
            ShortToast.showToast(activity, "请输入此卡预留手机号");
            return false;
        }
        if (EditTextLengthUtil.getLength(bank_num) != 11) {
            ShortToast.showToast(activity, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CardPresenter();
    }


    //显示dialog提示
    public final void showPermissionDialog(String msg, String number) {
        // The dialog is not cancelable, so it closes only through what the confirm listener does
        // with the dialog it is given.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        // Centres the window with the menu animation style and lets it wrap its content.
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txRule = view.findViewById(R.id.tx_rule);
        TextView txConfirm = view.findViewById(R.id.tv_ok);
        txRule.setText(msg);
        txConfirm.setOnClickListener(new DialogOkClickListener(this, dialog, number));
    }

    //0、3为证件识别结果，102为获取验证码，103为添加交易卡
    @Override
    public void showResult(int requestCode, String result) {
        switch (requestCode) {
            case 0:
                // The name is written before the ID number is checked, so a result with a name but
                // no number still fills the name and then warns.
                UploadImageBean uploadImageBean0 = JSON.parseObject(result, UploadImageBean.class);
                edt_name.setText(uploadImageBean0.getName());
                if (TextUtils.isEmpty(uploadImageBean0.getNum())) {
                    ShortToast.showToast(activity, "获取身份证号失败!");
                    return;
                }
                // The recognised ID number arrives Base64 encoded and is decoded into a String
                // with the platform default charset before filling the field.
                edt_idcard.setText(new String(Base64.decode(uploadImageBean0.getNum(), Base64.DEFAULT)));
                break;
            case 3:
                UploadImageBean uploadImageBean3 = JSON.parseObject(result, UploadImageBean.class);
                if (TextUtils.isEmpty(uploadImageBean3.getBankCardNumber())) {
                    ShortToast.showToast(activity, "获取信用卡卡号失败!");
                    return;
                }
                edt_bankcard.setText(new String(Base64.decode(uploadImageBean3.getBankCardNumber(), Base64.DEFAULT)));
                break;

            case 102:
                BaseModel codebaseModel = JSON.parseObject(result, BaseModel.class);
                if (codebaseModel.getCode() == 1) {
                    smsCode = codebaseModel.getData();
                    // Starts a 60,000 ms countdown in 1,000 ms steps on the code button, that is
                    // 60 one-second ticks.
                    smsCountDownTimer = new SmsCountDownTimer(huoqu_code, 60000, 1000);
                    smsCountDownTimer.start();
                    ShortToast.showToast(this, "验证码发送成功，请注意查收！");
                } else {
                    smsCode = "";
                    ShortToast.showToast(this, codebaseModel.getMessage());
                }
                break;
            case 103:
                BaseModel baseModel103 = JSON.parseObject(result, BaseModel.class);
                if (baseModel103.getCode() == 1) {
                    ShortToast.showToast(this, "交易卡添加成功！");
                    // Posts a plain string event on the default EventBus before closing, for any
                    // subscriber that refreshes the trading card list.
                    EventBus.getDefault().post("reflashTradingCard");
                    finish();
                } else {
                    // Failure messages here use ToastUtils from the picture library rather than
                    // ShortToast.
                    ToastUtils.s(activity, baseModel103.getMessage());
                }
                break;
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


            // The next button is enabled only while all five fields are non-empty; it does not
            // look at smsCode, so onClick still checks that.
            if (EditTextUtil.isEmpty(edt_name) || EditTextUtil.isEmpty(edt_idcard) || EditTextUtil.isEmpty(edt_bankcard) || EditTextUtil.isEmpty(edt_phone) || EditTextUtil.isEmpty(bank_num)) {

                btn_next.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
                btn_next.setEnabled(false);

            } else {
                btn_next.setBackgroundResource(R.drawable.shape_loginbtn);
                btn_next.setEnabled(true);
            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns before reading data, so cancelled results never touch the intent.
        if (resultCode == RESULT_CANCELED) {
            ShortToast.showToast(this, "取消");
            return;
        }
        // Request 101 sends the returned file path to CardRequest with 3.
        if (requestCode == 101) {
            String type = data.getStringExtra("filePath");
            ((CardPresenter) presenter).CardRequest(type, 3);

        } else if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            Logger.logDebug("resultCode2=" + resultCode + " type=" + type);
            if (type == 11) {
                ((CardPresenter) presenter).CardRequest(filePath, 0);
            } else if (type == 12) {
                ((CardPresenter) presenter).CardRequest(filePath, 2);
            } else if (type == 13) {
                ((CardPresenter) presenter).CardRequest(filePath, 1);
            } else if (type == 1) {
                ((CardPresenter) presenter).CardRequest(filePath, 0);
            } else if (type == 2) {
                ((CardPresenter) presenter).CardRequest(filePath, 2);
            } else if (type == 3) {
                ((CardPresenter) presenter).CardRequest(filePath, 1);

            }
        }
    }
}
