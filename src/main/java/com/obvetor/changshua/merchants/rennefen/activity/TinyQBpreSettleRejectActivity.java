/*
 * Lets the user correct the settlement bank card of a rejected merchant application, held in the
 * RejectDTO.DataDTO passed in as "item". initView fills the form from that record. Tapping the
 * card image shows a permission reminder, and a photo delivered to onActivityResult is passed to
 * uploadCardPhoto. Server replies arrive in showResult keyed by a code: a recognised card opens a
 * check dialog, and a later code-4 reply commits the photo, bank name and card number into
 * rejectData. The next button validates rejectData and submits it as JSON, while the back button
 * returns it to the caller with RESULT_CANCELED.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.RejectDTO;
import com.obvetor.changshua.merchants.model.UpateBankDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.BankCardDecoder;
import app.dialog.TinyQBpreSettleRejectCheckInfoClickListener;
import app.dialog.DialogClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.TextAppendUtil;
import app.dialog.TinyQBpreDismissClick;
import app.dialog.TinyQBpreRejectDismissClick;
import app.dialog.WindowHelper;

import util.ActivityJumpBuilder;
import app.util.ClickDebounce;
import app.util.DensityUtils;
import app.util.ImageCompressor;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;

import app.lifecycle.ActivityStack;

import app.presenter3.ActionObserver;
import app.presenter3.NameQueryPresenter;
import app.presenter3.SimpleResultObserver;
import app.presenter3.SubmitObserver;

import mvp.BasePresenter;

import text.StringBuilderFactory;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

import java.io.File;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.TinyQBpreCardPermissionCallback;
/**
 * 钱宝----银行卡信息修改
 */
public class TinyQBpreSettleRejectActivity extends BaseActivity implements ErrorResultView {


    /**
     * Shows the current card photo; tapping it opens the permission reminder that leads to
     * choosing a new one.
     */
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;

    @OnClick({R.id.add_card_rl, R.id.ly_back, R.id.btn_next})
    public void onClick(View view){
        // A tap that ClickDebounce reports as a quick repeat is dropped, so one press cannot open
        // two dialogs or send two submissions.
        if (ClickDebounce.isQuickRepeat()) {
            return ;
        }
        switch (view.getId()) {
            case R.id.add_card_rl:
                showAddRemindDialog();
                break;
            case R.id.ly_back:
                // 点击返回按钮时返回数据给上个页面
                Intent intent = new Intent();
                // rejectData already holds any card data committed in showResult and any field
                // values copied by an earlier next press, so the caller receives those edits even
                // though the result is RESULT_CANCELED.
                intent.putExtra("item", rejectData);
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            case R.id.btn_next:
                // The trimmed inputs are copied into rejectData before validation, so they stay
                // there even when a check below fails.
                rejectData.setSettleCardNo(edt_card_num.getText().toString().trim());
                rejectData.setSettlePhone(edt_card_phone.getText().toString().trim());
                // Checks run in this order and stop at the first failure with a toast: photo, card
                // number, bank name, phone. In this class the bank name is set only from the
                // intent data or by a successful code-4 reply, so a typed card number alone does
                // not pass.
                if (TextUtils.isEmpty(rejectData.getSettleCardPhotoUrl())) {
                    ShortToast.showToast(activity, "请上传银行卡照片");
                    return;
                }

                if (TextUtils.isEmpty(rejectData.getSettleCardNo())) {
                    ShortToast.showToast(activity, "请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(rejectData.getSettleBankName())) {
                    ShortToast.showToast(activity, "未识别出开户银行,请重新上传银行卡识别");
                    return;
                }

                if (TextUtils.isEmpty(rejectData.getSettlePhone())){
                    ShortToast.showToast(activity, "请填写银行卡预留手机号");
                    return;
                }

                NameQueryPresenter submitPresenter = (NameQueryPresenter) presenter;
                String rejectJson = JSON.toJSONString(rejectData);
                // The whole record, including fields not shown on this screen, is serialised with
                // fastjson and sent in one request.
                MerchantApi.rejectMerchant(rejectJson).compose(RxSchedulersHelper.io_main()).subscribe(new SubmitObserver(submitPresenter));
                break;
        }
    }

    @BindView(R.id.edt_card_num)
    public EditText edt_card_num;// 清算卡号

    @BindView(R.id.edt_card_phone)
    public EditText edt_card_phone;// 预留手机号

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.tv_remark)
    public TextView tv_remark;

