/*
 * Collects a card holder's bank card number, issuing bank, name, ID number and reserved phone, and
 * posts them with cardType and dmCode as JSON to MerchantApi.bindCardUrl. The card and ID fields
 * can be filled from photos: image paths come back through onActivityResult and go to MerchantApi
 * upload calls, whose observers are each given the CardListPresenter from createPresenter.
 * MagneticView callbacks such as showResult and showUploadImage write the recognised values into
 * the fields and set cardType, which the bind request later sends. inputWatcher keeps btn_next
 * enabled only while all five fields hold text, and onViewClicked repeats those checks before
 * sending.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.JsonParamsBuilder;
import api.ResponseStringConvert;
import api.JsonParamsWriter;
import api.MerchantApi;
import api.PostRequestAdapter;

import app.listener.FocusChangeListener;
import app.listener.KeyboardVisibilityListener;
import app.listener.TextChangeWatcher;
import app.dialog.BankTypeUtil;
import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.EditTextLengthUtil;
import app.dialog.EditTextReplaceUtil;
import app.dialog.TextEqualsUtil;
import mvp.BasePresenter;
import app.picker.EditTextUtil;
import app.picker.TextViewHelper;
import app.presenter.CardListPresenter;
import app.presenter.MagneticCardImageObserver;
import app.presenter.StringResultObserver;
import app.presenter.UploadImageObserver;
import app.util.IntentBuilder;
import app.util.KeyboardVisibilityHelper;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.GMagneticList;
import com.obvetor.changshua.merchants.model.UpdateBankModel;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.other.FastauthenticationListActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import view.MagneticView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.request.PostRequest;
/**
 * 磁条卡
 */
