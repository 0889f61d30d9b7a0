/*
 * Collects bank card and holder details for card authentication and submits them with dmCode and
 * cardType. The card number, holder name and ID number can be typed in or filled from photo
 * recognition. The two upload buttons open a permission dialog whose confirm click goes to
 * ClickDispatcher, and returned photos arrive in onActivityResult, which uploads them through
 * MerchantApi2 with TransactionCardPresenter observers. showResult parses each reply by its result
 * code to fill the fields and set cardType. On a successful submission it posts "cardauthsuccess"
 * and closes the screen.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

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
import android.widget.ImageView;
import android.widget.TextView;

import api.MerchantApi2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UpdateBankModel;
import com.obvetor.changshua.merchants.model.UpdateCardModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.TransactionCardIdPhotoObserver;
import app.presenter.BankCardCodeOneObserver;
import app.presenter.TransactionCardSubmitObserver;
import app.presenter.TransactionCardPresenter;

import app.dialog.DialogWindowHelper;
import app.dialog.TextEqualsUtil;
import app.dialog.BankTypeUtil;
import app.dialog.EditTextReplaceUtil;

import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.IntentBuilder;
import app.util.KeyboardVisibilityHelper;

import app.picker.ClickDispatcher;
import app.picker.EditTextUtil;

import app.listener.TransactionCardClearFocusCallback;
import app.listener.TransactionCardFocusListener;
import app.listener.TransactionCardWatcher;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

public class TransactionCardActivity extends BaseActivity implements ErrorResultView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.issuer)
    public TextView issuer;
    @BindView(R.id.card_carmen_btn)
    public ImageView card_carmen_btn;
    @BindView(R.id.edt_bankcard)
    public EditText edt_bankcard;
    @BindView(R.id.edt_name)
    public EditText edt_name;
    @BindView(R.id.edt_idcard)
    public EditText edt_idcard;
    public int cardType = 1;  // 默认1储蓄卡
    /**
     * 进件类型
     */
    public int authType = 3;
    /**
     * Read from the launching intent in initView and null if the extra is absent. It is passed
     * unchanged both to the list screen and to submitBankCard.
     */
    public String dmCode;

    /**
     * Fallback for the "type" extra in onActivityResult. The value 0 matches no case there, so no
     * upload happens.
     */
    public static final int DEFAULT_CODE = 0;

    public TransactionCardActivity() {
        new LocalMedia();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transactioncard;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(TransactionCardActivity.this, true, R.color.white);


        Intent intent = getIntent();
        dmCode = intent.getStringExtra("dmCode");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The right title action opens FastauthenticationListActivity with authType as
                // "type" and the same dmCode.
                IntentBuilder builder = IntentBuilder.with(TransactionCardActivity.this);
                builder.targetClass = FastauthenticationListActivity.class;
                builder.getExtras().putInt("type", authType);
                builder.getExtras().putString("dmCode", dmCode);
                builder.start();

            }
        });
        // One watcher on all three fields, so any edit re-checks whether btn_next may be enabled.
        edt_bankcard.addTextChangedListener(inputWatcher);
        edt_name.addTextChangedListener(inputWatcher);
        edt_idcard.addTextChangedListener(inputWatcher);

        new KeyboardVisibilityHelper(activity).setKeyboardVisibilityListener(new TransactionCardClearFocusCallback(this));

        edt_bankcard.addTextChangedListener(new TransactionCardWatcher(this));

        // The card number field is made editable and takes focus first.
        edt_bankcard.setEnabled(true);
        edt_bankcard.setFocusable(true);
        edt_bankcard.setFocusableInTouchMode(true);
        edt_bankcard.requestFocus();
        edt_bankcard.setOnFocusChangeListener(new TransactionCardFocusListener(this));

    }


    @OnClick({R.id.card_carmen_btn, R.id.btn_next, R.id.card_carmen_btn_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_carmen_btn:
                // The dialog type (1 here, 0 for card_carmen_btn_bank) is passed with the dialog
                // to ClickDispatcher.
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", 1);
                break;
            case R.id.btn_next:
                // The checks run in the order issuer, card number, name, ID number and stop at the
                // first empty one with its own toast. Issuer is checked here even though
                // inputWatcher never looks at it.
                if (issuer.getText().toString().equals("")) {
                    ShortToast.showToast(TransactionCardActivity.this, "未识别到发卡行，请重新上传银行卡");
                    return;
                }

                if (TextEqualsUtil.textEquals(edt_bankcard, "")) {
                    ShortToast.showToast(TransactionCardActivity.this, "未识别到银行卡号，请重新上传银行卡");
                    return;
                }

                if (TextEqualsUtil.textEquals(edt_name, "")) {
                    ShortToast.showToast(TransactionCardActivity.this, "请输入持卡人姓名");
                    return;
                }

                if (TextEqualsUtil.textEquals(edt_idcard, "")) {
                    ShortToast.showToast(TransactionCardActivity.this, "请输入持卡人身份证号");
                    return;
                }

                TransactionCardPresenter transactionCardPresenter = (TransactionCardPresenter) presenter;
                // Spaces are stripped from the card and ID numbers before sending, so "1234 5678"
                // is sent as "12345678".
                MerchantApi2.submitBankCard(
                        dmCode,
                        issuer.getText().toString(),
                        EditTextReplaceUtil.replaceText(edt_bankcard, " ", ""),
                        edt_name.getText().toString(),
                        EditTextReplaceUtil.replaceText(edt_idcard, " ", ""),
                        cardType)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new TransactionCardSubmitObserver(transactionCardPresenter));
                break;
            case R.id.card_carmen_btn_bank:     //银行卡
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", 0);
                break;

        }
    }

    public final void showPermissionDialog(String content, final int type) {
        // Not cancelable, so the back key and outside touches do not close it. The confirm view's
        // ClickDispatcher receives the dialog and the type.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tx_rule.setText(content);
        tv_ok.setOnClickListener(new ClickDispatcher(this, dialog, type));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Requests 188 and 101 both carry a photo, and both send it through uploadImage.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Only the first selected media item is used, through its compressed path.
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        uploadImage(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());

                    }
                    break;
                case 101:
                    // Without data there is no path to read, so the whole method returns here.
                    if (data == null) {
                        return;
                    }
                    //获取图片保存路径
                    String filePath = data.getStringExtra("filePath");
                    uploadImage(filePath);
                    break;
            }
        }


        // resultCode 111 is a separate path from RESULT_OK. Types 1 and 11 upload the file with
        // code 0 and a TransactionCardIdPhotoObserver. Any other type, including the DEFAULT_CODE
        // fallback, uploads nothing.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", DEFAULT_CODE);
            switch (type) {
                case 1:
                case 11:
                    MerchantApi2.uploadImage(filePath, 0)
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new TransactionCardIdPhotoObserver((TransactionCardPresenter) presenter));
                    break;

            }
        }

        // Any cancelled request shows the cancel toast, whatever its request code.
        if (resultCode == RESULT_CANCELED) {
            ShortToast.showToast(this, "取消");
        }
    }

    public final void uploadImage(String compressPath) {
        // Photos from requests 188 and 101 are uploaded with code 3 and observed by
        // BankCardCodeOneObserver.
        MerchantApi2.uploadImage(compressPath, 3)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BankCardCodeOneObserver((TransactionCardPresenter) presenter));
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int result, String msg) {
        // result says which reply shape msg holds: 1 for the card number and bank, 2 for the ID
        // number and name, 3 for the bank and card type, and 4 for submission. Any other value is
        // ignored.
        if (result == 1) {
            UpdateBankModel model = JSON.parseObject(msg, UpdateBankModel.class);
            if (model.getCode() == 1) {
                // The card number arrives Base64-encoded and is decoded before it is shown in the
                // field.
                edt_bankcard.setText(new String(Base64.decode(model.getData().getBankCardNumber().getBytes(), Base64.DEFAULT)));
                issuer.setText(model.getData().getBankName());

                // A card type of 2 or 1 is copied, and any other value keeps the previous
                // cardType.
                if (model.getData().getBankCardType() == 2) {
                    cardType = 2;
                } else if (model.getData().getBankCardType() == 1) {
                    cardType = 1;
                }

            } else if (model.getCode() == 4004) {
                // Code 4004 gets a fixed prompt to type the number by hand, and any other failing
                // code shows the server message.
                ShortToast.showToast(activity, "照片识别失败，请手动输入银行卡卡号");
            } else {
                ShortToast.showToast(activity, model.getMessage());
            }
        } else if (result == 2) {
            UpdateCardModel model = JSON.parseObject(msg, UpdateCardModel.class);
            if (model.getCode() == 1) {
                // An empty number returns here, so the name is not filled either.
                if (TextUtils.isEmpty(model.getData().getNum())) {
                    ShortToast.showToast(activity, "获取身份证号失败!");
                    return;
                }
                //Base64解码
                String s = new String(Base64.decode(model.getData().getNum().getBytes(), Base64.DEFAULT));
                edt_idcard.setText(s);
                edt_name.setText(model.getData().getName());
            } else {
                ShortToast.showToast(activity, model.getMessage());
            }
        } else if (result == 3) {
            BankAndType bankAndType = JSON.parseObject(msg, BankAndType.class);
            if (bankAndType.getCode() == 1) {
                issuer.setText(bankAndType.getData().getBank());
                // Debit ("借记卡") sets 1, the credit check ("贷记卡") sets 2, and any other type leaves
                // cardType as it was.
                if (bankAndType.getData().getType().equals("借记卡")) {
                    cardType = 1;
                } else if (BankTypeUtil.isBankType(bankAndType, "贷记卡")) {
                    cardType = 2;
                }
            } else {
                ShortToast.showToast(activity, bankAndType.getMessage());
            }
        } else if (result == 4) {
            BaseModel baseModel = JSON.parseObject(msg, BaseModel.class);
            if (baseModel.getCode() == 1) {
                ShortToast.showToast(activity, "认证成功！");
                // Posted before finish, so listeners hear of the success as this screen closes.
                EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
                finish();
            } else {
                ShortToast.showToast(activity, baseModel.getMessage());
            }
        }

    }

    /**
     * Built as a field initializer, before views are bound. It only reads the EditText fields when
     * text changes, which is after initView registers it.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // btn_next is enabled only while all three fields hold text. For example, clearing the
            // name disables it and restores the unselected background.
            if (EditTextUtil.isEmpty(edt_bankcard) || (EditTextUtil.isEmpty(edt_name)) || (EditTextUtil.isEmpty(edt_idcard))) {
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
    public BasePresenter createPresenter() {
        // Each request in this class casts presenter to TransactionCardPresenter for its observer,
        // so this must keep returning that type.
        return new TransactionCardPresenter();
    }

    @Override
    public void onError(String msg) {
        // Errors show as a short toast and leave the fields as they are.
        ShortToast.showToast(activity, msg);
    }
}