    @BindView(R.id.tv_name_right)
    public TextView tv_name_right;

    @BindView(R.id.tv_next)
    public TextView tv_next;

    /**
     * Check dialog opened by a successful code-1 reply; code-4 step 2 dismisses it once the card
     * is committed.
     */
    public AlertDialog checkInfoDialog;
    /**
     * Recognition reply kept until the code-4 reply; its resource id and image URL then become the
     * settlement card photo.
     */
    public UpateBankDTO pendingBankInfo;
    /**
     * Card number field inside the check dialog; the user may edit it before it is copied into
     * rejectData with spaces removed.
     */
    public  EditText cardNumberEdit;
    /**
     * Path of the last uploaded photo, reused when the server answers with code 4004.
     */
    public String imagePath;
    /**
     * Selects what a successful code-4 reply does: 1 stores only the bank name, 2 commits the
     * whole card, and any other value, including the initial 0, does nothing. It is not changed in
     * this class.
     */
    public int cardPhotoStep = 0;
    /**
     * Record edited on this screen and sent on submit; it must arrive as the "item" extra, since
     * later steps dereference it without a null check.
     */
    public RejectDTO.DataDTO rejectData;

    @Override
    public int getLayoutId(){
        return R.layout.activity_tinyqbpresettle;
    }

    @Override
    public BasePresenter createPresenter() {
        return new NameQueryPresenter();
    }

