/*
 * Collects the settlement bank card for a merchant registration and then submits the whole
 * application. initView takes the identity, address, store photo and category values passed in the
 * intent extras. The user picks or shoots a card photo, and onActivityResult compresses it or
 * takes its path and hands it to the presenter. showResult handles three kinds of JSON reply by
 * showing an edit dialog, showing a confirm dialog or filling the form. The type 1 reply leaves
 * bankData and the dialog views in fields, and the type 3 reply reads them back when
 * bankActionType is 2. The next button checks the holder name, card number and stored phone, then
 * calls submitRegistration, and showRegModel picks the next screen from the reply.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.ClearBasicDataDTO;
import com.obvetor.changshua.merchants.model.DataRegModel;
import com.obvetor.changshua.merchants.model.UpdateBankModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import app.presenter.MerchantRegTask;

import app.dialog.BankTypeUtil;
import app.dialog.BilingInfoCloseClickListener;
import app.dialog.BilingInfoDismissClickListener;
import app.dialog.DialogClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextReplaceUtil;
import app.dialog.BilingInfoClickListener;
import app.dialog.TextEqualsUtil;
import app.dialog.WindowHelper;

import app.lifecycle.ActivityRegistry;
import app.lifecycle.ActivityStack;

import util.ActivityJumpBuilder;
import app.util.DensityUtils;
import app.util.ImageCompressor;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;

import view.DataRegView;

import java.io.File;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.BilingCameraPermissionCallback;
/**
 * Acts as the DataRegView whose callback methods below react to replies. Every presenter call in
 * this class casts presenter to MerchantRegTask, which matches what createPresenter returns.
 */
