/*
 * Turns a bank card photo into the account's new card and submits it. A photo from the picker or
 * the card camera is uploaded. Results come back through the BoundView callbacks, and showResult
 * branches on a model number: model 1 opens a dialog with the card details, and model 3 later
 * copies those details onto the form and closes that dialog. Fields such as imagePath, bankData,
 * imageUrl, cardType and dialog carry state between these steps. The next button stays disabled
 * until the name, bank and card number fields all hold text.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import io.reactivex.Observable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.DataModelConverter;
import api.JsonParamsBuilder;
import api.JsonParamsWriter;
import api.MerchantApi2;

import app.dialog.BankTypeUtil;
import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextReplaceUtil;
import app.dialog.WindowHelper;
import app.picker.EditTextUtil;
import app.picker.TextViewHelper;
import app.presenter.AccountPresenter;
import app.presenter.AccountResultObserver;
import app.presenter.AccountCodeTwoObserver;
import app.presenter.AccountDataObserver;
import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.UriUtils;
import app.util.PrefsHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UpdateBankModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import listener.MagneticCardClickListener;

import view.BoundView;

import com.lzy.okrx2.adapter.ObservableBody;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.Manifest;
import app.util.PermissionHelper;
import app.util.IntentBuilder;
import app.permission.PermissionCallback;
import com.obvetor.changshua.merchants.ui.activity.other.CameraCardActivity;
import app.request.PostRequest;
public class UpdataCardActivity extends BaseActivity implements BoundView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    /**
     * Sent as settleAccType. The second path of model 3 first takes it from bankData. It is then
     * set to 1 if the bank type matches a debit card or 2 if it matches a credit card.
     */
    public int cardType;

    @BindView(R.id.edt_name)
    public TextView tv_name;

    @BindView(R.id.bank_num)
    public EditText bank_num;

    @BindView(R.id.edt_phone)
    public TextView edt_phone;

    @BindView(R.id.btn_next)
    public Button btn_next;

    @BindView(R.id.bank_carmen_btn)
    public LinearLayout bank_carmen_btn;

    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    /**
     * Path of the last uploaded photo. The 4004 branch in showResult reuses it for the text call.
     */
    public String imagePath;

    LocalMedia localMedia = new LocalMedia();

    //弹窗
    public TextView ed_name;
    /**
     * ed_name and ed_card point into the model 1 dialog and stay null until that dialog is built;
     * model 3 reads both.
     */
    public EditText ed_card;

    /**
     * Copied from tv_name when next is pressed; an empty value stops the request.
     */
    public String cardholderName="";

    /**
     * Default for pendingAction. 0 matches neither case in model 3, so that switch does nothing.
     */
    public static final int initialValue = 0x0000;
    /**
     * The model 1 dialog, kept in a field so that model 3 can dismiss it after copying its values.
     */
    public AlertDialog dialog;

    /**
     * Stays empty until model 3 takes its second path, and next refuses to submit while it is
     * empty.
     */
    public String imageUrl="";

    public String cardNumber="";
    public String bankName="";