    @Override
    public void initView() {
        // Everything below reads rejectData, so an "item" extra of another type fails here and a
        // missing one fails at the first getter.
        rejectData = (RejectDTO.DataDTO) getIntent().getSerializableExtra("item");
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        ActivityStack.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");

        // The title bar's back arrow asks for confirmation in a non-cancelable dialog instead of
        // leaving at once; a fresh dialog is built on every tap.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                basicDialog = new Dialog(TinyQBpreSettleRejectActivity.this, R.style.DialogTheme);
                View basicView = View.inflate(TinyQBpreSettleRejectActivity.this, R.layout.dialog_basic, null);
                basicDialog.setContentView(basicView);
                basicDialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(basicDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                basicDialog.show();
                Button btnOk = basicView.findViewById(R.id.btn_ok);
                Button btnCancel = basicView.findViewById(R.id.btn_cancel);
                btnOk.setOnClickListener(new TinyQBpreRejectDismissClick(TinyQBpreSettleRejectActivity.this));
                btnCancel.setOnClickListener(new TinyQBpreDismissClick(TinyQBpreSettleRejectActivity.this));
            }

            @Override
            public void rightClick() {

            }
        });

        // An empty remark is shown as "-" after the failure-reason label.
        TextAppendUtil.appendAndShow(
                StringBuilderFactory.create("失败原因："),
                TextUtils.isEmpty(rejectData.getRemark()) ? "-" : rejectData.getRemark(),
                tv_remark);
        // Each field is prefilled only when the record has a value, so empty values leave the
        // layout's defaults in place.
        if (!TextUtils.isEmpty(rejectData.getSettleCardPhotoUrl())){
            Glide.with(this)
                    .load(rejectData.getSettleCardPhotoUrl())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(add_card_rl);
        }

        if (!TextUtils.isEmpty(rejectData.getSettleIdcardName())){
            tv_name_right.setText(rejectData.getSettleIdcardName());
        }

        if (!TextUtils.isEmpty(rejectData.getSettleCardNo())){
            edt_card_num.setText(rejectData.getSettleCardNo());
        }

        if (!TextUtils.isEmpty(rejectData.getSettlePhone())){
            edt_card_phone.setText(rejectData.getSettlePhone());
        }
    }

    /**
     * Confirmation dialog from the title bar, replaced on each back-arrow tap.
     */
    public Dialog basicDialog;
    /**
     * Directory and file name of the compressed photo, set when a picture is picked.
     */
    public String imageDir = "";
    public String imageFileName;

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Shows msg in the waiting dialog rather than as a toast; hideLoading dismisses it.
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int code, String result) {
        DataModel model;
        BankAndType bankType;
        UpateBankDTO dataDTO;
        // Each code is a distinct server reply; codes not listed here are ignored.
        switch (code) {

            case 1:
                dataDTO = JSON.parseObject(result, UpateBankDTO.class);
                // A successful reply with an empty card number opens no dialog and changes
                // nothing.
                if (dataDTO.getCode() == 1) {
                    if (!TextUtils.isEmpty(dataDTO.getData().getBankCardNumber())) {
                        pendingBankInfo = dataDTO;
                        checkInfoDialog = new AlertDialog.Builder(this).create();
                        checkInfoDialog.show();
                        checkInfoDialog.setCancelable(false);
                        Window window = checkInfoDialog.getWindow();
                        if (window != null) {
                            // 设置自定义样式
                            WindowHelper.configure(window, R.layout.dialog_checkinfomation_bank_qb, Gravity.CENTER, R.style.CameraDialog, 0);
                            // Clearing FLAG_ALT_FOCUSABLE_IM lets the card number field inside the
                            // dialog raise the soft keyboard.
                            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            WindowManager.LayoutParams checkLayoutParams = window.getAttributes();
                            // The width is 92% of the screen, truncated to an int: on a 1080 px
                            // wide screen that is 993 px.
                            checkLayoutParams.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
                            checkLayoutParams.gravity = Gravity.CENTER;
                            window.setAttributes(checkLayoutParams);
                            Button btnCancel = window.findViewById(R.id.btn_cancel);
                            cardNumberEdit = window.findViewById(R.id.number);
                            ImageView imageView = window.findViewById(R.id.image_update);
                            Button btnOk = window.findViewById(R.id.btn_ok);
                            cardNumberEdit.setText(new String(BankCardDecoder.decodeBankCardNumber(dataDTO, 0))); // 将识别出的卡号显示在输入框中
                            // The three controls share one listener class, told apart by action 0,
                            // 1 or 2.
                            imageView.setOnClickListener(new TinyQBpreSettleRejectCheckInfoClickListener(this,0));
                            btnCancel.setOnClickListener(new TinyQBpreSettleRejectCheckInfoClickListener(this,1));
                            btnOk.setOnClickListener(new TinyQBpreSettleRejectCheckInfoClickListener(this,2));
                        }
                    }
                } else if (dataDTO.getCode() == 4004) {
                    // For code 4004 the photo in imagePath is sent again with upload type 7
                    // instead of 3, through a different observer.
                    NameQueryPresenter uploadPresenter = (NameQueryPresenter) presenter;
                    MerchantApi.uploadImage(imagePath, 7).compose(RxSchedulersHelper.io_main()).subscribe(new ActionObserver(uploadPresenter));
                } else {
                    ShortToast.showToast(activity, dataDTO.getMessage());
                }
                break;
            case 2:
                dataDTO = JSON.parseObject(result, UpateBankDTO.class);
                if (dataDTO.getCode() == 1) {
                    // On success a second dialog, 90% of the screen wide (972 px on a 1080 px
                    // screen), offers cancel and confirm; confirm is handed the parsed reply and
                    // the dialog.
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    dialog.show();
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowHelper.configure(window, R.layout.dialog_upate_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                        windowLayoutParams.width = (int)
                                (UriUtils.getScreenWidth(this) * 0.9f);
                        windowLayoutParams.gravity = Gravity.CENTER;
                        window.setAttributes(windowLayoutParams);
                        Button btnCancel = window.findViewById(R.id.btn_cancel);
                        Button btnOk = window.findViewById(R.id.btn_ok);
                        btnCancel.setOnClickListener(new DismissDialogClickListener(dialog, 17));
                        btnOk.setOnClickListener(new DialogClickListener(this,dataDTO, dialog));
                    }
                } else {
                    ShortToast.showToast(activity, dataDTO.getMessage());
                }
                break;
            case 4:
                bankType = JSON.parseObject(result, BankAndType.class);
                if (bankType.getCode() == 1) {
                    // Step 2 depends on an earlier code-1 reply, which sets pendingBankInfo,
                    // cardNumberEdit and checkInfoDialog.
                    switch (cardPhotoStep) {
                        case 1:
                            rejectData.setSettleBankName(bankType.getData().getBank());
                            break;
                        case 2:
                            rejectData.setSettleCardPhotoId(pendingBankInfo.getData().getResourceId());
                            rejectData.setSettleCardPhotoUrl(pendingBankInfo.getData().getImgUrl());
                            Glide.with(this)
                                    .load(pendingBankInfo.getData().getImgUrl())
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(add_card_rl);
                            rejectData.setSettleBankName(bankType.getData().getBank());
                            // Spaces are stripped from the dialog's value, so "1234 5678" is
                            // stored as "12345678"; the number field is then locked against
                            // editing.
                            edt_card_num.setText(cardNumberEdit.getText().toString().replace(" ", "")); // 自动填入清算卡号
                            rejectData.setSettleCardNo(cardNumberEdit.getText().toString().replace(" ", ""));
                            edt_card_num.setEnabled(false);
                            checkInfoDialog.dismiss();
                            break;
                    }
                } else {
                    // Any failure code shows the server's message and leaves rejectData unchanged.
                    ShortToast.showToast(activity, bankType.getMessage());
                }
                break;
            case 503:
                model = JSON.parseObject(result, DataModel.class);
                if (model.getCode() == 1) {
                    // On success, other screens are told about the change through EventBus with
                    // "userStatusUpdate" before the audit screen opens; this activity is not
                    // finished here.
                    EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                    ActivityJumpBuilder jumpBuilder = ActivityJumpBuilder.with(this);
                    jumpBuilder.targetClass = TinyAuditFullQBActivity.class;
                    jumpBuilder.start();
                } else {
                    ShortToast.showToast(activity, model.getMessage());
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片、视频、音频选择结果回调
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        String path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                        try {
                            imageDir = StorageUtils.getStorageRoot(this);
                            File fileDir = new File(imageDir);
                            if (!fileDir.exists()) {
                                fileDir.mkdirs();
                            }
                            // The name is the current time in milliseconds plus ".jpg", so each
                            // pick writes a new file.
                            imageFileName = System.currentTimeMillis() + ".jpg";// 设置压缩后的文件名
                            // The same value is used for both bounds, so the image is fitted into
                            // a square of 80 dp converted to pixels.
                            int targetSize = DensityUtils.dpToPx(this, 80.0F);
                            String targetPath = imageDir + imageFileName;
                            ImageCompressor.compressToBounds(path, targetPath, targetSize, targetSize, false);
                            if (new File(imageDir + imageFileName).exists()) {
                                uploadCardPhoto(imageDir + imageFileName);// 将压缩后的文件路径上传
                            }
                        } catch (Exception e) {
                            // Any failure while creating the directory, compressing or starting
                            // the upload shows an upload-failed toast and uploads nothing.
                            e.printStackTrace();
                            ShortToast.showToast(activity, "上传失败！");
                        }
                    }
                    break;
                case 101:
                    if (data == null) {
                        return;
                    }
                    // Request 101 delivers a ready file path in the "filePath" extra, which is
                    // uploaded as is, without the compression step.
                    String picFilePath = data.getStringExtra("filePath");
                    uploadCardPhoto(picFilePath);
                    break;
            }
        }
    }

    /**
     * Explains why camera and storage access is needed. The permissions are requested only after
     * OK is pressed, and the outcome goes to TinyQBpreCardPermissionCallback.
     */
    private void showAddRemindDialog() {
        Dialog dialogRemind = new Dialog(this, R.style.DialogTheme);
        View remindView;
        remindView = View.inflate(this, R.layout.dialog_permission, null);
        dialogRemind.setContentView(remindView);
        dialogRemind.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialogRemind, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tv_tx = remindView.findViewById(R.id.tx_rule);
        TextView tv_ok = remindView.findViewById(R.id.tv_ok);
        tv_tx.setText("上传照片需要打开您的相机和读写照片权限");
        tv_ok.setOnClickListener(clicked -> {
            dialogRemind.dismiss();
            PermissionHelper.requestPermissions(this, new TinyQBpreCardPermissionCallback(this), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }

    public final void uploadCardPhoto(String picFilePath) {
        // Remembers the path before uploading so a code-4004 reply can resend the same file;
        // uploads made here use type 3.
        imagePath = picFilePath;
        NameQueryPresenter uploadPresenter = (NameQueryPresenter) presenter;
        MerchantApi.uploadImage(picFilePath, 3).compose(RxSchedulersHelper.io_main()).subscribe(new SimpleResultObserver(uploadPresenter));
    }

    @Override
    public void onError(String errorMsg) {
        // Shows errorMsg as a toast without retrying.
        ShortToast.showToast(activity, errorMsg);
    }

}