public class BilingInformation_1Activtiy extends BaseActivity implements DataRegView {
    /**
     * Name of the last compressed card image. It is built from the current time in milliseconds,
     * so each gallery pick writes a new file into cacheDir.
     */
    public String imageFileName;
    @BindView(R.id.ly_top_img)
    public ImageView ly_top_img;
    @BindView(R.id.ly_1)
    public LinearLayout ly_1;
    @BindView(R.id.edt_name)
    public TextView tv_name;
    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.edt_phone)
    public TextView edt_phone;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.btn_next)
    public LinearLayout btn_next;
    @BindView(R.id.bank_carmen_btn)
    public LinearLayout bank_carmen_btn;
    /**
     * Storage root, read again on every gallery result before the compressed copy is written
     * there.
     */
    public String cacheDir = "";
    public static final int DEFAULT_INDEX = 0;
    /**
     * The values from here to ownerName are filled once from the intent extras in initView and are
     * passed unchanged to submitRegistration.
     */
    public String issueDate = "";
    public String loseDate = "";
    public String addressDetail = "";
    public String areaCode = "";
    public String areaName = "";
    public String idCardFrontUrl = "";
    public String idCardBackUrl = "";
    public String livingPhotoUrl = "";
    public String storeFrontPicUrl = "";
    public String storeCashdeskPicUrl = "";
    public String storeIndoorPicUrl = "";
    public String mermcc = "";
    public String mermccName = "";
    public String mchName = "";
    public String ownerCertId = "";
    public String ownerName = "";
    public Dialog exitDialog;
    /**
     * Set to 1 when the card type reply matches 借记卡 and to 2 when it matches 贷记卡. With
     * bankActionType 2 it is first copied from bankData and can then be overwritten by that check.
     */
    public int bankCardType;
    /**
     * bankNameText and bankNumberInput are views inside bankDialog and are assigned only when a
     * type 1 reply succeeds. The type 3 branch with bankActionType 2 writes to and reads from
     * them, so that dialog must have been built first.
     */
    public TextView bankNameText;
    public EditText bankNumberInput;
    public Dialog bankDialog;
    /**
     * Card image URL sent with the registration. It is set from bankData only in the
     * bankActionType 2 branch and otherwise stays empty.
     */
    public String imgUrl = "";
    /**
     * Read from preferences under userName when next is pressed, not taken from a view.
     */
    public String userPhone = "";
    /**
     * Set from a successful type 3 reply with bankActionType 2 and then shown in edt_phone.
     */
    public String bankName = "";
    public String bankCode = "";

    /**
     * Path of the last image handed to fetchList. A type 1 reply with code 4004 sends this same
     * path to fetchDetail.
     */
    public String currentImagePath;
    /**
     * Chooses how a successful type 3 reply is applied. A value of 1 only shows the bank name in
     * edt_phone, and 2 also fills the dialog and the form and closes bankDialog. Any other value
     * applies neither and only updates bankCardType. It starts at 0 and is not assigned within
     * this class.
     */
    public int bankActionType = 0;
    /**
     * Data from the last successful type 1 reply. The type 3 branch with bankActionType 2 reads
     * its image URL and card type from here.
     */
    public UpdateBankModel.DataDTO bankData;

    public BilingInformation_1Activtiy() {
        new LocalMedia();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_biling_information;
    }

    @Override
    public BasePresenter createPresenter() {
        // The casts to MerchantRegTask throughout this class depend on this factory.
        return new MerchantRegTask();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ActivityStack.push(this);
        ActivityRegistry.push(this);
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);

        // The extras bundle must be present, because every value below is read from it without a
        // null check. A key that is absent leaves its field null.
        Bundle bundle = getIntent().getExtras();
        ClearBasicDataDTO.DataDTO clearBasic = (ClearBasicDataDTO.DataDTO) bundle.getSerializable("clearBasic");
        issueDate = bundle.getString("issueDate");
        loseDate = bundle.getString("loseDate");
        addressDetail = bundle.getString("addressDetail");
        areaCode = bundle.getString("area_code");
        areaName = bundle.getString("area_name");
        idCardFrontUrl = bundle.getString("idCardFront");
        idCardBackUrl = bundle.getString("idCardBack");
        livingPhotoUrl = bundle.getString("livingPhoto");
        storeFrontPicUrl = bundle.getString("storeFrontPic");
        storeCashdeskPicUrl = bundle.getString("storeCashdeskPic");
        storeIndoorPicUrl = bundle.getString("storeIndoorPic");
        mchName = bundle.getString("mch_name");
        // These two are read through getStringExtra, which looks in the same extras as the bundle.
        mermcc = getIntent().getStringExtra("mermcc");
        mermccName = getIntent().getStringExtra("mermccName");
        ownerCertId = bundle.getString("owner_cert_id");
        ownerName = bundle.getString("owner_name");
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");

        // The back arrow asks for confirmation instead of closing at once. The dialog is built
        // with setCancelable(false), so neither the back key nor an outside touch closes it; only
        // its two buttons do.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                exitDialog = new Dialog(BilingInformation_1Activtiy.this, R.style.DialogTheme);
                View diaView = View.inflate(BilingInformation_1Activtiy.this, R.layout.dialog_basic, null);
                exitDialog.setContentView(diaView);
                exitDialog.setCancelable(false);
                // Gravity 17 equals Gravity.CENTER, and both dimensions wrap the content.
                DialogWindowLayoutHelper.applyWindowLayout(exitDialog, 17, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT
                        , WindowManager.LayoutParams.WRAP_CONTENT);

                exitDialog.show();
                Button back = diaView.findViewById(R.id.btn_cancel);
                Button closeOk = diaView.findViewById(R.id.btn_ok);

                //关闭
                closeOk.setOnClickListener(new BilingInfoCloseClickListener(BilingInformation_1Activtiy.this));
                //取消
                back.setOnClickListener(new BilingInfoDismissClickListener(BilingInformation_1Activtiy.this));
            }

            @Override
            public void rightClick() {

            }
        });
        // Shows the holder name from the extras and switches the layout to the ly_1 section with
        // the top image hidden.
        tv_name.setText(ownerName);
        ly_top_img.setVisibility(View.GONE);
        ly_1.setVisibility(View.VISIBLE);


    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Passes the message to the waiting dialog rather than to a toast, so text arriving here
     * appears as a loading state until hideLoading dismisses it.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    /**
     * On code 1 the reply's data type picks the next screen. "0" opens
     * MachineInformation_1Activity with the dmCode as an extra, and any other type opens
     * IncomingReviewStatus_1Activity. Other codes show the server message.
     */
    @Override
    public void showRegModel(DataRegModel regModel) {
        if (regModel.getCode() == 1){
            if (regModel.getData().getType().equals("0")){
                ActivityJumpBuilder builder = ActivityJumpBuilder.with(this);
                String dmCode = regModel.getData().getDmCode();
                builder.getBundle().putString("dmCode", dmCode);
                builder.target = MachineInformation_1Activity.class;
                builder.start();
            }else {
                ActivityJumpBuilder builder = ActivityJumpBuilder.with(this);
                builder.target = IncomingReviewStatus_1Activity.class;
                builder.start();
            }
        }else {
            ShortToast.showToast(this,regModel.getMessage());
        }
    }

    @Override
    public void showUrl(String imgUrl) {
        // Shows the received URL text as a toast without storing it.
        ShortToast.showToast(this, imgUrl);
    }

    @Override
    public void showError(String error) {
        ShortToast.showToast(this, error);
    }

    /**
     * Dispatches on type: 1 parses an UpdateBankModel, 2 an UploadimgDTO and 3 a BankAndType, and
     * any other type is ignored. Each branch treats code 1 as success and otherwise shows the
     * reply's message. The one exception is code 4004 in type 1.
     */
    @Override
    public void showResult(int type, String json) {
        if (type == 1) {
            UpdateBankModel updateBankModel = JSON.parseObject(json, UpdateBankModel.class);
            if (updateBankModel.getCode() == 1) {
                bankData = updateBankModel.getData();
                // The edit dialog cannot be cancelled, so only its three listeners end it. Its
                // views are kept in fields for the later type 3 reply.
                bankDialog = new Dialog(activity, R.style.DialogTheme);
                View dialogView = View.inflate(activity, R.layout.dialog_bankupdate, null);
                bankDialog.setContentView(dialogView);
                bankDialog.setCancelable(false);
                //获取dialog的window对象
                Window dialogWindow = bankDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
                dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                bankDialog.show();
                //银行名字
                bankNameText = dialogWindow.findViewById(R.id.name);
                //银行卡号
                bankNumberInput = dialogWindow.findViewById(R.id.number);
                //银行卡第二次上传
                ImageView update_bank = dialogWindow.findViewById(R.id.image_update);
                //取消
                TextView cancel = dialogView.findViewById(R.id.tv_cancel);

                //修改
                TextView updateBank = dialogView.findViewById(R.id.tv_ok);

                bankNameText.setText(bankData.getBankName());
                // The card number arrives Base64 encoded. It is decoded with the DEFAULT flags and
                // turned into a String with the platform charset before being shown for editing.
                byte[] rdata = android.util.Base64.decode(bankData.getBankCardNumber().getBytes(), android.util.Base64.DEFAULT);
                String bankCardCode = new String(rdata);
                bankNumberInput.setText(bankCardCode);
                // One listener class serves all three controls, each with this activity and an
                // index: 0 for the card image, 1 for modify and 2 for cancel.
                update_bank.setOnClickListener(new BilingInfoClickListener(this,0));
                updateBank.setOnClickListener(new BilingInfoClickListener(this,1));
                cancel.setOnClickListener(new BilingInfoClickListener(this,2));
            } else {
                // Code 4004 sends the last image path to the presenter's fetchDetail instead of
                // showing an error.
                if (updateBankModel.getCode() == 4004) {
                    ((MerchantRegTask) presenter).fetchDetail(currentImagePath);
                } else {
                    ShortToast.showToast(activity, updateBankModel.getMessage());
                }

            }

        } else if (type == 2) {
            UploadimgDTO uploadimgDTO = JSON.parseObject(json, UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1) {
                // The window is configured only after show, because an AlertDialog installs its
                // own content when it is first shown and would replace a layout set earlier.
                AlertDialog updateBankDialog = new AlertDialog.Builder(this).create();
                updateBankDialog.show();
                updateBankDialog.setCancelable(false);
                Window updateWindow = updateBankDialog.getWindow();
                if (updateWindow != null) {
                    WindowHelper.configure(updateWindow, R.layout.dialog_upate_bank
                            , Gravity.CENTER, R.style.CameraDialog, 0);
                    // Clearing FLAG_ALT_FOCUSABLE_IM lets an input in this layout bring up the
                    // soft keyboard, which an AlertDialog window can otherwise block.
                    updateWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    WindowManager.LayoutParams p = updateWindow.getAttributes();  //获取对话框当前的参数值
                    // Width is 90% of the reported screen width. For example, 1080 px gives 972
                    // px, and the cast drops any fraction.
                    p.width = (int) (0.9f * UriUtils.getScreenWidth(this));
                    p.gravity = Gravity.CENTER;
                    updateWindow.setAttributes(p);         //设置生效

                    //取消
                    Button cancel = updateWindow.findViewById(R.id.btn_cancel);
                    //修改
                    Button updateBank = updateWindow.findViewById(R.id.btn_ok);
                    // Cancel only closes the dialog. Modify receives both the dialog and the
                    // parsed upload reply.
                    cancel.setOnClickListener(new DismissDialogClickListener(updateBankDialog,7));
                    updateBank.setOnClickListener(new DialogClickListener(this,updateBankDialog,uploadimgDTO));
                }
            } else {
                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }
        } else if (type == 3) {
            BankAndType bankAndType = JSON.parseObject(json, BankAndType.class);
            //银行
            if (bankAndType.getCode() == 1) {

                // Branch 2 needs bankData, bankNameText, bankNumberInput and bankDialog from an
                // earlier successful type 1 reply.
                if (bankActionType == 1) {
                    edt_phone.setText(bankAndType.getData().getBank());
                }else if (bankActionType == 2){
                    bankNameText.setText(bankAndType.getData().getBank());
                    imgUrl = bankData.getImgUrl();
                    bankCardType = bankData.getBankCardType();
                    String bankCardCode = bankNumberInput.getText().toString();
                    String bankCardCodeData = bankCardCode.replaceAll(" ","");

                    bankName = bankAndType.getData().getBank();
                    bank_carmen_btn.setVisibility(View.GONE);
                    add_card_rl.setVisibility(View.VISIBLE);
                    // Replaces the camera button with the card image from bankData's URL,
                    // center-cropped and cached on disk.
                    Glide.with(this).load(imgUrl)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(add_card_rl);
                    edt_phone.setText(bankName);
                    // Copies the edited number with its spaces removed, so "1234 5678" becomes
                    // "12345678", and then disables the field so it cannot be typed into.
                    bank_num.setText(bankNumberInput.getText().toString().replace(" ",""));
                    bank_num.setEnabled(false);
                    bankDialog.dismiss();
                }

                // 借记卡 = debit card, 贷记卡 = credit card
                if (BankTypeUtil.isBankType(bankAndType, "借记卡")) {
                    bankCardType = 1;
                }else if (BankTypeUtil.isBankType(bankAndType, "贷记卡")) {
                    bankCardType = 2;
                }

            } else {
                ShortToast.showToast(activity, bankAndType.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Cancelled picks and unknown request codes change
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 188 carries a PictureSelector result, and only the compressed path
                // of the first selected item is used.
                case 188:
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        //通过PictureSelector获取图片选择的地址集合
                        String CompressPath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                        try {
                            //获取存储路径
                            cacheDir = StorageUtils.getStorageRoot(this);
                            File file = new File(cacheDir);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            //自己取的名字
                            imageFileName = System.currentTimeMillis() + ".jpg";
                            //修改大小
                            int processSize = DensityUtils.dp2px(this, 80.0F);
                            //压缩
                            ImageCompressor.compressToBounds(CompressPath, cacheDir + imageFileName, processSize, processSize, false);
                            File compressedFile = new File(cacheDir + imageFileName);
                            // The upload happens only if compression produced the file; when it
                            // did not, nothing is reported. An exception anywhere in these steps
                            // shows an upload failure toast.
                            if (compressedFile.exists()) {
                                currentImagePath = cacheDir + imageFileName;
                                //上传
                                ((MerchantRegTask) presenter).fetchList(cacheDir + imageFileName);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ShortToast.showToast(this, "上传失败！");
                        }
                    }
                    break;
                // Request code 101 returns a ready path in the filePath extra, which is uploaded
                // as it is without compression. A null intent is ignored.
                case 101:
                    if (data == null) {
                        return;
                    }
                    currentImagePath = data.getStringExtra("filePath");
                    //上传
                    ((MerchantRegTask) presenter).fetchList(currentImagePath);
                    break;
            }
        }
    }

    /**
     * Explains the need for the permissions before asking for them. The dialog cannot be
     * cancelled, and only tapping OK closes it and requests camera plus read and write storage
     * access, with BilingCameraPermissionCallback receiving the outcome.
     */
    public final void showPermissionDialog(String content) {

        Dialog dialogNo = new Dialog(this, R.style.DialogTheme);
        View diaViewnum = View.inflate(this, R.layout.dialog_permission, null);
        dialogNo.setContentView(diaViewnum);
        dialogNo.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialogNo, 17, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tv_rule = diaViewnum.findViewById(R.id.tx_rule);

        TextView tv_export = diaViewnum.findViewById(R.id.tv_ok);

        tv_rule.setText(content);

        tv_export.setOnClickListener(clicked -> {
            dialogNo.dismiss();
            PermissionHelper.requestPermissions(this, new BilingCameraPermissionCallback(this), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });


    }


    /**
     * All five bound views reach this through the binding's debounced listeners. cardRel,
     * add_card_rl and bank_carmen_btn all lead to the same permission prompt.
     */
    @OnClick({R.id.ly_back, R.id.cardRel, R.id.btn_next, R.id.bank_carmen_btn, R.id.add_card_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_back:
                finish();
                break;
            case R.id.cardRel:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.add_card_rl:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.bank_carmen_btn:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            // The checks run in order, and the first failure shows a toast and stops. They reject
            // an empty holder name, an empty card number, an empty stored phone, and then a phone
            // whose length is not 11, so a 10-character value is also rejected.
            case R.id.btn_next:
                userPhone = PrefsHelper.getString("userName");

                if (ownerName.equals("")) {
                    ShortToast.showToast(this, "持卡人错误");

                    return;
                }

                if (TextEqualsUtil.textEquals(bank_num, "")) {
                    ShortToast.showToast(this, "请上传银行卡");

                    return;
                }


                if (userPhone.equals("")) {
                    ShortToast.showToast(this, "手机号错误");

                    return;
                }

                if (userPhone.length() != 11) {
                    ShortToast.showToast(this, "手机号错误");

                    return;
                }


                ((MerchantRegTask) presenter).submitRegistration(livingPhotoUrl, issueDate, loseDate, addressDetail, areaCode,
                        areaName, idCardFrontUrl, idCardBackUrl, mchName,
                        ownerCertId, ownerName,
                        imgUrl, userPhone,
                        EditTextReplaceUtil.replaceText(bank_num, " ", ""),
                        bankCardType,
                        edt_phone.getText().toString(), mermcc, mermccName, 0,
                        bankCode, storeFrontPicUrl, storeCashdeskPicUrl, storeIndoorPicUrl, 0);

                break;


        }

    }


}
