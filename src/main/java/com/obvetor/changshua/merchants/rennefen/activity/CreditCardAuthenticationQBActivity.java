/*
 * Lets a merchant verify a credit card. The card number is typed or read from a photo, the issuing
 * bank is filled in from recognition or lookup, and the reserved phone number is typed. Photos
 * return through onActivityResult to recognizeCard, which uploads the image, and showResult
 * handles each JSON reply according to its type. The next button checks the three inputs in order
 * before posting them with the saved cookie. A successful verification posts an EventBus event and
 * closes the screen. The presenter must be a SettlePresenter, because both requests cast to it.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import api.MerchantApi;
import api.ObjectResponseConverter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UpateBankDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.CardFocusCallback;
import app.dialog.CardNumberFocusListener;
import app.dialog.CardNumberWatcher;
import app.dialog.DialogWindowHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import app.presenter3.CardListObserver;
import app.presenter3.IncreaseLimitObserver;
import com.obvetor.changshua.merchants.model.ResponseData;
import app.presenter3.SettlePresenter;

import app.request.PostRequest;

import io.reactivex.Observable;

import app.util.ClickDebounce;
import app.util.KeyboardVisibilityHelper;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ErrorResultView;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.CreditCardPermissionCallback;
import api.PostRequestAdapter;
public class CreditCardAuthenticationQBActivity extends BaseActivity implements ErrorResultView {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_name)
    public TextView edt_name;
    @BindView(R.id.edt_card)
    public EditText edt_card;
    @BindView(R.id.bank_num)
    public TextView bank_num;
    @BindView(R.id.bank_phone)
    public EditText bank_phone;

    /**
     * These three fields are copied from the inputs only when the next button is pressed, so they
     * hold the last submitted values rather than live text.
     */
    public String cardNumber;
    public String bankName;
    public String bankPhone;

    /**
     * Read from the "commissary" intent extra and shown in the edt_name TextView. It is null if
     * the caller did not supply the extra.
     */
    public String commissary;

    public CreditCardAuthenticationQBActivity() {
        new LocalMedia();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_auth_qb;
    }

    @Override
    public void initView() {
        commissary = getIntent().getStringExtra("commissary");
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("认证信用卡");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        edt_name.setText(commissary);
        // Keyboard visibility, text changes and focus changes on the card field are each handled
        // by a separate helper class that receives this activity.
        new KeyboardVisibilityHelper(activity).setKeyboardVisibilityListener(new CardFocusCallback(CreditCardAuthenticationQBActivity.this));
        edt_card.addTextChangedListener(new CardNumberWatcher(CreditCardAuthenticationQBActivity.this));
        // The card field is made editable and given focus so that typing can start at once.
        edt_card.setEnabled(true);
        edt_card.setFocusable(true);
        edt_card.setFocusableInTouchMode(true);
        edt_card.requestFocus();
        edt_card.setOnFocusChangeListener(new CardNumberFocusListener(this));


    }

    @Override
    public BasePresenter createPresenter() {
        return new SettlePresenter();
    }


    /**
     * @param type 1:上传银行卡照片返回识别后的卡信息
     *             2：根据卡卷号查询发卡行
     *             3 认证信用卡
     */
    @Override
    public void showResult(int type, String json) {
        switch (type) {
            case 1:
                // Type 1 has three outcomes. Code 1 fills both fields from the recognized card,
                // 4004 clears both and asks for manual entry, and any other code shows the server
                // message.
                UpateBankDTO updateInfoDTO = JSON.parseObject(json, UpateBankDTO.class);
                if (updateInfoDTO.getCode() == 1) {
                    String data = updateInfoDTO.getData().getBankCardNumber();
                    // The card number arrives Base64-encoded. It is decoded with Base64.DEFAULT
                    // and turned back into text with the platform default charset.
                    edt_card.setText(new String(Base64.decode(data.getBytes(),Base64.DEFAULT)));
                    bank_num.setText(updateInfoDTO.getData().getBankName());
                } else if (updateInfoDTO.getCode() == 4004) {
                    ShortToast.showToast(activity, "照片识别失败，请手动输入信用卡号");
                    edt_card.setText("");
                    bank_num.setText("");
                } else {
                    ShortToast.showToast(activity, updateInfoDTO.getMessage());
                }
                break;
            case 2:
                BankAndType bankAndType = JSON.parseObject(json, BankAndType.class);
                // Type 2 updates only the bank name and leaves the card number as typed.
                if (bankAndType.getCode() == 1) {
                    bank_num.setText(bankAndType.getData().getBank());
                } else {
                    ShortToast.showToast(activity, bankAndType.getMessage());
                }
                break;
            case 3:
                DataModel dataModel = JSON.parseObject(json, DataModel.class);
                // On success an EventMessage "creditCardSuccess" is posted before finish(), so
                // screens that are still alive can react to the verified card.
                if (dataModel.getCode() == 1) {
                    ShortToast.showToast(activity, "认证成功！");
                    EventBus.getDefault().post(new EventMessage("creditCardSuccess"));
                    finish();
                } else {
                    ShortToast.showToast(activity, dataModel.getMessage());
                }
                break;
        }
    }

    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(activity, error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled pick, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // Request 101 delivers the image path in the "filePath" extra, and a missing
                    // intent ends handling.
                    if (data == null) return;
                    recognizeCard(data.getStringExtra("filePath"));
                    break;
                case 188:
                    // Request 188 is read through PictureSelector, and only the compressed path of
                    // the first selected item is uploaded.
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        String path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                        recognizeCard(path);
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the image at path with MerchantApi.uploadCardImage. The request runs in the
     * background, its result is delivered on the main thread, and CardListObserver receives it
     * together with the current SettlePresenter.
     */
    public final void recognizeCard(String path) {
        SettlePresenter settlePresenter = (SettlePresenter) presenter;
        MerchantApi.uploadCardImage(path, 11).compose(RxSchedulersHelper.io_main())
                .subscribe(new CardListObserver(settlePresenter));
    }

    @OnClick({R.id.btn_next, R.id.card_carmen_btn})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before either branch runs.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {
            case R.id.card_carmen_btn:
                // A non-cancellable explanation dialog appears first. Permissions are requested
                // only after its OK button is tapped, and that same tap closes the dialog.
                final Dialog dialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_permission, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);// 点击外部不可关闭

                DialogWindowHelper.showDialogWindow(dialog,
                        Gravity.CENTER,
                        R.style.main_menu_animStyle,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );


                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                TextView ok = dialogView.findViewById(R.id.tv_ok);

                tx_rule.setText("上传照片需要打开您的相机和读写照片权限");
                ok.setOnClickListener(clicked -> {
            dialog.dismiss();
            // Camera, read-storage and write-storage permissions are requested together, and
            // CreditCardPermissionCallback receives the outcome.
            PermissionHelper.requestPermissions(this, new CreditCardPermissionCallback(this), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
                break;
            case R.id.btn_next:
                //信用卡卡号
                cardNumber = edt_card.getText().toString();
                //发卡行
                bankName = bank_num.getText().toString();
                //预留手机号
                bankPhone = bank_phone.getText().toString();
                // Checks run in a fixed order and stop at the first failure, each with its own
                // toast: card number present, card number at least 14 characters, bank name
                // present, phone present, phone exactly 11 characters. For example, a 13-digit
                // card number stops at the second check, and a 12-digit phone stops at the last.
                if (TextUtils.isEmpty(cardNumber)) {

                    ShortToast.showToast(activity, "请输入信用卡卡号");
                    return;
                }

                if (cardNumber.length() < 14) {
                    ShortToast.showToast(activity, "信用卡格式错误！");
                    return;
                }
                // In this screen bank_num is set only from recognition or bank-lookup results, so
                // an empty value means neither of them filled it.
                if (TextUtils.isEmpty(bankName)) {
                    ShortToast.showToast(activity, "未识别到发卡行，请重新上传信用卡");
                    return;
                }

                if (TextUtils.isEmpty(bankPhone)) {
                    ShortToast.showToast(activity, "请输入银行卡预留手机号");
                    return;
                }
                if (bankPhone.length() != 11) {
                    ShortToast.showToast(activity, "请输入正确的手机号");
                    return;
                }
                // The body is posted as JSON with the cookie saved in PrefsHelper under "cookie"
                // as a header, and ObjectResponseConverter converts the reply.
                // IncreaseLimitObserver then receives that reply on the main thread.
                SettlePresenter settlePresenter = (SettlePresenter) presenter;
                // The body carries exactly three keys: bankCardNo, bankName and bankPhone.
                JSONObject object = new JSONObject();
                object.put("bankCardNo", cardNumber);
                object.put("bankName", bankName);
                object.put("bankPhone", bankPhone);
                ((Observable) PostRequestAdapter.adaptRequest(1,
                        new PostRequest<ResponseData<Object>>("https://mapi.example/mapi/merchant/qb/merchant/increase/limit")
                                .upJson(object.toJSONString())
                                .headers("cookie", PrefsHelper.getString("cookie"))
                                .converter(new ObjectResponseConverter())))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new IncreaseLimitObserver(settlePresenter));
                break;
        }
    }
}
