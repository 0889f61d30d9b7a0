/*
 * Collects a magnetic card's number, issuing bank, holder name, holder ID number and reserved
 * phone number, then submits them for card authentication. Fields can be filled from photos: a
 * camera button opens a permission dialog, the returned image path is uploaded through
 * MerchantApi, and the presenter's reply comes back to showResult, whose case id picks the JSON
 * model to parse. A shared TextWatcher enables btn_next only while all five fields hold text. On a
 * successful submit the screen posts a "magneticSuccess" EventBus message and finishes. Several
 * methods cast presenter to CardListPresenter, so createPresenter must keep returning that type.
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UpateBankDTO;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.EditTextLengthUtil;
import app.dialog.EditTextReplaceUtil;
import app.dialog.TextEqualsUtil;
import app.dialog.MagneticCardFocusListener;
import app.dialog.MagneticKeyboardCallback;
import app.dialog.MagneticTextWatcher;

import app.util.IntentBuilder;
import app.util.KeyboardVisibilityHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import app.picker.EditTextUtil;
import app.picker.TextViewHelper;

import app.presenter3.CardListPresenter;
import app.presenter3.CartObserver;
import app.presenter3.MagneticAuthObserver;
import app.presenter3.ProfileObserver;

import view.ErrorResultView;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class MagneticQBActivity extends BaseActivity implements ErrorResultView {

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
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.card_carmen_btn)
    public ImageView card_carmen_btn;
    /**
     * Passed as the "type" extra to FastauthenticationListQBActivity; it starts at 1 and nothing
     * here changes it.
     */
    public int type=1;
    /**
     * Read from the launching intent and forwarded as-is to the next screen; it stays null if the
     * caller sent no extra.
     */
    public String dmCode;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    /**
     * Fallback for a missing "type" extra in onActivityResult; it matches neither 1 nor 11, so a
     * result without the extra uploads nothing.
     */
    public static final int DEFAULT_TYPE = 0;

    public MagneticQBActivity() {
        new LocalMedia();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_magnetic_qb;
    }
    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setRightText("快捷认证");
        // The left button closes this screen. The right button opens the authentication list with
        // this screen's type and dmCode.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                IntentBuilder intentBuilder = IntentBuilder.with(MagneticQBActivity.this);
                intentBuilder.getExtras().putInt("type", type);
                intentBuilder.getExtras().putString("dmCode", dmCode);
                intentBuilder.targetClass = FastauthenticationListQBActivity.class;
                intentBuilder.start();
            }
        });

        // One shared watcher recomputes btn_next's state. issuer is watched too, so a change to
        // issuer alone also updates the button.
        edt_bankcard.addTextChangedListener(textWatcher);
        issuer.addTextChangedListener(textWatcher);
        edt_name.addTextChangedListener(textWatcher);
        edt_idcard.addTextChangedListener(textWatcher);
        bank_num.addTextChangedListener(textWatcher);



        // A second watcher, MagneticTextWatcher, is also added to edt_bankcard and runs alongside
        // the shared one. A keyboard-visibility callback and a focus listener on that field are
        // attached as well.
        KeyboardVisibilityHelper keyboardVisibilityHelper = new KeyboardVisibilityHelper(activity);
        keyboardVisibilityHelper.setKeyboardVisibilityListener(new MagneticKeyboardCallback(this));
        edt_bankcard.addTextChangedListener(new MagneticTextWatcher(this));
        // The card field is made editable and given focus as soon as the screen opens.
        edt_bankcard.setEnabled(true);
        edt_bankcard.setFocusable(true);
        edt_bankcard.setFocusableInTouchMode(true);
        edt_bankcard.requestFocus();

        edt_bankcard.setOnFocusChangeListener(new MagneticCardFocusListener(this));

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
     * caseId selects the reply model: 1 holds a recognised ID, 2 a recognised bank card, 3 a bank
     * lookup and 4 the authentication result. In each, code 1 means success, and other codes
     * mostly show the server's message.
     */
    @Override
    public void showResult(int caseId, String results) {
        switch (caseId) {
            case 1:
                UploadimgDTO uploadimgDTO = JSON.parseObject(results, UploadimgDTO.class);
                 if (uploadimgDTO.getCode() == 1) {
                     // An empty number returns before either field is written, so neither the name
                     // nor the ID field changes.
                     if (TextUtils.isEmpty(uploadimgDTO.getData().getNum())) {
                         ShortToast.showToast(activity, "获取身份证号失败!");
                         return;
                     }
                     // the recognised ID number arrives Base64-encoded
                     byte[] idCardBytes = Base64.decode(uploadimgDTO.getData().getNum().getBytes(), Base64.DEFAULT);
                     // new String decodes the bytes with the platform default charset.
                     String idCardNumber = new String(idCardBytes);
                     edt_idcard.setText(idCardNumber);
                     edt_name.setText(uploadimgDTO.getData().getName());
                 } else {
                     ShortToast.showToast(activity, uploadimgDTO.getMessage());
                 }
                break;
            case 2:
                UpateBankDTO upateBankDTO = JSON.parseObject(results, UpateBankDTO.class);
                if (upateBankDTO.getCode() == 1) {
                    String encodedCardNumber = upateBankDTO.getData().getBankCardNumber();
                    byte[] cardBytes = Base64.decode(encodedCardNumber.getBytes(), Base64.DEFAULT);
                    String cardNumber = new String(cardBytes);
                    edt_bankcard.setText(cardNumber);
                    issuer.setText(upateBankDTO.getData().getBankName());
                } else if (upateBankDTO.getCode() == 4004) {
                    ShortToast.showToast(activity, "照片识别失败，请手动输入银行卡号");
                    edt_bankcard.setText("");
                    issuer.setText("");
                } else {
                    ShortToast.showToast(activity, upateBankDTO.getMessage());
                }
                break;
            case 3:
                BankAndType bankAndType = JSON.parseObject(results, BankAndType.class);
                if (bankAndType.getCode() == 1) {
                    // Only the issuer is updated here; the card number is left as it was.
                    issuer.setText(bankAndType.getData().getBank());

                } else {
                    ShortToast.showToast(activity, bankAndType.getMessage());
                }
                break;
            case 4:
                DataModel dataModel = JSON.parseObject(results, DataModel.class);
                 if (dataModel.getCode() == 1) {
                     ShortToast.showToast(activity, "认证成功！");
                     // The message is posted before finish so that subscribers such as
                     // MagneticlistQBActivity can reload their list.
                     EventBus.getDefault().post(new EventMessage("magneticSuccess"));
                     finish();
                 } else {
                     ShortToast.showToast(activity, dataModel.getMessage());
                 }
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new CardListPresenter();
    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(activity, error);
    }

    /**
     * card_carmen_btn_bank has no bound field and is wired only for clicks. Both camera ids open
     * the permission dialog and differ only in the sType string ("1" or "0") handed to
     * DialogClickListener.
     */
    @OnClick({R.id.card_carmen_btn,R.id.btn_next,R.id.card_carmen_btn_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_carmen_btn:
                 showPermissionDialog("上传照片需要打开您的相机和读写照片权限","1");
                break;
            case R.id.card_carmen_btn_bank:
                 showPermissionDialog("上传照片需要打开您的相机和读写照片权限","0");
                break;
            case R.id.btn_next:

                // The checks run in this order, and the first failing one shows its message and
                // returns. For example, a bank_num whose length comes out at 10 passes the empty
                // check but stops at the 11-length check.
                if ( TextEqualsUtil.textEquals(edt_name,"") ) {
                     ShortToast.showToast(this, "请输入持卡人姓名");
                     return;
                } else if ( TextEqualsUtil.textEquals(edt_idcard,"") ) {
                     ShortToast.showToast(this, "请输入持卡人身份证号");
                     return;
                } else if(issuer.getText().toString().equals("")){
                     ShortToast.showToast(this, "未识别到发卡行，请重新上传银行卡");
                     return;
                }else if( TextEqualsUtil.textEquals(edt_bankcard,"") ) {
                     ShortToast.showToast(this, "未识别到银行卡号，请重新上传银行卡");
                     return;
                }else if( TextEqualsUtil.textEquals(bank_num,"") ) {
                     ShortToast.showToast(this, "请输入此卡预留手机号");
                     return;
                }else if ( EditTextLengthUtil.getLength(bank_num)  != 11) {
                     ShortToast.showToast(this, "请输入正确的手机号");
                     return;
                }

                CardListPresenter cardListPresenter = (CardListPresenter) presenter;
                // Spaces are stripped from the ID, card and phone values, but the name and issuer
                // are sent as shown. The reply is handled by a MagneticAuthObserver built on the
                // CardListPresenter.
                MerchantApi.magneticAuth(edt_name.getText().toString(),  EditTextReplaceUtil.replaceText(edt_idcard," ",""), EditTextReplaceUtil.replaceText(edt_bankcard," ",""),
                        issuer.getText().toString(),bank_num.getText().toString().replace(" ",""))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new MagneticAuthObserver(cardListPresenter));
                break;
        }
    }
    /**
     * The watcher is created with the activity but reads the view fields only inside its
     * callbacks. By then initView has run on bound views.
     */
    public TextWatcher textWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
             // The button is enabled only when all five fields are non-empty. Phone length is not
             // checked here, so onViewClicked still validates it.
             if (  !EditTextUtil.isEmpty(edt_bankcard) &&  !TextViewHelper.isEmpty(issuer) &&  !EditTextUtil.isEmpty(edt_name) && !EditTextUtil.isEmpty(edt_idcard) &&  !EditTextUtil.isEmpty(bank_num)) {
                btn_next.setBackgroundResource(R.drawable.shape_loginbtn);
                btn_next.setEnabled(true);
            } else {
                btn_next.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
                btn_next.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 expects a "filePath" extra and returns early without data. CHOOSE_REQUEST
        // uploads the compressed path of the first selected picture. Both paths go through
        // uploadImage.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                 case 101:
                     if (null == data) {
                        return;
                    }
                    uploadImage(data.getStringExtra("filePath"));
                     break;
                 case PictureConfig.CHOOSE_REQUEST:
                     // 图片选择结果回调
                     if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                         uploadImage(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                     }
                     break;
             }
         }
        // Result code 111 is checked separately from RESULT_OK. Its image is uploaded with upload
        // type 0 through a CartObserver, but only when the "type" extra is 1 or 11.
        if (resultCode == 111) {
            String path = data.getStringExtra("filePath");
            int photoType = data.getIntExtra("type", DEFAULT_TYPE);
            if (photoType == 1 || photoType == 11) {
                CardListPresenter cardListPresenter = (CardListPresenter) presenter;
                MerchantApi.uploadImage(path, 0).compose(RxSchedulersHelper.io_main()).subscribe(new CartObserver(cardListPresenter));
            }
        }

        // A cancelled result from any request shows the same short toast.
        if (resultCode == RESULT_CANCELED) {
             ShortToast.showToast(this, "取消");
        }
    }
    /**
     * Builds a centred, non-cancelable, wrap-content dialog that shows content. tv_ok's listener
     * receives both the dialog and sType, so the confirm button decides what follows.
     */
    public final void  showPermissionDialog(String content,String sType){
        Dialog dialog = new Dialog(this,R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow( dialog, Gravity.CENTER,R.style.main_menu_animStyle,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_ok =view.findViewById(R.id.tv_ok);

        tx_rule.setText(content);
        tv_ok.setOnClickListener(new DialogClickListener(this, dialog,  sType));

    }
    /**
     * Uploads with upload type 3, and the reply is routed through a ProfileObserver on the
     * CardListPresenter.
     */
    public final void uploadImage(String image) {

            CardListPresenter cardListPresenter = (CardListPresenter) presenter;
            MerchantApi.uploadImage(image, 3).compose(RxSchedulersHelper.io_main()).subscribe(new ProfileObserver(cardListPresenter));

    }


}
