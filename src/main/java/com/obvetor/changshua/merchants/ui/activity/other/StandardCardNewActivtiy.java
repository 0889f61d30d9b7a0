/*
 * Collects a settlement bank card for the caller: a card photo, the card number, the issuing bank,
 * the opening province and city, and the branch, then returns them as the activity result. Clicks
 * go to onClick, which either asks the BankTask presenter for data or validates and finishes.
 * Photos picked or captured come back through onActivityResult and are sent with fetchPage. JSON
 * replies arrive in showResult, which picks the parser by its integer type and opens confirmation,
 * region or branch dialogs. The dialogs and callbacks share state through the public fields,
 * chiefly bankName, openingProvince, openingCity, settleAccType and pendingAction.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.BankBranchDTO;
import com.obvetor.changshua.merchants.model.IncomingDTO;
import com.obvetor.changshua.merchants.model.OpenAreaBean;
import com.obvetor.changshua.merchants.model.UpateBankDTO;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.picker.AreaLinkageDialog;
import app.picker.BankInfoDialog;

import app.presenter.BankTask;

import app.dialog.DialogClickBinder;
import app.dialog.BankTypeUtil;
import app.dialog.DialogOkClickListener;
import app.dialog.BankCardDecoder;
import app.dialog.EditTextEqualsUtil;
import app.dialog.WindowHelper;
import app.dialog.DialogWindowHelper;
import app.dialog.DismissDialogClickListener;

import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.ImageCompressor;
import app.util.StorageUtils;
import app.util.DensityUtils;
import app.util.UriUtils;

import app.dialog.action.DialogActionListener;

import app.listener.StandardCardNewCheckInfoClickListener;
import app.listener.StandardCardRegionCallback;
import app.listener.StandardCardInputCallback;

import view.ErrorResultView;

import mvp.BasePresenter;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 结算资料新流程
 */
public class StandardCardNewActivtiy extends BaseActivity implements ErrorResultView, View.OnClickListener {

    public TextView cityView, dialogNameView, issuingBankView, branchNameView;
    public ImageView addCardImage;
    public EditText cardNumberEdit, dialogNumberEdit;
    public LinearLayout branchLayout, submitLayout;
    public RelativeLayout addressLayout;
    public AlertDialog bankInfoDialog;
    /**
     * Read when a type 4 reply arrives: 1 only fills the issuing bank, 2 also copies the card from
     * the confirmation dialog into the form, and any other value only updates settleAccType.
     */
    public int pendingAction = 0;
    public BankInfoDialog branchDialog;
    public AreaLinkageDialog provinceCityDialog;
    /**
     * Passed to BankCardDecoder when the confirmation dialog decodes the card number.
     */
    public final static int DEFAULT_TYPE  = 0;
    /**
     * imagePath is the last photo path sent to the presenter; the 4004 reply sends it again
     * through fetchRecords.
     */
    public String imageFileName, imagePath, imageDirectory = "", cardName;
    /**
     * openingProvince and openingCity must both be non-empty before a branch lookup or a submit is
     * allowed; bankCardPicUrl must be set before submitting.
     */
    public String bankName, bankCardPicUrl, openingProvince, openingCity;
    /**
     * Kept from the type 2 reply so that a later type 4 reply can load its image URL; it is null
     * until then.
     */
    public UpateBankDTO bankUpdateDto;
    /**
     * A value of 2 blocks submission, and a value left at 0 passes the check.
     */
    public int settleAccType;  // 结算卡类型1借记卡 2贷记卡

    public StandardCardNewActivtiy() {
        new LocalMedia();
    }

    @Override
    public BasePresenter createPresenter() {
        return new BankTask();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_standardcard_new;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        Intent intent = getIntent();
        // cardName is shown read-only in tv_name_right by initSiewbyId, so it must be read before
        // that call.
        cardName = intent.getStringExtra("cardName");
        //初始化titlebar
        TitlebarView titlebarView = findViewById(butterknife.R.id.title);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("结算信息更新");
        titlebarView.setTitleSize(18);
        titlebarView.setTitleColor(getResources().getColor(R.color.black));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Views must be bound before registerViewClick, which sets listeners on these fields.
        initSiewbyId();
        registerViewClick(this);
    }


