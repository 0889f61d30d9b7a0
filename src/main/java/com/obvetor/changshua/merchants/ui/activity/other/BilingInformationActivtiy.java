/*
 * Collects the settlement bank card for a merchant registration and submits the whole application.
 * initView reads the identity, store and category data from the intent extras. When a clearBasic
 * record is passed, it pre-fills the card number, bank name and card image instead of showing the
 * scan entry. Card photos come back through onActivityResult and go to the MerchantRegTask
 * presenter, whose answers reach showResult by index: 1 for card recognition, 2 for an upload, 3
 * for a bank lookup. The next button validates the holder, card number and stored phone, then
 * passes every collected field to submitRegistration, whose reply is routed by showRegModel.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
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
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UpdateBankModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.MerchantRegTask;

import app.dialog.BankTypeUtil;
import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextReplaceUtil;
import app.dialog.TextEqualsUtil;
import app.dialog.WindowHelper;
import app.dialog.action.DialogActionListener;

import app.util.DensityUtils;
import app.util.ImageCompressor;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;

import app.lifecycle.ActivityStack;

import app.listener.BilingClickListener;
import app.listener.BilingInformationConfirmClick;
import app.listener.BilingInformationDismissClick;

import mvp.BasePresenter;

import view.DataRegView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * Acts as the DataRegView of the MerchantRegTask created in createPresenter, so the presenter's
 * loading, result and error callbacks all land on the methods below.
 */
public class BilingInformationActivtiy extends BaseActivity implements DataRegView {


