/*
 * Lets a merchant replace the settlement bank card. The user picks or shoots a card photo,
 * uploadImage sends it, and the recognized number is shown in a confirmation dialog. The card
 * number, photo, bank name and reserved phone are then submitted through the presenter. Responses
 * are handled in showResult by request code. Case 1 stores bankDto, numberEdit and checkDialog,
 * and case 4 with uploadType 2 reads all three, so a case 1 reply must come first. A successful
 * case 7 reply posts a "cardUpdate" event and closes the screen.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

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
import android.widget.TextView;

import api.MerchantApi;

import app.dialog.BankCardDecoder;
import app.dialog.BankTypeUtil;
import app.dialog.DialogClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextReplaceUtil;
import app.dialog.UpdataCardClickListener;
import app.dialog.WindowHelper;

import app.presenter3.QuotaCodeObserver;
import app.presenter3.SettleCardUpdatePresenter;
import app.presenter3.SettleStatusObserver;

import app.util.DensityUtils;
import app.util.ImageCompressor;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;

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
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.UpateBankDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.event.EventPoster;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

import java.io.File;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.UpdateCardCameraCardCallback;
//更换结算卡
public class UpdataCardQBActivity extends BaseActivity<SettleCardUpdatePresenter> implements ErrorResultView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_name)
    public TextView tv_name;
    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.edt_card_phone)
    public EditText edt_card_phone;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    /**
     * Set in case 4 from the dialog number with spaces removed, then read again from bank_num when
     * Next is pressed, so the submitted value is whatever the field shows at that moment.
     */
    public  String bankCardNo;
    /**
     * Photo id and URL are copied from bankDto in case 4. An empty imageUrl blocks submission with
     * the upload-photo prompt.
     */
    public String resourceId;
    public String imageUrl;
    public String phone;
    /**
     * Filled from recognition in case 4 and reset to null when the card is not a debit card; a
     * null or empty value makes Next refuse with the unrecognized-bank prompt.
     */
    public String bankName;
    /**
     * Created on each successful case 1 reply that carries a card number, and dismissed in case 4
     * once the number is taken.
     */
    public AlertDialog checkDialog;
    /**
     * The last case 1 reply with a non-empty card number; case 4 takes the photo id and URL from
     * it rather than from its own reply.
     */
    public UpateBankDTO bankDto;
    /**
     * Number field inside checkDialog. Case 4 reads it, so any edit the user makes in the dialog
     * becomes the card number.
     */
    public EditText numberEdit;
    public static final int NONE_TYPE = 0;
    public String holderName;//持卡人姓名
    /**
     * Set by every uploadImage call, so a 4004 reply in case 1 can send the same file again.
     */
    public String imagePath;
    public String imageName;
    public String imageDir="";
    /**
     * Replaced by the first selected item on each album result.
     */
    private LocalMedia lm = new LocalMedia();
    /**
     * Case 4 branches on this value. 1 takes only the bank name, and 2 also commits the photo and
     * number. With the default 0 neither branch runs, but the debit-card check still does.
     */
    public int  uploadType=NONE_TYPE;//图片上传类型
    @Override
    public int getLayoutId() {
        return R.layout.activity_updatacardqb;
    }


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true, R.color.white);
        // Shown read-only in tv_name and required again when Next is pressed.
        holderName = getIntent().getStringExtra("commissary");//持卡人姓名
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(this.getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("更换结算卡");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        tv_name.setText(holderName);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Messages passed here open the waiting dialog with that text instead of a toast; hideLoading
     * closes it.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int requestCode, String result) {
        // Each request code parses the reply into its own model. A code of 1 in the reply means
        // success, and other codes show the server message, except 4004 in case 1.
        switch (requestCode) {
            case 2:
                UpateBankDTO dto1 = JSON.parseObject(result, UpateBankDTO.class);
                if (dto1.getCode() == 1) {
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    dialog.show();
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // The dialog is shown before its window is configured, so the layout and
                        // size apply to an already visible dialog. This is also why setCancelable
                        // is called after show.
                        WindowHelper.configure(window, R.layout.dialog_upate_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        // The width is a fraction of the screen truncated to int; for example, a
                        // 1080px screen gives 972px.
                        lp.width = (int) (UriUtils.getScreenWidth(this) * 0.9f);
                        lp.gravity = Gravity.CENTER;
                        window.setAttributes(lp);
                        Button btn_cancel = window.findViewById(R.id.btn_cancel);
                        Button btn_ok = window.findViewById(R.id.btn_ok);
                        // Cancel goes to DismissDialogClickListener and OK to DialogClickListener,
                        // which receives the parsed reply and the dialog to close.
                        btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog, 20));
                        btn_ok.setOnClickListener(new DialogClickListener(this, dto1, dialog));
                    }
                }else{
                    ShortToast.showToast(activity, dto1.getMessage());
                }
                break;

            case 4:
                BankAndType bankAndType = JSON.parseObject(result, BankAndType.class);

                if (bankAndType.getCode() == 1) {
                    if (uploadType==1){
                        bankName=bankAndType.getData().getBank();
                    }else if (uploadType==2){
                        // These fields are assigned only in case 1, so this branch needs an
                        // earlier successful case 1 reply; otherwise bankDto, numberEdit or
                        // checkDialog is still null.
                        resourceId = bankDto.getData().getResourceId();
                        imageUrl = bankDto.getData().getImgUrl();
                        Glide.with(this)
                                .load(imageUrl)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(add_card_rl);
                        bankName=bankAndType.getData().getBank();
                        // For example, a dialog text of "1234 5678" gives "12345678".
                        bankCardNo=EditTextReplaceUtil.replaceText(numberEdit," ","");
                        bank_num.setText(bankCardNo);
                        // Disabling the field locks the main screen to the number confirmed in the
                        // dialog.
                        bank_num.setEnabled(false);
                       checkDialog.dismiss();
                    }

                    // Runs for any uploadType. Clearing bankName is what stops a non-debit card at
                    // the Next check.
                    if (!BankTypeUtil.isBankType(bankAndType, "借记卡")) {
                        bankName = null;
                        ShortToast.showToast(activity, "结算卡为贷记卡，请检查！");
                    }

                } else {
                    ShortToast.showToast(activity, bankAndType.getMessage());
                }
                break;

            case 1:
                UpateBankDTO dto = JSON.parseObject(result, UpateBankDTO.class);
                if (dto.getCode() == 1) {
                    // With an empty card number, nothing is shown and no state changes.
                    if (!TextUtils.isEmpty(dto.getData().getBankCardNumber())){
                        bankDto = dto;
                        checkDialog = new AlertDialog.Builder(this).create();
                        checkDialog.show();
                        checkDialog.setCancelable(false);
                        Window window = checkDialog.getWindow();
                        if (window != null) {
                            WindowHelper.configure(window, R.layout.dialog_checkinfomation_bank_qb, Gravity.CENTER, R.style.CameraDialog, 0);
                            // AlertDialog sets this flag when it has no focusable view. Clearing
                            // it lets the soft keyboard reach numberEdit, which is inflated into
                            // the window afterwards.
                            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            WindowManager.LayoutParams lp = window.getAttributes();
                            // For example, 1080px × 0.92 = 993.6, which truncates to 993px.
                            lp.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
                            lp.gravity = Gravity.CENTER;
                            window.setAttributes(lp);
                            Button btn_cancle_submit_success = window.findViewById(R.id.btn_cancel);
                            numberEdit = window.findViewById(R.id.number);
                            ImageView image_update = window.findViewById(R.id.image_update);
                            Button btn_ok_submit_success = window.findViewById(R.id.btn_ok);
                            //解码银行卡号
                            byte[] bankCardNumber = BankCardDecoder.decodeBankCardNumber(dto, 0);
                            // The decoded bytes become text using the platform default charset.
                            numberEdit.setText(new String(bankCardNumber));
                            image_update.setOnClickListener(new UpdataCardClickListener(this,0));//修改图片
                            btn_cancle_submit_success.setOnClickListener(new UpdataCardClickListener(this,1));//取消
                            btn_ok_submit_success.setOnClickListener(new UpdataCardClickListener(this,2));//下一步
                        }
                    }
                }else if (dto.getCode() == 4004){
                    // Sends the file at imagePath again with type 7 through QuotaCodeObserver, so
                    // it depends on uploadImage having run earlier.
                    MerchantApi.uploadImage(imagePath, 7).compose(RxSchedulersHelper.io_main()).subscribe(new QuotaCodeObserver(presenter));
                }
                else {
                    ShortToast.showToast(activity, dto.getMessage());
                }
                break;
            case 7:
                DataModel dataModel2 = JSON.parseObject(result, DataModel.class);
                if (dataModel2.getCode() == 1) {
                    // Posted before finish so listeners on the default EventBus learn of the
                    // change while this screen closes.
                    EventPoster.postMessage("cardUpdate", EventBus.getDefault());
                    ShortToast.showToast(activity, "修改成功");
                    finish();
                } else {
                    ShortToast.showToast(activity, dataModel2.getMessage());
                }
                break;
        }

    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://选择相册结果回调
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        lm = (LocalMedia) PictureSelector.obtainMultipleResult(data).get(0);
                        // The selector's compressed path is the source, and it is compressed again
                        // into imageDir.
                        String picturePath = lm.getCompressPath();

                        try {
                            imageDir = StorageUtils.getStorageRoot(this);//压缩文件存储目录
                            File dir = new File(imageDir);
                            // Creates any missing directories so the compressor can write its
                            // output file.
                            if (!dir.exists()) dir.mkdirs();
                            // A millisecond timestamp gives each pick its own file name in
                            // imageDir.
                            imageName = System.currentTimeMillis() + ".jpg";
                            // The same pixel value is used for width and height, so the result
                            // fits inside a square of that size.
                            int i = DensityUtils.dp2px(this, 80.0f);//压缩成80dp*80dp
                            ImageCompressor.compressToBounds(picturePath, imageDir + imageName, i, i, false);
                            File file = new File(imageDir + imageName);
                            // If compression produced no file, nothing is uploaded and no message
                            // is shown.
                            if (file.exists()) {
                                //上传压缩好的图片
                                uploadImage(imageDir + imageName);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ShortToast.showToast(activity, "上传失败！");
                        }

                    }
                    break;
                case 101://相机
                    // Returns when the camera screen sent no data; otherwise its file path is
                    // uploaded as is, without compression.
                    if (data == null) return;
                    String filePath = data.getStringExtra("filePath");
                    uploadImage(filePath);
                    break;
            }
        }
    }
    @Override
    public SettleCardUpdatePresenter createPresenter() {
        return new SettleCardUpdatePresenter();
    }

    @OnClick({R.id.btn_next,R.id.add_card_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The checks below run in order, and the first failing one shows its message and
                // stops the submit.
                bankCardNo = bank_num.getText().toString();
                phone = edt_card_phone.getText().toString();
                if (TextUtils.isEmpty(holderName)) {
                    ShortToast.showToast(activity, "持卡人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(imageUrl)) {
                    ShortToast.showToast(activity, "请上传银行卡照片");
                    return;
                }
                if (TextUtils.isEmpty(bankCardNo)) {
                    ShortToast.showToast(activity, "请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(bankName)) {
                    ShortToast.showToast(activity, "未识别出开户银行,请重新上传银行卡识别");
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    ShortToast.showToast(activity, "请输入银行预留手机号");
                    return;
                }
                // All five values are sent as one JSON string to presenter.updateSettleCard.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("settleCardNo", bankCardNo);
                jsonObject.put("settleCardPhotoId", resourceId);
                jsonObject.put("settleCardPhotoUrl", imageUrl);
                jsonObject.put("settlePhone",phone);
                jsonObject.put("settleBankName",bankName);
                presenter.updateSettleCard(jsonObject.toJSONString());

                break;
            case R.id.add_card_rl:
                // The dialog cannot be cancelled, so OK is the only way out. OK closes it and then
                // requests camera and storage permissions, with UpdateCardCameraCardCallback
                // handling the outcome.
                Dialog dialog =new Dialog(UpdataCardQBActivity.this, R.style.DialogTheme);
                View dialogView = View.inflate(UpdataCardQBActivity.this, R.layout.dialog_permission, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tx_rule.setText("上传照片需要打开您的相机和读写照片权限");
                tv_ok.setOnClickListener(clicked -> {
            dialog.dismiss();
            PermissionHelper.requestPermissions(this, new UpdateCardCameraCardCallback(this), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
                break;
        }
    }
    /**
     * Remembers the path for a later resend, then uploads it with type 3 on the
     * RxSchedulersHelper.io_main schedulers. The reply is handled by a SettleStatusObserver bound
     * to the presenter.
     */
    public final void uploadImage(String imgPath) {
        imagePath = imgPath;
        MerchantApi.uploadImage(imgPath, 3).compose(RxSchedulersHelper.io_main()).subscribe(new SettleStatusObserver(presenter));//银行卡
    }
}