    private void initSiewbyId() {
        cityView = findViewById(R.id.tv_city);
        addressLayout = findViewById(R.id.rl_address);
        addCardImage = findViewById(R.id.add_card_rl);
        TextView cardView = findViewById(R.id.tv_name_right);
        cardView.setText(cardName);
        cardNumberEdit = findViewById(R.id.edt_card_num);
        issuingBankView = findViewById(R.id.edt_phone);
        branchNameView = findViewById(R.id.edt_branch);
        branchLayout = findViewById(R.id.ly_branch);
        submitLayout = findViewById(R.id.ly_submit);
    }

    /**
     * Five views share one listener, and onClick tells them apart by view id.
     */
    private void registerViewClick(View.OnClickListener listener) {
        addCardImage.setOnClickListener(listener);
        branchLayout.setOnClickListener(listener);
        submitLayout.setOnClickListener(listener);
        addressLayout.setOnClickListener(listener);
        branchNameView.setOnClickListener(listener);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
            // The address row only asks the presenter for region data; the province and city
            // dialog opens later, in showResult type 5.
            if (id == R.id.rl_address) {
            ((BankTask) presenter).fetchConfig();
        } else if (id == R.id.ly_branch) {
            Dialog payShutDialog = new Dialog(this, R.style.DialogTheme);
            View dialogView = View.inflate(this, R.layout.dialog_shutdown, null);
            //初始化控件
            payShutDialog.setContentView(dialogView);
            payShutDialog.setCancelable(false);//设置点击空白处是否可以取消
            DialogWindowHelper.showDialogWindow(payShutDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //初始化控件
            TextView tilte = dialogView.findViewById(butterknife.R.id.title);
            TextView tx_cont = dialogView.findViewById(R.id.tx_rule);
            tilte.setText("提示");
            tx_cont.setText("若您不清楚开户支行时可致电询问您的发卡行！");
            TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
            // The hint dialog cannot be cancelled by tapping outside, so this bound view is its
            // way to close.
            DialogClickBinder.bindDismissClick(payShutDialog,22,tv_ok);
        } else if (id == R.id.ly_submit) {//提交
            // The first failing check shows its toast and returns, so the checks run in order:
            // photo, card number, issuing bank, province and city, branch, then card type.
            if (TextUtils.isEmpty(bankCardPicUrl)) {
                ShortToast.showToast(activity, "请上传银行卡照片");
                return;
            }
            if (EditTextEqualsUtil.equalsText(cardNumberEdit, "")) {
                ShortToast.showToast(activity, "请输入银行卡号");
                return;
            }
            if (issuingBankView.getText().toString().trim().equals("")) {
                ShortToast.showToast(activity, "未获取到发卡行");
                return;
            }
            if(TextUtils.isEmpty(openingProvince) || TextUtils.isEmpty(openingCity)){
                ShortToast.showToast(activity, "请选择开户省市");
                return;
            }
            if (branchNameView.getText().toString().equals("")) {
                ShortToast.showToast(activity, "请输入开户支行");
                return;
            }
            if(settleAccType == 2){
                ShortToast.showToast(activity, "结算卡为贷记卡，请检查！");
                return;
            }
            // Result code 99 carries every validated field. The branch name is not trimmed, but
            // the card number and the issuing bank are.
            Intent intent = new Intent();
            intent.putExtra("bankCardPic", bankCardPicUrl);
            intent.putExtra("screenNum", cardNumberEdit.getText().toString().trim());
            intent.putExtra("bankHeadname", issuingBankView.getText().toString().trim());
            intent.putExtra("openingProvince", openingProvince);
            intent.putExtra("openingCity", openingCity);
            intent.putExtra("bankName", branchNameView.getText().toString());
            intent.putExtra("settleAccType", settleAccType);
            setResult(99, intent);
            finish();

        }  else if (id == R.id.add_card_rl) {
            //选中银行卡
            Dialog dialog = new Dialog(this, R.style.DialogTheme);
            View root = View.inflate(this, R.layout.dialog_permission, null);
            dialog.setContentView(root);
            dialog.setCancelable(false);//设置点击空白处是否可以取消
            DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tx_rule = root.findViewById(R.id.tx_rule);
            TextView tv_ok = root.findViewById(R.id.tv_ok);
            tx_rule.setText("上传照片需要打开您的相机和读写照片权限");
            // Tapping OK hands the activity and the dialog to DialogActionListener, which
            // continues toward taking the photo; its replies come back through onActivityResult.
            tv_ok.setOnClickListener(new DialogActionListener(this, dialog));

        } else if (id == R.id.edt_branch) {
            // The branch query is scoped by province, city and bankName, so the region must be
            // chosen first; bankName comes from an earlier type 2 or type 4 reply.
            if(TextUtils.isEmpty(openingProvince) || TextUtils.isEmpty(openingCity)){
                ShortToast.showToast(this, "请先选择开户省市");
                return;
            }
            ((BankTask) presenter).queryBankBranches(openingProvince, openingCity, bankName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored without a message.
        if (resultCode == Activity.RESULT_OK) {
            //上传图片
            if (requestCode == 101) {
                // Request 101 supplies a ready file path in the "filePath" extra and uploads it
                // unchanged with fetchPage type 3.
                if (data == null) return;
                String path = data.getStringExtra("filePath");
                imagePath = path;
                ((BankTask) presenter).fetchPage(imagePath, 3);
                return;
            }
            if (requestCode == 188) {
                // Request 188 takes the first PictureSelector item's compressed path and
                // compresses it again into the app storage root before uploading.
                if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                    String path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                    //上传图片
                    try {
                        imageDirectory = StorageUtils.getStorageRoot(this);
                        File file = new File(imageDirectory);
                        if (!file.exists()) {
                            // The target directory is created if it is missing, so the compressor
                            // can write into it.
                            file.mkdirs();
                        }
                        // A millisecond timestamp name keeps each attempt in a new file instead of
                        // overwriting an earlier one.
                        imageFileName = System.currentTimeMillis() + ".jpg";
                        //压缩
                        int dp80 = DensityUtils.dp2px(this, 80.0F);
                        ImageCompressor.compressToBounds(path, imageDirectory + imageFileName,
                                dp80, dp80, false);
                        // The upload runs only if the compressed file exists; if it is missing,
                        // nothing is uploaded and no message is shown.
                        if (new File(imageDirectory + imageFileName).exists()) {
                            imagePath = imageDirectory + imageFileName;
                            ((BankTask) presenter).fetchPage(imagePath, 3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception in storage lookup, compression or the upload call ends in
                        // the same failure toast.
                        ShortToast.showToast(activity, "上传失败！");
                    }
                }
            }
        }
    }

    /**
     * A type 2 reply with this code makes the activity send the current imagePath again through
     * fetchRecords instead of showing the message.
     */
    private static final int ERROR_CODE = 4004;

    @Override
    public void showResult(int type, String json) {
        // Each type uses its own DTO, and every branch treats code 1 as success.
        if(type == 1) {
            IncomingDTO incomingDTO = JSON.parseObject(json, IncomingDTO.class);
            if (incomingDTO.getCode() == 1) {
                Intent intent = new Intent(this, StandardStatusActivity.class);
                // The extra is put as a null Serializable, so only the key's presence reaches
                // StandardStatusActivity.
                intent.putExtra("clearStand", (Serializable) null);
                startActivity(intent);
            } else {
                ShortToast.showToast(activity, incomingDTO.getMessage());
            }
        }else
        if (type == 2) {
            UpateBankDTO upateBankDTO = JSON.parseObject(json, UpateBankDTO.class);
            if (upateBankDTO.getCode() == 1) {
                // bankName, bankCardPicUrl and settleAccType are assigned before the card-number
                // check, so they change even when no dialog opens.
                String bankAccountNo = upateBankDTO.getData().getBankCardNumber();
                bankName = upateBankDTO.getData().getBankName();
                bankCardPicUrl = upateBankDTO.getData().getImgUrl();
                settleAccType = upateBankDTO.getData().getBankCardType();
                if (!TextUtils.isEmpty(bankAccountNo)) {
                    bankUpdateDto = upateBankDTO;
                    //启用更新
                    bankInfoDialog = new AlertDialog.Builder(this).create();
                    bankInfoDialog.show();
                    bankInfoDialog.setCancelable(false);
                    Window window = bankInfoDialog.getWindow();
                    if (window != null) {
                        WindowHelper.configure(window, R.layout.dialog_checkinfomation_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                        // AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM, which keeps the
                        // soft keyboard away; clearing it lets the number field accept typing.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        // The dialog takes 92 percent of the screen width, truncated: a 1080 px
                        // screen gives 993.6, stored as 993.
                        lp.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
                        lp.gravity = Gravity.CENTER;
                        window.setAttributes(lp);
                        final Button cancelButton = window.findViewById(R.id.btn_cancel);
                        dialogNameView = window.findViewById(R.id.name);
                        dialogNumberEdit = window.findViewById(R.id.number);
                        final ImageView image = window.findViewById(R.id.image_update);
                        final Button saveBtn = window.findViewById(R.id.btn_ok);
                        dialogNameView.setText(upateBankDTO.getData().getBankName());
                        // The decoded bytes become the number field text through the platform
                        // default charset.
                        byte[] tmpArray = BankCardDecoder.decodeBankCardNumber(upateBankDTO, DEFAULT_TYPE);
                        dialogNumberEdit.setText(new String(tmpArray));
                        // One listener class serves all three controls, told apart by 0 for the
                        // image, 1 for cancel and 2 for save.
                        image.setOnClickListener(new StandardCardNewCheckInfoClickListener(this, 0));
                        cancelButton.setOnClickListener(new StandardCardNewCheckInfoClickListener(this, 1));
                        saveBtn.setOnClickListener(new StandardCardNewCheckInfoClickListener(this, 2));
                    }
                }
            } else if (upateBankDTO.getCode() == ERROR_CODE) {
                ((BankTask) presenter).fetchRecords(imagePath);
            } else {
                ShortToast.showToast(activity, upateBankDTO.getMessage());
            }
        }else if (type == 3){
            UploadimgDTO uploadimgDTO = JSON.parseObject(json, UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1) {
                // On a successful upload the user confirms first; save passes the upload DTO on,
                // and only then does the photo take effect.
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.show();
                alertDialog.setCancelable(false);
                Window window = alertDialog.getWindow();
                if (window != null) {
                    WindowHelper.configure(window, R.layout.dialog_upate_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // The width is 90 percent of the screen: 1080 px gives 972.
                    lp.width = (int) (UriUtils.getScreenWidth(this) * 0.9f);
                    lp.gravity = Gravity.CENTER;
                    window.setAttributes(lp);
                    final Button cancelBtn = window.findViewById(R.id.btn_cancel);
                    final Button saveBtn = window.findViewById(R.id.btn_ok);
                    // Cancel just closes the dialog, while save hands the upload result to
                    // DialogOkClickListener.
                    cancelBtn.setOnClickListener(new DismissDialogClickListener(alertDialog, 26));
                    saveBtn.setOnClickListener(new DialogOkClickListener(this, uploadimgDTO, alertDialog));
                }
            }else {
                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }
        } else if(type == 4){
            BankAndType bankAndType = JSON.parseObject(json, BankAndType.class);
            if(bankAndType.getCode() == 1){
                // The choice depends on pendingAction, which is set outside this method before the
                // request goes out.
                if(pendingAction == 1){
                    bankName = bankAndType.getData().getBank();
                    this.issuingBankView.setText(bankAndType.getData().getBank());
                }else if(pendingAction == 2){
                    // Case 2 uses bankUpdateDto, dialogNumberEdit and bankInfoDialog, so a type 2
                    // reply must have opened the confirmation dialog first.
                    dialogNameView.setText(bankAndType.getData().getBank());
                    Glide.with(this).load(bankUpdateDto.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(addCardImage);
                    // Spaces from the grouped display are removed: "6222 0000 1234" becomes
                    // "622200001234". The field is then locked to the confirmed card.
                    cardNumberEdit.setText(dialogNumberEdit.getText().toString().replace(" ", ""));
                    cardNumberEdit.setEnabled(false);
                    bankName = bankAndType.getData().getBank();
                    this.issuingBankView.setText(bankName);
                    bankInfoDialog.dismiss();
                }
                // A debit card sets 1 and a credit card sets 2. Other types leave settleAccType as
                // it was.
                if(BankTypeUtil.isBankType(bankAndType, "借记卡")){
                    settleAccType = 1;
                }else if(BankTypeUtil.isBankType(bankAndType, "贷记卡")){
                    settleAccType = 2;
                }
            }else {
                ShortToast.showToast(activity, bankAndType.getMessage());
            }

        }else if(type == 5){
            //省市区回显
            OpenAreaBean openAreaBean = JSON.parseObject(json, OpenAreaBean.class);
            if(openAreaBean.getCode() == 1) {
                // An empty area list opens no dialog and shows a failure toast.
                if (openAreaBean.getData().getArea().size() == 0) {
                    ShortToast.showToast(activity, "获取地区失败");
                } else {
                    List<OpenAreaBean.DataDTO.AreaDTO> areaDTOS = openAreaBean.getData().getArea();
                    // Any earlier region dialog is dismissed and dropped, so each reply shows one
                    // fresh dialog with the latest areas.
                    if (provinceCityDialog != null) {
                        provinceCityDialog.dialog.dismiss();
                        provinceCityDialog = null;
                    }
                    provinceCityDialog = new AreaLinkageDialog(this,"开户省市", areaDTOS);
                    // The callback receives the chosen province and city for this activity.
                    provinceCityDialog.setOnBtnOnClickListener(new StandardCardRegionCallback(this));
                    provinceCityDialog.dialog.show();
                }
            }else {
                ShortToast.showToast(activity, openAreaBean.getMessage());
            }
        }else if(type == 6){
            //开户支行
            BankBranchDTO bankBranchDTO = JSON.parseObject(json, BankBranchDTO.class);
            if(bankBranchDTO.getCode() == 1){
                // An empty list shows a toast but does not return, so the dialog still opens or
                // refreshes with no rows.
                if(bankBranchDTO.getData().getRows().size() == 0){
                    ShortToast.showToast(activity, "未查找到相关支行!");
                }
                List<BankBranchDTO.DataDTO.RowsDTO> rows = bankBranchDTO.getData().getRows();
                // The branch dialog is created once and reused; later queries only replace its
                // rows. bankName is taken only when it is first created.
                if (branchDialog != null) {
                    branchDialog.updateBranches(rows);
                } else {
                    branchDialog = new BankInfoDialog(this, "开户支行", rows, bankName);
                    branchDialog.setOnBtnOnClickListener(new StandardCardInputCallback(this));
                    branchDialog.dialog.show();
                }
            }else {
                ShortToast.showToast(activity, bankBranchDTO.getMessage());
            }
        }

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Despite the method name, msg is shown in the waiting dialog rather than as a toast;
        // hideLoading dismisses that dialog.
        showWaitingDialog(msg);
    }

    @Override
    public void onError(String error) {
        // Errors are shown as a plain toast and do not change any field or dialog.
        ShortToast.showToast(activity, error);
    }
}