//识别结果用途：1 填写开户行，2 确认弹窗中的卡信息
   public int pendingAction =initialValue;

    /**
     * Stored by model 1 so that model 3 can read its image URL and card type.
     */
    public UpdateBankModel.DataDTO bankData;

    /**
     * Read from the launching intent in initView and sent unchanged with the update request.
     */
    public String dmCode;


    @Override
    public void showData(DataModel dataModel) {
        // Code 1 posts a cardauthsuccess event on the default EventBus and closes the screen; any
        // other code only shows the server message.
        if (dataModel.getCode()==1){
            EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
            finish();
        }else {
            ShortToast.showToast(this,dataModel.getMessage());
        }

    }


    @Override
    public void showNotice(String msg) {
        ShortToast.showToast(this, msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addcard;
    }

    @Override
    public BasePresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public void showBound(BoundBean bean) {
        // Setting this text also fires inputWatcher, so the next button state is rechecked.
        tv_name.setText(bean.getCommissary());
    }

    @Override
    public void initData() {
        ((AccountPresenter) presenter).loadBound();
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Read here so that the request built in onViewClicked can send it.
        dmCode=getIntent().getStringExtra("dmCode");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // All three fields share one watcher, so a change in any of them rechecks whether next may
        // be enabled.
        tv_name.addTextChangedListener(inputWatcher);
        edt_phone.addTextChangedListener(inputWatcher);
        bank_num.addTextChangedListener(inputWatcher);

    }



    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Shows msg in the waiting dialog rather than as a toast; hideLoading dismisses that
        // dialog.
        showWaitingDialog(msg);
    }


    @Override
    public void showResult(int model, String result) {
        // model 1 parses an UpdateBankModel, model 2 an UploadimgDTO and model 3 a BankAndType;
        // any other value does nothing.
        if (model==1){
            UpdateBankModel bankModel = JSON.parseObject(result, UpdateBankModel.class);
             if (bankModel.getCode()==1){
                  bankData = bankModel.getData();

                 // The dialog is shown first, and its window layout, size and focus flags are
                 // applied after show().
                 dialog = new AlertDialog.Builder(this).create();
                 dialog.show();
                 dialog.setCancelable(false);
                 Window window = dialog.getWindow();
                 if (window != null) {

                     WindowHelper.configure(window, R.layout.dialog_magneticcard, Gravity.CENTER, R.style.CameraDialog, 0);
                     // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the dialog's
                     // edit fields.
                     window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                     WindowManager.LayoutParams lp = window.getAttributes();
                     // Width is 80% of the screen, for example 864 px on a 1080 px wide screen.
                     lp.width = (int) (UriUtils.getScreenWidth(this)*0.8f);//定义宽度
                     lp.gravity = Gravity.CENTER;
                     window.setAttributes(lp);
                     ed_name = window.findViewById(R.id.ed_name);      //拿布局对象
                     ed_card = window.findViewById(R.id.ed_card);

                     ImageView  btn_up = window.findViewById(R.id.btn_up_1);
                     TextView    tv_cancel = window.findViewById(R.id.tv_cancel);
                     TextView  tv_ok = window.findViewById(R.id.tv_ok);
                     ed_name.setText(bankData.getBankName());
                     // The card number arrives Base64 encoded.
                     byte[] decode = Base64.decode(bankData.getBankCardNumber().getBytes(), Base64.DEFAULT);
                     // new String uses the platform default charset to turn the decoded bytes back
                     // into text.
                     ed_card.setText(new String(decode));

                     // All three buttons use MagneticCardClickListener and differ only by the
                     // index 0, 1 or 2.
                     btn_up.setOnClickListener(new MagneticCardClickListener(this, 0));

                     tv_cancel.setOnClickListener(new MagneticCardClickListener(this, 1));

                     tv_ok.setOnClickListener(new MagneticCardClickListener(this, 2));
                 }

             }else if (bankModel.getCode()==4004){
                 // Code 4004 resends the same photo through the text call, so imagePath must
                 // already hold the path given to uploadCardPicture.
                 MerchantApi2.submitBankCardPictureText(imagePath).compose(RxSchedulersHelper.io_main())
                         .subscribe(new AccountCodeTwoObserver((AccountPresenter) presenter));
             }
            else {
                 ShortToast.showToast(activity,bankModel.getMessage());
               }
         }
         else if (model==2){
            UploadimgDTO uploadimgDTO = JSON.parseObject(result, UploadimgDTO.class);
                if (uploadimgDTO.getCode()==1){
                    // This local dialog is separate from the field, so model 3 never dismisses it;
                    // only its own buttons close it.
                    AlertDialog dialog;
                    dialog = new AlertDialog.Builder(this).create();
                    dialog.show();
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window != null) {

                        WindowHelper.configure(window, R.layout.dialog_upate_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        // 90% of the screen width, for example 972 px on a 1080 px screen.
                        lp.width = (int) (UriUtils.getScreenWidth(this)*0.9f);//定义宽度
                        lp.gravity = Gravity.CENTER;
                        window.setAttributes(lp);
                        Button btn_cancel=window.findViewById(R.id.btn_cancel);
                        Button btn_ok=window.findViewById(R.id.btn_ok);

                        btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog, 22));
                        // Confirm passes the parsed upload result and this dialog on to
                        // DialogOkClickListener.
                        btn_ok.setOnClickListener(new DialogOkClickListener(this,uploadimgDTO,dialog));
                    }
                }else {
                    ShortToast.showToast(activity,uploadimgDTO.getMessage());
                }
         }else if (model==3){
                BankAndType bankAndTypes = JSON.parseObject(result, BankAndType.class);
                if (bankAndTypes.getCode()==1){

                    // pendingAction decides where the recognized bank goes: 1 fills only the bank
                    // field, and 2 completes the form from the model 1 dialog.
                    switch (pendingAction) {
                        case 1:
                            edt_phone.setText(bankAndTypes.getData().getBank());
                            break;
                        case 2:
                            // This case reads ed_name, ed_card, bankData and dialog, which only
                            // model 1 assigns when its code is 1.
                            ed_name.setText(bankAndTypes.getData().getBank());
                            imageUrl = bankData.getImgUrl();
                            cardType = bankData.getBankCardType();
                            // Spaces are removed from the dialog's number, so "1234 5678" becomes
                            // "12345678".
                            cardNumber = EditTextReplaceUtil.replaceText(ed_card, " ", "");
                            bankName = bankAndTypes.getData().getBank();

                            // The camera button is hidden and the card image is shown in its
                            // place; tapping the image still opens the photo flow.
                            bank_carmen_btn.setVisibility(View.GONE);
                            add_card_rl.setVisibility(View.VISIBLE);
                            Glide.with(this).load(imageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);

                            bank_num.setText(cardNumber);
                            edt_phone.setText(bankName);
                            // Disabling bank_num keeps the submitted number equal to the confirmed
                            // one.
                            bank_num.setEnabled(false);

                            // Closes the model 1 dialog once its values are on the form.
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                    // Runs for every pendingAction: a debit match sets cardType to 1, a credit
                    // match sets 2, and any other type keeps the earlier value, such as the one
                    // from case 2.
                    if (BankTypeUtil.isBankType(bankAndTypes, "借记卡")) {
                        cardType = 1;
                    } else if (BankTypeUtil.isBankType(bankAndTypes, "贷记卡")) {
                        cardType = 2;
                    }

                }else {
                    ShortToast.showToast(activity,bankAndTypes.getMessage());
                }
         }
    }


    @Override
    public void showError(String msg) {
        ShortToast.showToast(this, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first picked item is used, and its compressed path is uploaded.
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {

                        //图片路径
                        String fileResult = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                        uploadCardPicture(fileResult);
                    }

                    break;


                case 101:
                    // A camera result without data is dropped. Otherwise its filePath extra is
                    // uploaded the same way as a picked photo.
                    if (data == null) {
                        return;
                    }

                    uploadCardPicture(data.getStringExtra("filePath"));
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 显示权限申请窗口
     */
    public final void showPermissionDialog(String msg) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);

        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WRAP_CONTENT, WRAP_CONTENT);

        TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        tx_rule.setText(msg);
        // Permissions are requested only after the user taps ok, and the dialog is dismissed
        // before the request.
        tv_ok.setOnClickListener(clicked -> {
            dialog.dismiss();
            // Camera and both storage permissions must all be granted before the card camera
            // opens. A denial shows a settings hint, and a permanent denial does nothing.
            PermissionHelper.requestPermissions(this, new PermissionCallback() {
                @Override
                public void onAllGranted() {
                    // The card camera returns the photo path under request code 101.
                    IntentBuilder builder = IntentBuilder.with(UpdataCardActivity.this);
                    builder.targetClass = CameraCardActivity.class;
                    builder.getExtras().putString("type", "4");
                    builder.requestCode = 101;
                    builder.start();
                }

                @Override
                public void onDenied() {
                    showNotice("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                }

                @Override
                public void onDeniedForever() {
                }
            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });

    }


    /**
     * 上传银行卡照片进行识别
     */
    public final void uploadCardPicture(String path) {
        // Saved before the request so that the 4004 branch in showResult can resend the same file.
        imagePath = path;
        MerchantApi2.submitBankCardPicture(path, 3).compose(RxSchedulersHelper.io_main())
                .subscribe(new AccountResultObserver((AccountPresenter) presenter));
    }


    /**
     * Only onTextChanged acts, and it runs on every edit of the three watched fields.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 检查所有输入框是否已输入内容，则启用按钮
            boolean allFieldsFilled = !TextViewHelper.isEmpty(tv_name)
                    && !TextViewHelper.isEmpty(edt_phone)
                    && !EditTextUtil.isEmpty(bank_num);

            if (allFieldsFilled) {
                // A filled form gets the active background and an enabled button; otherwise it
                // gets the inactive background and a disabled button.
                btn_next.setBackgroundResource(R.drawable.shape_loginbtn);
                btn_next.setEnabled(true);
            } else {
                btn_next.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
                btn_next.setEnabled(false);
            }
        }
    };


    @OnClick({R.id.bank_carmen_btn,R.id.btn_next,R.id.add_card_rl,R.id.cardRel})
    public void onViewClicked(View view) {

        switch (view.getId()){
            // These three views all open the permission dialog, which leads to the card camera.
            case R.id.cardRel:
            case R.id.bank_carmen_btn:
            case R.id.add_card_rl:

                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.btn_next:
                // Checks stop at the first failure: a missing image URL, then an empty bank field,
                // then an empty name. The first two show the same upload prompt.
                cardholderName=tv_name.getText().toString();
                if (imageUrl.equals("")){
                    ShortToast.showToast(this,"请上传银行卡照片");
                    return;
                }
                if (edt_phone.getText().toString().trim().equals("")){
                    ShortToast.showToast(this,"请上传银行卡照片");
                    return;
                }
                if (cardholderName.equals("")){
                    ShortToast.showToast(this,"自动获取姓名为空");
                    return;
                }

                AccountPresenter accountPresenter = (AccountPresenter) presenter;
                // The body holds cardInfoUrl, bankName taken from edt_phone, and commissary. It
                // also holds the card number without spaces and cardType, passed with the keys
                // screenNum and settleAccType, plus dmCode.
                JSONObject params = JsonParamsBuilder.buildParams("cardInfoUrl", imageUrl,
                        "bankName", edt_phone.getText().toString());
                params.put("commissary", cardholderName);
                JsonParamsWriter.putParams(params, "screenNum",
                        EditTextReplaceUtil.replaceText(bank_num, " ", ""),
                        cardType, "settleAccType");
                // The request carries the stored cookie header. Its response is converted by
                // DataModelConverter and handled by AccountDataObserver.
                params.put("dmCode", dmCode);
                ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi2.updateCardUrl)
                        .upJson(params.toJSONString()))
                        .headers("cookie", PrefsHelper.getString("cookie")))
                        .converter(new DataModelConverter()))
                        .adapt(new ObservableBody<>()))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new AccountDataObserver(accountPresenter));
                break;
        }
    }
}