    private LocalMedia localMedia = new LocalMedia();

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


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.btn_next)
    public LinearLayout btn_next;

    @BindView(R.id.bank_carmen_btn)
    public LinearLayout bank_carmen_btn;
    /**
     * imageDir and imageFileName are set while handling request 188 and together form the
     * compressed photo's path; each pick overwrites them.
     */
    public String imageDir = "";
    public String imageFileName;
    public String userPhone = "";
    /**
     * Sent unchanged to submitRegistration; it is 0 until a clearBasic record, a bank lookup or a
     * confirmed card sets it to 1 or 2.
     */
    public int bankCardType;
    public String addressDetail = "";
    public String areaCode = "";
    public String areaName = "";
    public String idCardFront = "";
    public String idCardBack = "";
    public String livingPhoto = "";
    public String storeFrontPic = "";
    public String storeCashdeskPic = "";
    public String storeIndoorPic = "";
    public String mermcc = "";
    public String mermccName = "";
    public String mchName = "";
    public String ownerCertId = "";
    public String ownerName = "";
    public String issueDate = "";
    public String loseDate = "";
    public String cardInfoUrl = "";
    public String bankName = "";
    /**
     * Becomes 1 only when clearBasic carries a non-empty card image URL, the same case that fills
     * merNo; both values go to submitRegistration.
     */
    public int hasCardImage = 0;
    public String merNo = "";
    /**
     * A non-null record switches initView to the pre-filled layout with the top image shown.
     */
    public ClearBasicDataDTO.DataDTO clearBasic;


    @Override
    public int getLayoutId() {
        return R.layout.activity_biling_information;
    }

    @Override
    public void initView() {

        ActivityStack.push(this);
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // The launching intent must carry extras, because getSerializable is called on them
        // directly; an absent clearBasic simply selects the manual layout.
        Bundle extras = getIntent().getExtras();
        clearBasic = (ClearBasicDataDTO.DataDTO) extras.getSerializable("clearBasic");

        issueDate = extras.getString("issueDate");
        loseDate = extras.getString("loseDate");
        addressDetail = extras.getString("addressDetail");
        areaCode = extras.getString("area_code");
        areaName = extras.getString("area_name");
        idCardFront = extras.getString("idCardFront");
        idCardBack = extras.getString("idCardBack");
        livingPhoto = extras.getString("livingPhoto");
        storeFrontPic = extras.getString("storeFrontPic");
        storeCashdeskPic = extras.getString("storeCashdeskPic");
        storeIndoorPic = extras.getString("storeIndoorPic");
        mchName = extras.getString("mch_name");
        // getStringExtra reads the same extras bundle as the getString calls around it.
        mermcc = getIntent().getStringExtra("mermcc");
        mermccName = getIntent().getStringExtra("mermccName");
        ownerCertId = extras.getString("owner_cert_id");
        ownerName = extras.getString("owner_name");

        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));


        // Back in the title bar does not leave directly: it opens a non-cancelable confirm dialog
        // whose two buttons are handled by listener classes that receive this activity.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The dialog is stored in the basicDialog field, replacing any earlier one, so
                // code outside this method can reach it.
                basicDialog = new Dialog(BilingInformationActivtiy.this, R.style.DialogTheme);
                View dialogView = View.inflate(BilingInformationActivtiy.this, R.layout.dialog_basic, null);
                basicDialog.setContentView(dialogView);
                basicDialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(basicDialog,
                        Gravity.CENTER,
                        R.style.main_menu_animStyle,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                basicDialog.show();
                Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
                Button btn_ok = dialogView.findViewById(R.id.btn_ok);
                btn_ok.setOnClickListener(new BilingInformationConfirmClick(BilingInformationActivtiy.this));
                btn_cancel.setOnClickListener(new BilingInformationDismissClick(BilingInformationActivtiy.this));
            }

            @Override
            public void rightClick() {

            }
        });

        tv_name.setText(ownerName);


        //获取是否入驻基础数据带入的图片，如果有图片带入则显示图片样式，不需要图片带入显示显示为扫描银行卡
        if (clearBasic != null) {
            titlebarView.setTitle("小微注册商户");
            ly_top_img.setVisibility(View.VISIBLE);
            ly_1.setVisibility(View.GONE);
            ClearBasicDataDTO.DataDTO dataDTO = clearBasic;
            // With a record, the card type is fixed to 1 and the bank name is copied even when no
            // image URL is present.
            cardInfoUrl = dataDTO.getCardInfoUrl();
            bank_num.setText(dataDTO.getScreenNum());
            bankCardType = 1;
            bankName = dataDTO.getBankName();
            // Only a non-empty image URL hides the scan button and shows the card image; without
            // one, the number appears exactly as the record gives it.
            if (!TextUtils.isEmpty(cardInfoUrl)) {
                hasCardImage = 1;
                merNo = dataDTO.getMerNo();

                bank_carmen_btn.setVisibility(View.GONE);
                add_card_rl.setVisibility(View.VISIBLE);
                Glide.with(this).load(cardInfoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                edt_phone.setText(bankName);
                // Spaces are removed, then each run of four digits not at the end gets a trailing
                // space: 1234567812345678 becomes "1234 5678 1234 5678", and a 19-digit number
                // ends with a group of three.
                bank_num.setText(dataDTO.getScreenNum().replace(" ", "").replaceAll("\\d{4}(?!$)", "$0 "));

            }

        } else {
            // Without a record, the manual layout stays visible and the card has to be scanned or
            // uploaded.
            titlebarView.setTitle("注册商户");
            ly_top_img.setVisibility(View.GONE);
            ly_1.setVisibility(View.VISIBLE);

        }


    }


    @Override
    public BasePresenter createPresenter() {
        return new MerchantRegTask();
    }


    @Override
    public void showRegModel(DataRegModel dataRegModel) {
        // Code 1 means the registration was accepted. Type "0" posts a user status update on the
        // EventBus and opens machine information with dmCode; any other type opens the review
        // status screen with that type. Any other code shows the server message.
        if (dataRegModel.getCode() == 1) {
            if (dataRegModel.getData().getType().equals("0")) {
                EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                startActivity(new Intent(this, MachineInformationActivity.class)
                        .putExtra("dmCode", dataRegModel.getData().getDmCode())
                );
            } else {
                startActivity(new Intent(this, IncomingReviewStatusActivity.class)
                        .putExtra("type",dataRegModel.getData().getType())
                );
            }


        } else {
            ShortToast.showToast(this, dataRegModel.getMessage());
        }
    }

    @Override
    public void showUrl(String dataUrl) {
        ShortToast.showToast(this, dataUrl);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void initData() {

    }

    /**
     * The presenter's showToast is used here as a loading indicator: it opens the waiting dialog
     * that hideLoading later dismisses.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }


    /**
     * Tag passed to BilingClickListener for the image tap in the confirm dialog; OK uses 1 and
     * cancel uses 2.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Path of the last photo sent to fetchList; the 4004 branch of index 1 sends the same path
     * again to fetchDetail.
     */
    public String uploadedPath;
    /**
     * Kept from the index 1 result so the index 3 branch can copy its image URL, card type and
     * bank name once the lookup answers.
     */
    public UpdateBankModel.DataDTO updateBankData;
    @Override
    public void showResult(int index,String result) {


        if (index == 1) {
            // Code 1 opens the card confirm dialog, 4004 retries through fetchDetail with
            // uploadedPath, and any other code shows the message.
            UpdateBankModel updateBankModel = JSON.parseObject(result, UpdateBankModel.class);
            if (updateBankModel.getCode() == 1) {
                UpdateBankModel.DataDTO data = updateBankModel.getData();
                 updateBankData=data;
                // The dialog and its name and number views are stored in fields because the index
                // 3 branch later writes to them and dismisses the dialog.
                updateDialog = new Dialog(activity, R.style.DialogTheme);
                View dialogView = View.inflate(activity, R.layout.dialog_bankupdate, null);
                updateDialog.setContentView(dialogView);
                updateDialog.setCancelable(false);
                Window window = updateDialog.getWindow();
                //设置对话框显示的位置
                window.setGravity(Gravity.CENTER);
                //添加动画
                window.setWindowAnimations(R.style.main_menu_animStyle);
                //设置对话框的大小
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                updateDialog.show();


                dialogNameView = (TextView) window.findViewById(R.id.name);
                dialogNumberView = (EditText) window.findViewById(R.id.number);
                ImageView dialogImageView = window.findViewById(R.id.image_update);


                TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                dialogNameView.setText(data.getBankName());
                // The card number arrives Base64-encoded and is decoded with the platform default
                // charset, so the user can check and edit it.
                dialogNumberView.setText(new String(Base64.decode(data.getBankCardNumber().getBytes(), Base64.DEFAULT)));
                dialogImageView.setOnClickListener(new BilingClickListener(this, DEFAULT_INDEX));
                tv_ok.setOnClickListener(new BilingClickListener(this, 1));
                tv_cancel.setOnClickListener(new BilingClickListener(this, 2));
            } else if (updateBankModel.getCode() == 4004) {
               ((MerchantRegTask)presenter).fetchDetail(uploadedPath);
            } else {
                ShortToast.showToast(activity, updateBankModel.getMessage());
            }
        } else if (index == 2) {
            // A successful upload opens a non-cancelable confirm dialog; its OK listener receives
            // the parsed DTO and the dialog, and any other code shows the server message.
            UploadimgDTO uploadimgDTO = JSON.parseObject(result, UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1) {

                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowHelper.configure(window, R.layout.dialog_upate_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                    // Clearing FLAG_ALT_FOCUSABLE_IM lets edit fields in the custom layout raise
                    // the soft keyboard, which an AlertDialog window otherwise blocks.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    // The width is 90% of the screen width: a 1080-pixel screen gives a dialog 972
                    // pixels wide.
                    layoutParams.width = (int) (UriUtils.getScreenWidth(this) * 0.9f);
                    layoutParams.gravity = Gravity.CENTER;
                    window.setAttributes(layoutParams);

                    Button btn_dismiss = window.findViewById(R.id.btn_cancel);
                    Button btn_ok = window.findViewById(R.id.btn_ok);

                    btn_dismiss.setOnClickListener(new DismissDialogClickListener(dialog, 23));
                    btn_ok.setOnClickListener(new DialogOkClickListener(this, dialog, uploadimgDTO));
                }
            } else {

                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }
        } else if (index == 3) {
            // bankQueryType picks where the looked-up bank name goes. With 1, it goes to
            // edt_phone, which this screen uses for the bank name. With 2, it goes to the confirm
            // dialog, and then the confirmed card is copied to the main screen and the dialog
            // closed. With 0, only the card type below changes.
            BankAndType bankAndType = JSON.parseObject(result, BankAndType.class);
            if (bankAndType.getCode() == 1) {
                if (bankQueryType == 1) {
                    edt_phone.setText(bankAndType.getData().getBank());
                } else if (bankQueryType == 2) {
                    dialogNameView.setText(bankAndType.getData().getBank());
                    cardInfoUrl = updateBankData.getImgUrl();
                    bankCardType = updateBankData.getBankCardType();
                    String num = dialogNumberView.getText().toString().replaceAll(" ", "");
                    bankName = updateBankData.getBankName();
                    bank_carmen_btn.setVisibility(View.GONE);
                    add_card_rl.setVisibility(View.VISIBLE);
                    Glide.with(this).load(cardInfoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                    edt_phone.setText(bankName);
                    // The number is shown without spaces and locked against editing, so the
                    // submitted number matches the confirmed card.
                    bank_num.setText(dialogNumberView.getText().toString().replace(" ", ""));
                    bank_num.setEnabled(false);
                    updateDialog.dismiss();
                }
                // The lookup's card kind then overrides bankCardType: the debit label gives 1, the
                // credit label gives 2, and any other kind keeps the value set before.
                if (BankTypeUtil.isBankType(bankAndType, "借记卡")) {
                    bankCardType = 1;
                } else if (BankTypeUtil.isBankType(bankAndType, "贷记卡")) {
                    bankCardType = 2;
                }

            } else {
                ShortToast.showToast(activity, bankAndType.getMessage());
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
        // Only RESULT_OK results are handled; a cancelled pick leaves the screen unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 188 is a picture selector result. The first item's compressed file is
                // shrunk again into the storage root under a millisecond-timestamp name and sent
                // to fetchList, but only if the output file exists.
                case 188:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias.get(0)==null){
                        return;
                    }
                    String compressPath = localMedias.get(0).getCompressPath();
                    try {
                        //生成文件路径
                        imageDir = StorageUtils.getStorageRoot(this);
                        File imageFile = new File(imageDir);
                        if (!imageFile.exists()) {
                            imageFile.mkdirs();
                        }
                        imageFileName = System.currentTimeMillis() + ".jpg";
                        // Bounds the output on both sides by 80 dp; at a density of 3 that is 240
                        // by 240 pixels.
                        int dipToPx = DensityUtils.dipToPx(this, 80);
                        // imageDir is joined to the name without a separator, so the storage root
                        // must end with one for the file to land inside it.
                        String fileName = imageDir + imageFileName;
                        ImageCompressor.compressToBounds(compressPath, fileName, dipToPx, dipToPx, false);
                        File file = new File(imageDir + imageFileName);
                        if (file.exists()) {
                            uploadedPath = imageDir + imageFileName;
                            ((MerchantRegTask)presenter).fetchList(uploadedPath);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ShortToast.showToast(this, "上传失败！");
                    }
                    break;

                // Request 101 returns a ready file path in the filePath extra, which is uploaded
                // without further compression.
                case 101:
                    if (data == null) {
                        return;
                    }
                    String filePath = data.getStringExtra("filePath");
                    uploadedPath = filePath;
                    ((MerchantRegTask)presenter).fetchList(filePath);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Set outside these methods to 1 or 2 before a lookup; while it is 0, the index 3 result only
     * updates the card type.
     */
    public int bankQueryType = 0;

    /**
     * The two card views, the scan button and cardRel all open the same permission explanation;
     * the dialog's OK action belongs to DialogActionListener.
     */
    @OnClick({R.id.ly_back, R.id.btn_next, R.id.add_card_rl, R.id.bank_carmen_btn, R.id.cardRel})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //返回
            case R.id.ly_back:
                finish();
                break;
            case R.id.cardRel:
                String msg = "上传照片需要打开您的相机和读写照片权限";
                showPermissionDialog(msg);
                break;

            //开始拍照
            case R.id.bank_carmen_btn:
                msg = "上传照片需要打开您的相机和读写照片权限";
                showPermissionDialog(msg);
                break;
            case R.id.add_card_rl:
                msg = "上传照片需要打开您的相机和读写照片权限";
                showPermissionDialog(msg);
                break;


            //提交注册信息
            case R.id.btn_next:
                // Checks stop at the first failure: empty holder name, empty card field, then a
                // stored login name that is empty or not exactly 11 characters. The login name is
                // read again on every click. Spaces are removed from the card number, and
                // edt_phone's text is sent as the bank name.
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
                } else if (userPhone.length() != 11) {
                    ShortToast.showToast(this, "手机号错误");
                    return;
                }


                ((MerchantRegTask)presenter).submitRegistration( livingPhoto, issueDate,  loseDate,  addressDetail,  areaCode,
                         areaName,  idCardFront,  idCardBack,  mchName,  ownerCertId,  ownerName,  cardInfoUrl,
                         userPhone,  EditTextReplaceUtil.replaceText(bank_num, " ", ""),  bankCardType,  edt_phone.getText().toString(),
                         mermcc,  mermccName,  hasCardImage,  merNo, storeFrontPic,  storeCashdeskPic ,  storeIndoorPic, 0 );


                break;


        }
    }


    /**
     * Shared by the index 1 and index 3 branches of showResult; they stay null until a recognition
     * result opens the dialog.
     */
    public Dialog updateDialog;
    public TextView dialogNameView;
    public EditText dialogNumberView;
    /**
     * Holds the title bar's back confirmation; showPermissionDialog declares its own local with
     * this name and leaves the field untouched.
     */
    public Dialog basicDialog;

    /**
     * Opens a non-cancelable centered dialog showing the given text. Only the OK view is wired, so
     * closing it depends on DialogActionListener, which receives the dialog.
     */
    public final void showPermissionDialog(String message) {

        Dialog basicDialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_permission, null);
        basicDialog.setContentView(dialogView);
        basicDialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(basicDialog,
                Gravity.CENTER,
                R.style.main_menu_animStyle,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txRule = dialogView.findViewById(R.id.tx_rule);
        TextView tvOk = dialogView.findViewById(R.id.tv_ok);
        txRule.setText(message);
        tvOk.setOnClickListener(new DialogActionListener(this, basicDialog));
    }
}
