/*
 * Screen for binding a settlement bank card: the user enters card number, issuing bank, holder
 * name, ID number and reserved phone, partly filled from photo recognition, and submits them for
 * authentication. Camera buttons open a permission dialog, and picked or captured images come back
 * through onActivityResult and are uploaded through MerchantApi. showResult parses each JSON reply
 * by its type code, decodes Base64 card and ID numbers into the fields and sets cardType.
 * onViewClicked then sends cardType with dmCode, which comes from the launching Intent. One shared
 * TextWatcher enables btn_next only while every input and the issuer label are non-empty.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import mvp.BasePresenter;
import app.dialog.BankCardFocusCallback;
import app.dialog.BankCardFocusListener;
import app.dialog.BankTypeUtil;
import app.dialog.DialogClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.EditTextLengthUtil;
import app.dialog.EditTextReplaceUtil;
import app.dialog.TextEqualsUtil;
import app.dialog.TransactionCardTextWatcher;
import app.picker.EditTextUtil;
import app.picker.TextViewHelper;
import app.presenter3.CartObserver;
import app.presenter3.BindCardObserver;
import app.presenter3.CardListPresenter;
import app.presenter3.ProfileObserver;
import app.util.IntentBuilder;
import app.util.KeyboardVisibilityHelper;
import app.util.StatusBarHelper;
import util.ShortToast;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UpateBankDTO;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import view.ErrorResultView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class TransactionCardQBActivity extends BaseActivity implements ErrorResultView {
    /**
     * Upload code used when resultCode is 111, as opposed to the code 3 used by uploadImage for
     * bank-card photos.
     */
    public static final int DEFAULT_CODE = 0;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_bankcard)
    public EditText edt_bankcard;
    @BindView(R.id.issuer)
    public TextView issuer;
    @BindView(R.id.edt_name)
    public EditText edt_name;
    @BindView(R.id.edt_idcard)
    public EditText edt_idcard;
    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.card_carmen_btn)
    public ImageView card_carmen_btn;
    @BindView(R.id.btn_next)
    public Button btn_next;


    @Override
    public int getLayoutId() {
        return R.layout.activity_transactioncard_qb;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CardListPresenter();
    }


    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);

    }


    /**
     * Starts at 1 and is sent with the submit request; showResult sets it to 1 for a debit card
     * and 2 for a credit card, and any other reported type leaves the previous value.
     */
    public int cardType = 1;
    /**
     * Null when the launching Intent has no "dmCode" extra; forwarded both to the quick-auth
     * screen and to the submit call.
     */
    public String dmCode;
    /**
     * Passed as the "type" extra to FastauthenticationListQBActivity; nothing in this class
     * changes it.
     */
    public int authType = 3;
    /**
     * Replaced by the first selected item of a request-188 picker result before its compressed
     * path is uploaded.
     */
    LocalMedia localMedia = new LocalMedia();


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);

        Intent intents = getIntent();
        dmCode = intents.getStringExtra("dmCode");
        // The right title text opens the quick-authentication list, carrying authType and dmCode.
        titlebarView.setRightText("快捷认证");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                IntentBuilder builder = IntentBuilder.with(TransactionCardQBActivity.this);
                builder.getExtras().putInt("type", authType);
                builder.getExtras().putString("dmCode", dmCode);
                builder.targetClass = FastauthenticationListQBActivity.class;
                builder.start();


            }
        });

        // One watcher on all four inputs and on issuer recomputes btn_next, so setting the
        // issuer alone also updates the button.
        edt_bankcard.addTextChangedListener(inputWatcher);
        issuer.addTextChangedListener(inputWatcher);
        edt_name.addTextChangedListener(inputWatcher);
        edt_idcard.addTextChangedListener(inputWatcher);
        bank_num.addTextChangedListener(inputWatcher);


        KeyboardVisibilityHelper keyboardVisibilityHelper = new KeyboardVisibilityHelper(activity);
        keyboardVisibilityHelper.setKeyboardVisibilityListener(new BankCardFocusCallback(this));
        // A second watcher on the card field, separate from inputWatcher; both run on each edit of
        // the card number.
        edt_bankcard.addTextChangedListener(new TransactionCardTextWatcher(this));
        edt_bankcard.setEnabled(true);
        edt_bankcard.setFocusable(true);
        edt_bankcard.setFocusableInTouchMode(true);
        // Focus starts on the card number, the first field the user fills.
        edt_bankcard.requestFocus();
        edt_bankcard.setOnFocusChangeListener(new BankCardFocusListener(this));


    }

    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-checked on every change of any watched view. Example: card, name, ID and phone
            // filled but issuer still blank gives the grey background and a disabled button until
            // a recognition reply sets the issuer.
            if (!EditTextUtil.isEmpty(edt_bankcard) && !TextViewHelper.isEmpty(issuer)
                    && !EditTextUtil.isEmpty(edt_name) && !EditTextUtil.isEmpty(edt_idcard) &&
                    !EditTextUtil.isEmpty(bank_num)) {
                btn_next.setBackgroundResource(R.drawable.shape_loginbtn);
                btn_next.setEnabled(true);
            } else {
                btn_next.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
                btn_next.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    //权限弹框
    public final void showPermissionDialog(String title, String type) {
        // The type argument goes to DialogClickListener with the dialog; onViewClicked passes "0"
        // for the bank-card camera button and "1" for card_carmen_btn.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        View dialogView = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(dialogView);
        // Not cancelable, so back or an outside tap cannot close it and only the OK button's
        // listener handles it.
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(
                dialog,
                Gravity.CENTER,
                R.style.main_menu_animStyle,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        tx_rule.setText(title);
        tv_ok.setOnClickListener(new DialogClickListener(this, dialog,
                type));

    }


    @OnClick({R.id.btn_next, R.id.card_carmen_btn_bank, R.id.card_carmen_btn})
    public void onViewClicked(View view) {
        // For btn_next the checks run in a fixed order and each returns after its toast, so only
        // the first missing or invalid field is reported per tap.
        switch (view.getId()) {
            case R.id.btn_next:
                if (TextEqualsUtil.textEquals(edt_name, "")) {
                    ShortToast.showToast(this, "请输入持卡人姓名");
                    return;
                }
                if (TextEqualsUtil.textEquals(edt_idcard, "")) {
                    ShortToast.showToast(this, "请输入持卡人身份证号");
                    return;
                }
                if (issuer.getText().toString().equals("")) {
                    ShortToast.showToast(this, "未识别到发卡行，请重新上传银行卡");
                    return;
                }
                if (TextEqualsUtil.textEquals(edt_bankcard, "")) {
                    ShortToast.showToast(this, "未识别到银行卡号，请重新上传银行卡");
                    return;
                }
                if (TextEqualsUtil.textEquals(bank_num, "")) {
                    ShortToast.showToast(this, "请输入此卡预留手机号");
                    return;
                }

                // The phone must be exactly 11 characters long as measured by EditTextLengthUtil;
                // for example, 10 digits stop here with a toast.
                if (EditTextLengthUtil.getLength(bank_num) != 11) {
                    ShortToast.showToast(this, "请输入正确的手机号");
                    return;
                }

                CardListPresenter cardListPresenter = (CardListPresenter) presenter;
                String name = edt_name.getText().toString();
                // Spaces are stripped from the ID, card and phone values before sending; the name
                // is sent as typed.
                String idCard = EditTextReplaceUtil.replaceText(edt_idcard, " ", "");
                String bankCard = EditTextReplaceUtil.replaceText(edt_bankcard, " ", "");
                String bankName = issuer.getText().toString();
                String phone = bank_num.getText().toString().replace(" ", "");
                // Fails fast with NullPointerException if no presenter is attached, rather than
                // handing null to the observer.
                Objects.requireNonNull(cardListPresenter);
                MerchantApi.submitTransactionCard(dmCode, cardType, name, idCard, bankCard, bankName, phone)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new BindCardObserver(cardListPresenter));


                break;
            case R.id.card_carmen_btn_bank:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "0");
                break;
            case R.id.card_carmen_btn:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
        }
    }

    @Override
    public void onError(String message) {
        ShortToast.showToast(activity, message);
    }

    @Override
    public void showResult(int type, String data) {
        switch (type) {
            // Reply to the submit: code 1 posts a "transactionSuccess" EventBus message and then
            // closes the screen; any other code shows the server message and keeps the form.
            case 100:
                //认证
                DataModel modelRegisterRegisterMerchant = JSON.parseObject(data, DataModel.class);
                if (modelRegisterRegisterMerchant.getCode() == 1) {
                    ShortToast.showToast(activity, "认证成功！");
                    EventBus.getDefault().post(new EventMessage("transactionSuccess"));
                    finish();
                } else {
                    ShortToast.showToast(activity, modelRegisterRegisterMerchant.getMessage());
                }
                break;
            // ID-card recognition reply: the number arrives Base64-encoded and is decoded into
            // edt_idcard, then the name is filled; an empty number shows a toast and leaves both
            // fields untouched.
            case 1:
                //ocr扫码
                UploadimgDTO uploadimgDTO = JSON.parseObject(data, UploadimgDTO.class);
                if (uploadimgDTO.getCode() == 1) {
                    if (TextUtils.isEmpty(uploadimgDTO.getData().getNum())) {
                        ShortToast.showToast(activity, "获取身份证号失败!");
                        return;
                    }
                    String strBase64 = new String(Base64.decode(uploadimgDTO.getData().getNum().getBytes(), Base64.DEFAULT));
                    edt_idcard.setText(strBase64);
                    edt_name.setText(uploadimgDTO.getData().getName());
                } else {
                    ShortToast.showToast(activity, uploadimgDTO.getMessage());
                }
                break;
            case 2:
                // Bank-card recognition reply: code 1 fills the decoded card number, bank name and
                // card type. Code 4004 clears the card and issuer fields, which makes inputWatcher
                // disable btn_next.
                UpateBankDTO upateBankDTO = JSON.parseObject(data, UpateBankDTO.class);
                if (upateBankDTO.getCode() == 1) {
                    String strBase64 = new String(Base64.decode(upateBankDTO.getData().getBankCardNumber().getBytes(), Base64.DEFAULT));
                    edt_bankcard.setText(strBase64);
                    issuer.setText(upateBankDTO.getData().getBankName());
                    if (upateBankDTO.getData().getBankCardType() == 1) {
                        cardType = 1;
                    } else if (upateBankDTO.getData().getBankCardType() == 2) {
                        cardType = 2;
                    }
                } else if (upateBankDTO.getCode() == 4004) {
                    ShortToast.showToast(activity, "照片识别失败，请手动输入银行卡号");
                    edt_bankcard.setText("");
                    issuer.setText("");
                } else {
                    ShortToast.showToast(activity, upateBankDTO.getMessage());
                }
                break;
            // Card lookup reply: code 1 sets cardType by matching the type text ("借记卡" gives 1,
            // "贷记卡" gives 2) and always sets the issuer; other codes only toast.
            case 3:
                //自动识别银行卡信息
                BankAndType bankAndType = JSON.parseObject(data, BankAndType.class);
                if (bankAndType.getCode() == 1) {
                    if (BankTypeUtil.isBankType(bankAndType, "借记卡")) {
                        cardType = 1;
                    } else if (BankTypeUtil.isBankType(bankAndType, "贷记卡")) {
                        cardType = 2;
                    }
                    issuer.setText(bankAndType.getData().getBank());
                } else {
                    ShortToast.showToast(activity, bankAndType.getMessage());
                }
                break;
        }
    }


    /**
     * The three resultCode checks are independent, but RESULT_OK, 111 and RESULT_CANCELED are
     * distinct values, so at most one branch runs per result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 188 is the picture picker; its first selected item's compressed path is
                // uploaded.
                case 188:
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        uploadImage(localMedia.getCompressPath());
                    }
                    break;
                // Request 101 returns the image path in the "filePath" extra; a null Intent ends
                // handling without an upload.
                case 101:
                    if (data == null) {
                        return;
                    }
                    String detailsData = data.getStringExtra("filePath");
                    uploadImage(detailsData);
                    break;
            }
        }
        if (resultCode == 111) {
            String detailsData = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            // Only types 1 and 11 upload, using DEFAULT_CODE and ProfileObserver; other types do
            // nothing.
            if (type == 1 || type == 11) {
                CardListPresenter cardListPresenter = (CardListPresenter) presenter;
                Objects.requireNonNull(cardListPresenter);
                MerchantApi.uploadImage(detailsData, DEFAULT_CODE)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new ProfileObserver(cardListPresenter));

            }

        }
        if (resultCode == RESULT_CANCELED) {
            // Shows "取消" ("cancel") whenever the launched screen returns without a result.
            ShortToast.showToast(TransactionCardQBActivity.this, "取消");
        }
    }


    /**
     * Bank-card images are uploaded with code 3, and CartObserver handles the reply.
     */
    public final void uploadImage(String path) {
        // path is either a picker item's compressed path or the "filePath" extra from request 101.
        CardListPresenter cardListPresenter = (CardListPresenter) presenter;
        Objects.requireNonNull(cardListPresenter);
        MerchantApi.uploadImage(path, 3)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new CartObserver(cardListPresenter));
    }

}