public class MagneticActivity extends BaseActivity implements MagneticView {
    /**
     * Bound by MagneticActivity_ViewBinding through butterknife.R.id.title, not the app's R;
     * initView wires its left button to finish and its right button to the list screen.
     */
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
    /**
     * Zero serves as the fallback when the result Intent has no "type" extra, and as the second
     * argument to uploadIdentityImage.
     */
    private static final int DEFAULT_INDEX = 0;
    private LocalMedia mSelectMedia = new LocalMedia();
    /**
     * Only showResult changes this, to 1 or 2; the value is handed to JsonParamsWriter with the
     * "type" key when the bind request is built.
     */
    public int cardType=1;//默认是借记卡
    /**
     * Read from the launching Intent in initView and null if that extra is absent; it is forwarded
     * both to FastauthenticationListActivity and into the bind request body.
     */
    public String dmCode;
    /**
     * Never reassigned here, so the list screen always receives 1 as its "type" extra.
     */
    public int pageType = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_magnetic;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // dmCode must be read before the title bar listener can use it, though the listener reads
        // the field only when clicked.
        dmCode=getIntent().getStringExtra("dmCode");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The list screen gets the same dmCode this screen was opened with, plus pageType
                // under "type".
                IntentBuilder builder = IntentBuilder.with(MagneticActivity.this);
                builder.targetClass = FastauthenticationListActivity.class;
                builder.getExtras().putInt("type", pageType);
                builder.getExtras().putString("dmCode", dmCode);
                builder.start();
            }
        });

        // The same watcher sits on all four inputs and on issuer, so the button state is
        // recomputed when any of them changes.
        edt_bankcard.addTextChangedListener(inputWatcher);
        // issuer is a TextView filled only by showResult, so watching it lets a recognition result
        // alone enable or disable the button.
        issuer.addTextChangedListener(inputWatcher);
        edt_name.addTextChangedListener(inputWatcher);
        edt_idcard.addTextChangedListener(inputWatcher);
        bank_num.addTextChangedListener(inputWatcher);

        new KeyboardVisibilityHelper(activity).setKeyboardVisibilityListener(new KeyboardVisibilityListener(MagneticActivity.this));

        // edt_bankcard carries a second watcher, constructed with this activity, besides
        // inputWatcher.
        edt_bankcard.addTextChangedListener(new TextChangeWatcher(this));

        //使EditText可编辑
        edt_bankcard.setEnabled(true);
        edt_bankcard.setFocusable(true);
        edt_bankcard.setFocusableInTouchMode(true);
        // Focus starts in the card number field; the focus listener is registered after
        // requestFocus.
        edt_bankcard.requestFocus();
        edt_bankcard.setOnFocusChangeListener(new FocusChangeListener(this));//注册焦点改变的监听器

    }

    @Override
    public void showUploadImage(UploadImageBean uploadImageBean) {
        // An empty number stops here before either field is touched, so the name is not filled
        // either.
        if (TextUtils.isEmpty(uploadImageBean.getNum())) {
            ShortToast.showToast(activity, "获取身份证号失败!");
            return;
        }
        // The ID number arrives Base64-encoded and is decoded with the Base64.DEFAULT flags before
        // being shown; setting the text fires inputWatcher.
        String str_card = new String(Base64.decode(uploadImageBean.getNum().getBytes(), Base64.DEFAULT));
        edt_idcard.setText(str_card);
        edt_name.setText(uploadImageBean.getName());
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * The message goes to the waiting dialog rather than a toast, and hideLoading dismisses that
     * dialog.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void showResult(int status, String result) {
        // status picks the response shape: 1 is a card photo recognition parsed as
        // UpdateBankModel, 2 a bank name and card type lookup parsed as BankAndType; other values
        // are ignored.
        if (status == 1) {
            UpdateBankModel updateBankModel = JSON.parseObject(result, UpdateBankModel.class);
            if (updateBankModel.getCode() == 1) {
                ShortToast.showToast(activity, "识别成功");
                // Only types 1 and 2 are mapped; any other value leaves cardType as it was, 1 by
                // default.
                if (updateBankModel.getData().getBankCardType() == 1) {
                    cardType = 1;
                } else if (updateBankModel.getData().getBankCardType() == 2) {
                    cardType = 2;
                }
                // The card number is Base64-decoded like the ID number; setting it and the issuer
                // fires inputWatcher, which can enable btn_next.
                String str_card = new String(Base64.decode(updateBankModel.getData().getBankCardNumber().getBytes(), Base64.DEFAULT));
                edt_bankcard.setText(str_card);
                issuer.setText(updateBankModel.getData().getBankName());
            } else if (updateBankModel.getCode() == 4004) {
                ShortToast.showToast(activity, "照片识别失败，请手动输入结算卡号");
                edt_bankcard.setText("");
                issuer.setText("");
            } else {
                ShortToast.showToast(activity, updateBankModel.getMessage());
            }
        } else if (status == 2) {
            BankAndType bankAndType = JSON.parseObject(result, BankAndType.class);
            if (bankAndType.getCode() == 1) {
                issuer.setText(bankAndType.getData().getBank());
                // An exact "借记卡" match gives 1; otherwise BankTypeUtil is checked against "贷记卡"
                // for 2; if neither matches, cardType stays unchanged.
                if (bankAndType.getData().getType().equals("借记卡")) {
                    cardType = 1;
                } else if (BankTypeUtil.isBankType(bankAndType,"贷记卡")) {
                    cardType = 2;
                }
            } else {
                ShortToast.showToast(activity, bankAndType.getMessage());
            }
        }

    }

    @Override
    public void showError(String result) {
        ShortToast.showToast(this, result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for request codes 188 and 101 lead to an image upload through
        // uploadImage.
        if (resultCode == RESULT_OK) {
            //图片选择结果回调
            switch (requestCode) {
                case 188: {
                    // Only the first selected item is used, and its compressed path is the one
                    // that gets uploaded.
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        uploadImage(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                    }
                    break;
                }
                case 101: {
                    if (data == null) return;
                    // The "filePath" extra read here is the key MagneticCameraCardActivity puts in
                    // its result.
                    uploadImage(data.getStringExtra("filePath"));
                    break;
                }
            }
        }
        // The custom result code 111 is checked separately from RESULT_OK; only types 1 and 11
        // start an identity image upload, and any other type is ignored.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", DEFAULT_INDEX);
            if (type == 1 || type == 11) {
                CardListPresenter cardListPresenter = (CardListPresenter) presenter;
                MerchantApi.uploadIdentityImage(filePath, DEFAULT_INDEX)
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new UploadImageObserver(cardListPresenter));
            }
        }
        // This toast shows for any request the user backs out of.
        if (resultCode == RESULT_CANCELED) {
            ShortToast.showToast(MagneticActivity.this, "取消");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * card_carmen_btn sends "1" and card_carmen_btn_bank sends "0" through the dialog to
     * DialogOkClickListener, which is how the two photo buttons are told apart.
     */
    @OnClick({R.id.card_carmen_btn, R.id.btn_next, R.id.card_carmen_btn_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_carmen_btn:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            case R.id.card_carmen_btn_bank:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "0");
                break;
            case R.id.btn_next:

                // Checks run in a fixed order and the first empty field shows its message and
                // returns, so the user sees only one message per tap.
                if (issuer.getText().toString().equals("")) {
                    ShortToast.showToast(MagneticActivity.this, "未识别到发卡行，请重新上传磁条卡");
                    return;
                }

                if (TextEqualsUtil.textEquals(edt_bankcard, "")) {
                    ShortToast.showToast(MagneticActivity.this, "未识别到银行卡号，请重新上传磁条卡");
                    return;
                }
                if (TextEqualsUtil.textEquals(edt_name, "")) {
                    ShortToast.showToast(MagneticActivity.this, "请输入持卡人姓名");
                    return;
                }
                if (TextEqualsUtil.textEquals(edt_idcard, "")) {
                    ShortToast.showToast(MagneticActivity.this, "请输入持卡人身份证号");
                    return;
                }
                if (TextEqualsUtil.textEquals(bank_num, "")) {
                    ShortToast.showToast(MagneticActivity.this, "请输入此卡预留手机号");
                    return;
                }


                // The phone must report a length of exactly 11 from EditTextLengthUtil, or no
                // request is sent.
                if (EditTextLengthUtil.getLength(bank_num) != 11) {
                    ShortToast.showToast(MagneticActivity.this, "请输入正确的手机号");
                    return;
                }

                // Spaces are stripped from the card and ID numbers before sending; name and bank
                // name are sent as typed.
                CardListPresenter cardListPresenter = (CardListPresenter) presenter;
                String bankName = issuer.getText().toString();
                String cardNumber = EditTextReplaceUtil.replaceText(edt_bankcard," ","");
                String name = edt_name.getText().toString();
                String idCard = EditTextReplaceUtil.replaceText(edt_idcard," ","");
                // For example, "138 0013 8000" is sent as "13800138000".
                String phone = bank_num.getText().toString().replace(" ","");
                // The body holds bankName, cardNumber, name, idCard and dmCode; phone and cardType
                // are passed to JsonParamsWriter together with the "phone" and "type" keys.
                JSONObject params = JsonParamsBuilder.buildParams("bankName", bankName, "cardNumber", cardNumber);
                params.put("name", name);
                params.put("idCard", idCard);
                JsonParamsWriter.putParams(params, "phone", phone, cardType, "type");
                params.put("dmCode", dmCode);
                // The JSON body goes to bindCardUrl with the stored "cookie" preference as a
                // cookie header, and ResponseStringConvert as converter. The stream passes
                // RxSchedulersHelper.io_main and RxResultHelper.handleResult and ends in
                // StringResultObserver, which holds the presenter.
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi.bindCardUrl)
                                .upJson(params.toJSONString()))
                                .headers("cookie", PrefsHelper.getString("cookie")))
                                .converter(new ResponseStringConvert()))
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new StringResultObserver(cardListPresenter));
                break;
        }
    }

    @Override
    public void showTip(String content) {
        ShortToast.showToast(this, content);
    }

    @Override
    public BasePresenter createPresenter() {
        // Every cast of presenter to CardListPresenter in this class depends on this returning
        // that type.
        return new CardListPresenter();
    }

    @Override
    public void showEmptyView() {
        // Posts the plain string event "reflashMagneticStripeCards" on the default EventBus for
        // any subscriber, then shows a success toast and closes the screen.
        EventBus.getDefault().post("reflashMagneticStripeCards");
        ShortToast.showToast(MagneticActivity.this, "认证成功!");
        finish();
    }


    @Override
    public void showMagneticList(List<GMagneticList> resultMuch) {

    }

    /**
     * The dialog cannot be dismissed with back or an outside tap. Only tv_ok, through
     * DialogOkClickListener, acts on it.
     */
    public final void showPermissionDialog(String tip, String type) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        // The window is centred, sized to wrap its content and uses main_menu_animStyle; tip fills
        // tx_rule.
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        tx_rule.setText(tip);
        tv_ok.setOnClickListener(new DialogOkClickListener(this, dialog, type));
    }

    /**
     * Unlike the other two upload calls here, this stream is not composed with
     * RxResultHelper.handleResult; MagneticCardImageObserver receives the raw result with the
     * presenter, and the second argument is fixed at 3.
     */
    public final void uploadImage(String comFile) {
        CardListPresenter cardListPresenter = (CardListPresenter) presenter;
        MerchantApi.uploadImage(comFile, 3)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new MagneticCardImageObserver(cardListPresenter));
    }

    /**
     * The check runs in onTextChanged for whichever watched field changed, but always tests all
     * five fields, so the order of edits does not matter.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!EditTextUtil.isEmpty(edt_bankcard) && !TextViewHelper.isEmpty(issuer) && !EditTextUtil.isEmpty(edt_name)
                    && !EditTextUtil.isEmpty(edt_idcard) && !EditTextUtil.isEmpty(bank_num)) {
                // The enabled state and the background drawable switch together, so the button's
                // look always matches whether it can be tapped.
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
}
