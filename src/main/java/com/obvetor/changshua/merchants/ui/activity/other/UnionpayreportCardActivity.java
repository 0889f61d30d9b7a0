/*
 * Drives the screen where a merchant fixes a failed store report by supplying a bank card photo, a
 * card number or both, then resubmits the report. initView reads the report data from the intent
 * and lays out the card area according to whether the types list holds 7, 8 or both. Picked photos
 * go through onActivityResult into handleImagePath, which picks an upload or presenter call by
 * pickMode. Server replies come back through showResult, keyed by type, and fill the shared fields
 * bankCardPic, bankCardNumber and bankName. btn_next checks those fields and posts everything as
 * JSON.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.MerchantApi2;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;

import app.dialog.TextAppendUtil;
import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.EditTextLengthUtil;
import app.dialog.WindowHelper;
import app.dialog.action.DialogActionListener;
import app.lifecycle.ActivityRegistry;
import app.listener.UnionpayDialogDismissListener;
import app.listener.UnionpayFocusCallback;
import app.listener.UnionpayReportClickListener;
import app.listener.UnionpayTextWatcher;
import app.presenter.MultiQueryPresenter;
import app.presenter.BankCardFallbackUploadCallback;
import app.presenter.BankCardPicUploadCallback;
import app.presenter.OrderObserver;
import app.request.PostRequest;
import app.util.ClickDebounce;
import app.util.DensityUtils;
import app.util.ImageCompressor;
import app.util.KeyboardVisibilityHelper;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;
import view.ErrorResultView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UnionpayModel;
import com.obvetor.changshua.merchants.model.UpdateBankModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;


import text.StringBuilderFactory;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * The presenter talks back through ErrorResultView: hideLoading and showToast drive the waiting
 * dialog, onError shows a short toast, and showResult receives raw JSON keyed by an integer type.
 */
public class UnionpayreportCardActivity extends BaseActivity implements ErrorResultView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.img_take)
    public ImageView img_take;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.edt_phone)
    public TextView edt_phone;
    @BindView(R.id.tv_reportFailMsg)
    public TextView tv_reportFailMsg;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.ly_card)
    public LinearLayout ly_card;
    @BindView(R.id.bank_carmen_btn)
    public LinearLayout bank_carmen_btn;
    /**
     * dmCode is sent unchanged as the report key on submit; reportFailMsg is only displayed.
     */
    public String dmCode,reportFailMsg;
    /**
     * Must be present in the intent: initView and onClick call getTypes() on it without a null
     * check, and the presence of 7 and 8 in that list decides both the layout and the submit
     * checks.
     */
    public UnionpayModel.DataDTO unionpayData;
    /**
     * Pass-through report fields from the intent; on submit, each one that is empty is sent as
     * JSON null.
     */
    public String idCardHeadsPic,idCardTailsPic,legalName,mermccName,mermcc,merArea,merCode,merAddress;
    public static final int ZERO_CODE = 0x00;


    @Override
    public int getLayoutId() {
        return R.layout.activity_unionpayreportcard;
    }


    @Override
    public void initView() {
        // Keeps the soft keyboard closed on entry. In the type-8-only layout, initBank still
        // requests focus on the card number field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 设置状态栏颜色
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        //添加activity到栈管理
        ActivityRegistry.push(this);

        reportFailMsg = getIntent().getStringExtra("reportFailMsg");
        dmCode = getIntent().getStringExtra("dmCode");
        unionpayData = (UnionpayModel.DataDTO) getIntent().getSerializableExtra("UnionpayModel");
        idCardHeadsPic = getIntent().getStringExtra("idCardHeadsPic");
        idCardTailsPic = getIntent().getStringExtra("idCardTailsPic");
        legalName = getIntent().getStringExtra("legalName");
        mermccName = getIntent().getStringExtra("mermccName");
        mermcc = getIntent().getStringExtra("mermcc");
        merArea = getIntent().getStringExtra("merArea");
        merCode = getIntent().getStringExtra("merCode");
        merAddress = getIntent().getStringExtra("merAddress");

        initTitle();
        // The failure reason, with its fixed prefix, is shown only when the intent carries a
        // non-empty message.
        if (!TextUtils.isEmpty(reportFailMsg)){
            TextAppendUtil.appendAndShow(StringBuilderFactory.create("报备失败原因："),reportFailMsg,tv_reportFailMsg);
        }
        tv_name.setText(unionpayData.getCommissary());

        // Default state is card area hidden and number locked. If types holds neither 7 nor 8, no
        // branch below runs, so no card input is shown and btn_next submits without card checks.
        ly_card.setVisibility(View.GONE);
        bank_num.setEnabled(false);
        // Both 7 and 8: the card photo area is shown and the number stays locked. Number and bank
        // name are filled later from the correction dialog or a server reply.
        if (unionpayData.getTypes().indexOf(7) != -1 && unionpayData.getTypes().indexOf(8) != -1){
            ly_card.setVisibility(View.VISIBLE);
            img_take.setVisibility(View.GONE);
            
            bank_num.setEnabled(false);
        } else if (unionpayData.getTypes().indexOf(7) != -1){
            ly_card.setVisibility(View.VISIBLE);
            img_take.setVisibility(View.GONE);
            
            bank_num.setEnabled(false);
            bank_num.setText(unionpayData.getScreenNum());
            bankName = unionpayData.getBankName();
            edt_phone.setText(bankName);
        } else if (unionpayData.getTypes().indexOf(8) != -1){
            ly_card.setVisibility(View.GONE);
            img_take.setVisibility(View.VISIBLE);
            
            bank_num.setEnabled(true);
            initBank();
        }
    }

    /**
     * State read on submit. bankName also marks a finished lookup: btn_next refuses to submit
     * while it is empty for any layout that includes 8.
     */
    public String bankCardPic,bankCardNumber,bankName;

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Shows the blocking waiting dialog with msg as its text, not a toast; errors reach the
        // user through onError instead.
        showWaitingDialog(msg);
    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(this, error);
    }

    @Override
    public void showResult(int type, String response) {
        // Each case parses its own model. Code 1 means success; any other code, except 4004 in
        // case 1, shows the server message as a toast.
        switch (type) {
            case 1:
                
                // On success the reply is stored in updateBankData and the correction dialog
                // opens. With code 4004 the same file in imagePath is uploaded again through the
                // fallback callback.
                UpdateBankModel updateBankModel = JSON.parseObject(response, UpdateBankModel.class);
                if (updateBankModel.getCode() ==1){
                    updateBankData = updateBankModel.getData();
                    bankUpdateDialog();
                } else if (updateBankModel.getCode() ==4004){
                    MerchantApi2.uploadImage(imagePath).compose(RxSchedulersHelper.io_main())
                            .subscribe(new BankCardFallbackUploadCallback((MultiQueryPresenter) presenter));
                } else {
                    ShortToast.showToast(activity, updateBankModel.getMessage());
                }
                break;
            case 2:
                
                UploadimgDTO uploadimgDTO = JSON.parseObject(response, UploadimgDTO.class);
                // On success a fixed, non-cancelable confirm dialog opens. Its OK handler receives
                // the upload DTO, and cancel only dismisses.
                if (uploadimgDTO.getCode() ==1){
                    AlertDialog uploadBankDialog = new AlertDialog.Builder(this).create();
                    uploadBankDialog.show();
                    uploadBankDialog.setCancelable(false);
                    Window window = uploadBankDialog.getWindow();
                    if (window != null) {
                        WindowHelper.configure(window, R.layout.dialog_upate_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it has no focusable content;
                        // clearing it lets the soft keyboard appear for inputs in the custom
                        // layout.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                        WindowManager.LayoutParams params = window.getAttributes();
                        // Dialog width is 90% of the screen width, for example 1080 px gives 972
                        // px.
                        params.width = (int) (UriUtils.getScreenWidth(this) * 0.9f);
                        params.gravity = Gravity.CENTER;
                        window.setAttributes(params);
                        Button btn_cancel2 = window.findViewById(R.id.btn_cancel);
                        Button btn_ok2 = window.findViewById(R.id.btn_ok);
                        btn_cancel2.setOnClickListener(new UnionpayDialogDismissListener(uploadBankDialog, 0));
                        btn_ok2.setOnClickListener(new DialogOkClickListener(this,uploadBankDialog,uploadimgDTO));
                    }
                } else {
                    ShortToast.showToast(activity, uploadimgDTO.getMessage());
                }
                break;
            case 3:
                // Bank lookup reply. queryType says who asked: 1 is manual entry in initBank, and
                // 2 is the correction dialog.
                BankAndType bankAndType = JSON.parseObject(response, BankAndType.class);
                if (bankAndType.getCode() ==1){
                    if (queryType == 1){
                        // Setting bankName here is what lets btn_next pass its "no issuing bank"
                        // check for typed numbers.
                        bankName = bankAndType.getData().getBank();
                        edt_phone.setText(bankAndType.getData().getBank());
                    } else if (queryType == 2){
                        // Confirms the correction dialog. The image URL and bank name come from
                        // updateBankData, while the number comes from the dialog's edited field.
                        // This relies on bankUpdateDialog having run, because bankNameTv,
                        // bankNumber and updateBankData are all set there.
                        bankNameTv.setText(bankAndType.getData().getBank());
                        bankCardPic = updateBankData.getImgUrl();
                        // Spaces are stripped, so "6222 0200 1234 5678" becomes
                        // "6222020012345678"; the same stripped value is then shown in bank_num.
                        bankCardNumber = bankNumber.getText().toString().replaceAll(" ", "");
                        bankName = updateBankData.getBankName();
                        // Swaps the add button for the uploaded image preview and locks the number
                        // field, so the confirmed values can't be edited afterwards.
                        bank_carmen_btn.setVisibility(View.GONE);
                        add_card_rl.setVisibility(View.VISIBLE);
                        Glide.with(this).load(bankCardPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                        edt_phone.setText(bankName);
                        bank_num.setText(bankNumber.getText().toString().replace(" ", ""));
                        bank_num.setEnabled(false);
                        bankUpdate_dialog.dismiss();
                    }
                } else {
                    ShortToast.showToast(activity, bankAndType.getMessage());
                }
                break;
            case 4:
                
                // Plain upload reply: only the image URL and its preview change. The number and
                // bank name keep their earlier values.
                UploadimgDTO bankCardUpload = JSON.parseObject(response, UploadimgDTO.class);
                if (bankCardUpload.getCode() ==1){
                    bankCardPic = bankCardUpload.getData().getImgUrl();
                    
                    Glide.with(this).load(bankCardPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                } else {
                    ShortToast.showToast(activity, bankCardUpload.getMessage());
                }
                break;
            case 5:
                // Recognition reply for a typed-number flow: the number arrives Base64-encoded, is
                // decoded, and fills both the field and bankCardNumber, and bankName is filled as
                // well.
                UpdateBankModel updateBank = JSON.parseObject(response, UpdateBankModel.class);
                if (updateBank.getCode() ==1){
                    String encodedKey = updateBank.getData().getBankCardNumber();
                    // The decoded bytes become a String in the platform default charset.
                    byte[]   sbSpace   = Base64.decode(encodedKey.getBytes(), Base64.DEFAULT);
                    bankCardNumber = new String(sbSpace);
                    bank_num.setText(bankCardNumber);
                    bankName = updateBank.getData().getBankName();
                    edt_phone.setText(bankName);
                } else {
                    ShortToast.showToast(activity, updateBank.getMessage());
                }
                break;
            case 7:
                
                // On a successful submit, the "cardauthsuccess" event goes out on the default
                // EventBus and every activity held in ActivityRegistry is finished, not only this
                // one.
                BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                if (baseModel.getCode() ==1){
                    ShortToast.showToast(activity, "提交成功！");
                    EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
                    ActivityRegistry.finishAll();
                } else {
                    ShortToast.showToast(activity, baseModel.getMessage());
                }
                break;
        }
    }

    /**
     * Shared between bankUpdateDialog, which fills them, and showResult case 3, which reads them
     * when queryType is 2.
     */
    public UpdateBankModel.DataDTO updateBankData;
    public TextView bankNameTv;
    public EditText bankNumber;
    public Dialog bankUpdate_dialog;
    /**
     * Builds a non-cancelable dialog that shows the server's bank name and the decoded card number
     * in an editable field. Image, OK and cancel are all routed to UnionpayReportClickListener,
     * told apart by the index 0, 1 or 2.
     */
    private void bankUpdateDialog() {
        bankUpdate_dialog = new Dialog(activity, R.style.DialogTheme);
        View dialogView = View.inflate(activity, R.layout.dialog_bankupdate, null);
        bankUpdate_dialog.setContentView(dialogView);
        bankUpdate_dialog.setCancelable(false);
        Window window = bankUpdate_dialog.getWindow();

        //设置弹出动画
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        bankUpdate_dialog.show();

        bankNameTv = window.findViewById(R.id.name);
        bankNumber = window.findViewById(R.id.number);
        ImageView image_update = window.findViewById(R.id.image_update);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);

        bankNameTv.setText(updateBankData.getBankName());
        String encodedKey = updateBankData.getBankCardNumber();
        // Same Base64 decoding as showResult case 5. The decoded number is put in an EditText so
        // the user can correct it before confirming.
        byte[]   sbSpace   = Base64.decode(encodedKey.getBytes(), Base64.DEFAULT);
        bankNumber.setText(new String(sbSpace));

        image_update.setOnClickListener(new UnionpayReportClickListener(this, 0));
        tv_ok.setOnClickListener(new UnionpayReportClickListener(this, 1));
        tv_cancel.setOnClickListener(new UnionpayReportClickListener(this, 2));
    }

    @Override
    public BasePresenter createPresenter() {
        return new MultiQueryPresenter();
    }


    /**
     * Selects the branch of showResult case 3. It starts at 0, where neither branch runs, and
     * initBank sets it to 1 just before each lookup.
     */
    public int queryType = 0;
    @OnClick({R.id.btn_laststep, R.id.add_card_rl, R.id.btn_next,R.id.img_take, R.id.bank_carmen_btn})
    public void onClick(View view) {
        // Rapid repeat taps are ignored, so one tap can't open two permission dialogs or send two
        // submissions.
        if (ClickDebounce.isQuickRepeat()){
            return;
        }
        switch (view.getId()) {
            case R.id.bank_carmen_btn:
            case R.id.add_card_rl:
                // pickMode is set before the permission dialog so that handleImagePath, reached
                // later through onActivityResult, knows what to do with the photo: 1 when both
                // types apply, 2 for 7 only. With 8 only neither is set, and the tap does nothing.
                if (unionpayData.getTypes().indexOf(7) != -1 && unionpayData.getTypes().indexOf(8) != -1){
                    pickMode = 1;
                    showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                } else if (unionpayData.getTypes().indexOf(7) != -1){
                    pickMode = 2;
                    showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                }
                break;
            case R.id.img_take:
                // The photo button for the type-8-only layout; mode 3 sends the image to presenter
                // loadType5.
                pickMode = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.btn_laststep:
                finish();
                break;
            case R.id.btn_next:
                // Checks depend on types. With both, a photo, a number and a found bank are all
                // required; with 7 only, just the photo; with 8 only, the number and the bank.
                if (unionpayData.getTypes().indexOf(7) != -1 && unionpayData.getTypes().indexOf(8) != -1){
                    if (TextUtils.isEmpty(bankCardPic)){
                        ShortToast.showToast(activity, "请先上传银行卡正面");
                        return;
                    }
                    // The number is re-read from the field at submit time, so the field's current
                    // text wins over any earlier value, with spaces removed.
                    bankCardNumber = bank_num.getText().toString().replaceAll(" ","");
                    if (TextUtils.isEmpty(bankCardNumber)){
                        ShortToast.showToast(activity, "请输入银行卡号");
                        return;
                    }
                    if (TextUtils.isEmpty(bankName)){
                        ShortToast.showToast(activity, "查无发卡行,请核对银行卡号");
                        return;
                    }
                } else if (unionpayData.getTypes().indexOf(7) != -1){
                    if (TextUtils.isEmpty(bankCardPic)){
                        ShortToast.showToast(activity, "请先上传银行卡正面");
                        return;
                    }
                } else if (unionpayData.getTypes().indexOf(8) != -1){
                    bankCardNumber = bank_num.getText().toString().replaceAll(" ","");
                    if (TextUtils.isEmpty(bankCardNumber)){
                        ShortToast.showToast(activity, "请输入银行卡号");
                        return;
                    }
                    if (TextUtils.isEmpty(bankName)){
                        ShortToast.showToast(activity, "查无发卡行,请核对银行卡号");
                        return;
                    }
                }
                // 空字段以 null 提交
                JSONObject object = new JSONObject();
                object.put("dmCode", dmCode);
                // The types list is sent back unchanged, so the server sees the same 7/8
                // combination that chose this layout.
                object.put("types", unionpayData.getTypes());
                object.put("idCardHeadsPic", TextUtils.isEmpty(idCardHeadsPic) ? null : idCardHeadsPic);
                object.put("idCardTailsPic", TextUtils.isEmpty(idCardTailsPic) ? null : idCardTailsPic);
                object.put("legalName", TextUtils.isEmpty(legalName) ? null : legalName);
                object.put("mermccName", TextUtils.isEmpty(mermccName) ? null : mermccName);
                object.put("mermcc", TextUtils.isEmpty(mermcc) ? null : mermcc);
                object.put("merArea", TextUtils.isEmpty(merArea) ? null : merArea);
                object.put("merCode", TextUtils.isEmpty(merCode) ? null : merCode);
                object.put("merAddress", TextUtils.isEmpty(merAddress) ? null : merAddress);
                object.put("bankCardPic", TextUtils.isEmpty(bankCardPic) ? null : bankCardPic);
                object.put("screenNum", TextUtils.isEmpty(bankCardNumber) ? null : bankCardNumber);
                object.put("bankName", TextUtils.isEmpty(bankName) ? null : bankName);
                // Posts the JSON body with the stored cookie header and the object converter. The
                // casts are needed because each builder call returns the base request type. The
                // reply goes through OrderObserver to the presenter.
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi2.SUBMIT_REPORT_FAIL_URL)
                                .upJson(object.toJSONString()))
                                .headers("cookie", PrefsHelper.getString("cookie")))
                                .converter(new ObjectResponseConverter()))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new OrderObserver((MultiQueryPresenter) presenter));
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, by returning true, and replaced by the exit confirmation, so the
        // screen can't be left without confirming.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. 188 is the photo picker, whose image is
        // recompressed before handling; 101 returns a ready file path in the "filePath" extra,
        // which is used directly.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                if (PictureSelector.obtainMultipleResult(data).get(0) == null) {
                    return;
                }
                // Uses the compressed path of the first picked item as the source for the second
                // compression.
                String path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                try {
                    imageDir = StorageUtils.getStorageRoot(this);
                    File file = new File(imageDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // A millisecond timestamp name keeps each compressed file from overwriting an
                    // earlier one in the storage root.
                    imageName = System.currentTimeMillis() + ".jpg";

                    // The image is bounded to an 80 dp square in pixels, for example 240 px on a
                    // density-3 screen.
                    int maxEdge = DensityUtils.dp2px(this, 80.0F);
                    ImageCompressor.compressToBounds(path, imageDir + imageName, maxEdge, maxEdge, false);

                    File imageFile = new File(imageDir + imageName);
                    // The upload runs only if the compressor actually wrote the file. Exceptions
                    // in this block end in a "上传失败！" toast.
                    if (imageFile.exists()) {

                        handleImagePath(imageDir + imageName);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ShortToast.showToast(this, "上传失败！");
                }


            } else if (requestCode == 101) {
                if (data == null) {
                    return;
                }
                String filePath = data.getStringExtra("filePath");

                handleImagePath(filePath);
            }
        }
    }

    private LocalMedia localMedia = new LocalMedia();
    /**
     * imagePath keeps the last handled file so showResult case 1 can re-upload it after a 4004
     * reply.
     */
    public String imageDir = "",imagePath, imageName;

    public int pickMode = 0;
    /**
     * Dispatches by the pickMode chosen in onClick: 1 goes to presenter loadType1, 2 uploads
     * directly with BankCardPicUploadCallback, 3 goes to loadType5. With 0 nothing is sent, though
     * imagePath is still updated.
     */
    public final void handleImagePath(String originalPath) {
        imagePath = originalPath;
        if (pickMode == 1){
            
            ((MultiQueryPresenter) presenter).loadType1(originalPath);
        } else if (pickMode == 2){
            
            MerchantApi2.uploadImage(originalPath).compose(RxSchedulersHelper.io_main())
                    .subscribe(new BankCardPicUploadCallback((MultiQueryPresenter) presenter));
        } else if (pickMode == 3){
            
            ((MultiQueryPresenter) presenter).loadType5(originalPath);
        }
    }


    /**
     * Only used in the type-8-only layout. It clears any prefilled values and makes the number
     * field editable and focused.
     */
    public final void initBank() {
        // Keyboard visibility and text changes are handed to helper callbacks that hold this
        // activity.
        new KeyboardVisibilityHelper(activity).setKeyboardVisibilityListener(new UnionpayFocusCallback(this));
        bank_num.addTextChangedListener(new UnionpayTextWatcher(this));
        // 初始 UI 状态
        bank_num.setText("");
        edt_phone.setText("");
        bank_num.setHint("请填写银行卡卡号");
        // 设置输入框可编辑
        bank_num.setEnabled(true);
        bank_num.setFocusable(true);
        bank_num.setFocusableInTouchMode(true);
        bank_num.requestFocus();
        bank_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup runs only on focus loss: an empty field is ignored, under 15
                // characters shows a toast, and otherwise queryType becomes 1 and the spaceless
                // number goes to loadType3. For example "6222 0200 1234 5678" is sent as 16
                // digits.
                if (!hasFocus){
                    bank_num.clearFocus();
                    if (EditTextLengthUtil.getLength(bank_num) == 0){
                        return;
                    }
                    if (EditTextLengthUtil.getLength(bank_num) < 15){
                        ShortToast.showToast(activity, "请输入正确的卡号！");
                        return;
                    }
                    queryType = 1;
                    ((MultiQueryPresenter) presenter).loadType3(bank_num.getText().toString().replace(" ", ""));
                }
            }
        });
    }

    /**
     * Confirmation for leaving. OK finishes every activity in ActivityRegistry, ending the whole
     * report flow, and cancel just closes the dialog. Both back and the title's left button lead
     * here.
     */
    public final void showExitDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_basic, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        Button btn_ok = dialogView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                ActivityRegistry.finishAll();
            }
        });
        btn_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Non-cancelable notice showing the given permission text. Its OK button goes to
     * DialogActionListener with this activity and the dialog, and pickMode must already be set by
     * then.
     */
    public final void showPermissionDialog(String text) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        tx_rule.setText(text);

        tv_ok.setOnClickListener(new DialogActionListener(this,dialog));
    }

    private void initTitle() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("门店报备失败处理");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));

        // The left title button opens the same exit confirmation as the back key; the right button
        // does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() { }
        });
    }
}
