/*
 * Handles the bank-card step of a standard merchant application. It reads the earlier steps'
 * answers from Intent extras, lets the user photograph or pick the card, choose the opening
 * province and city and a branch, and then posts everything as one JSON body. Network work goes
 * through the BankTask presenter, and replies return to showResult as a numeric flag plus a JSON
 * string, each flag parsed into its own DTO. The public fields (bankHeadname, bankCardPic,
 * settleAccType, openingProvince, openingCity, bankName and others) are filled from extras and
 * replies, are passed to the dialog callback objects built with this activity, and are read back
 * when sending or going back. The back row returns the whole form with RESULT_CANCELED, while the
 * title arrow and the hardware back key open an exit dialog.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.JsonParamsWriter;
import api.MerchantApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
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
import app.presenter.StandardRegisterObserver;

import app.dialog.CardDialogCallback;
import app.dialog.CardInfoCallback;
import app.dialog.CardInfoClickListener;
import app.dialog.DialogClickBinder;
import app.dialog.BankTypeUtil;
import app.dialog.BankCardDecoder;
import app.dialog.EditTextEqualsUtil;
import app.dialog.WindowHelper;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.DialogClickListener;
import app.dialog.TextAppendUtil;

import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import app.util.UriUtils;
import app.util.StorageUtils;
import app.util.DensityUtils;
import app.util.ImageCompressor;

import app.lifecycle.ActivityStack;
import app.lifecycle.ActivityRegistry;

import view.ErrorResultView;

import mvp.BasePresenter;

import java.io.File;
import java.util.List;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.StandardCard1CardCameraPermissionCallback;
/**
 * Acts as the presenter's ErrorResultView, so results, errors and loading state come back through
 * showResult, onError, hideLoading and showToast. It is also the single click listener for every
 * tappable view, which onClick tells apart by view id.
 */
public class StandardCard_1Activtiy extends BaseActivity implements ErrorResultView, View.OnClickListener {

    public ImageView cardImage;

    public TextView nameText;
    public EditText numberEdit;
    public EditText cardNumEdit;
    public TextView bankText;
    public TextView branchText;
    public TextView cityText;
    public LinearLayout branchLayout;
    public LinearLayout backLayout;
    public LinearLayout nextLayout;

    public RelativeLayout addressLayout;

    /**
     * Index of the first item in the PictureSelector result list. Only one picked image is read.
     */
    public static final int defaultIndex = 0;
    /**
     * Local path of the last card image sent for upload. The 4004 reply in showResult reuses it to
     * ask fetchRecords again for the same file.
     */
    public String imagePath;
    public String fileName;
    /**
     * Storage root for compressed images. The file name is appended to it with no separator, so
     * the root must already end in one.
     */
    public String imageDir = "";

    public int merchantType;
    public String businessLicenseImg;
    public String storeFrontImg;
    public String checkstandPic;
    public String indoorPic;
    public String merName;
    public String busiLicCode;
    public String busiLicEffective;
    public String busiLicExpired;
    public String mermcc;
    public String mermccName;
    public String merArea;
    public String merCode;
    public String merAddress;
    public String legalName;
    public String legalCerno;
    public String idCardHeadsPic;
    public String idCardTailsPic;
    public String idCardBackStartDate;
    public String idCardBackEndDate;
    public String bankCardPic;
    public String screenNum;
    public String bankName;
    public String bankHeadname;
    /**
     * Card type: 1 when the issuer lookup reports a debit card, 2 for a credit card. It stays as
     * the intent gave it (default 0) until such a lookup arrives. btn_next refuses 2.
     */
    public int settleAccType;
    public String openingProvince;
    public String openingCity;
    public Dialog exitDialog;
    /**
     * The card reply kept while the confirmation dialog is open, so a queryMode 2 lookup can still
     * load its image URL.
     */
    public UpateBankDTO bankDto;
    /**
     * Chooses which views a flag 4 (issuer lookup) reply updates: 1 updates only the form's bank
     * text, 2 also confirms the card dialog. Any other value, including the default 0, changes
     * only settleAccType.
     */
    public int queryMode = 0;


    /**
     * Card-confirmation dialog opened by a flag 2 reply. A queryMode 2 issuer reply dismisses it.
     */
    public AlertDialog bankDialog;

    public AreaLinkageDialog areaDialog;
    /**
     * Created on the first branch reply and then reused: later replies only swap its list, they do
     * not call show() again.
     */
    public BankInfoDialog branchDialog;

    public StandardCard_1Activtiy() {
        new LocalMedia();
    }

    @Override
    public void initView() {

        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);

        // The activity is pushed on both stacks. ActivityRegistry is the one whose finishAll the
        // exit dialog's confirm button calls.
        ActivityStack.push(this);
        ActivityRegistry.push(this);

        // Each extra from the earlier steps is copied into a field, so the ly_back intent and the
        // final JSON can resend it unchanged. A missing string extra leaves its field null, and a
        // missing int leaves it 0.
        merchantType = getIntent().getIntExtra("merchantType", 0);
        businessLicenseImg = getIntent().getStringExtra("businessLicenseImg");
        storeFrontImg = getIntent().getStringExtra("storeFrontImg");
        checkstandPic = getIntent().getStringExtra("checkstandPic");
        indoorPic = getIntent().getStringExtra("indoorPic");
        merName = getIntent().getStringExtra("merName");
        busiLicCode = getIntent().getStringExtra("busiLicCode");
        busiLicEffective = getIntent().getStringExtra("busiLicEffective");
        busiLicExpired = getIntent().getStringExtra("busiLicExpired");
        mermcc = getIntent().getStringExtra("mermcc");
        mermccName = getIntent().getStringExtra("mermccName");
        merArea = getIntent().getStringExtra("merArea");
        merCode = getIntent().getStringExtra("merCode");
        merAddress = getIntent().getStringExtra("merAddress");
        legalName = getIntent().getStringExtra("legalName");
        legalCerno = getIntent().getStringExtra("legalCerno");
        idCardHeadsPic = getIntent().getStringExtra("idCardHeadsPic");
        idCardTailsPic = getIntent().getStringExtra("idCardTailsPic");
        idCardBackStartDate = getIntent().getStringExtra("idCardBackStartDate");
        idCardBackEndDate = getIntent().getStringExtra("idCardBackEndDate");

        bankCardPic = getIntent().getStringExtra("bankCardPic");
        screenNum = getIntent().getStringExtra("screenNum");
        bankName = getIntent().getStringExtra("bankName");
        bankHeadname = getIntent().getStringExtra("bankHeadname");
        settleAccType = getIntent().getIntExtra("settleAccType", 0);
        openingProvince = getIntent().getStringExtra("openingProvince");
        openingCity = getIntent().getStringExtra("openingCity");

        TitlebarView titlebarView1 = findViewById(R.id.title);
        titlebarView1.setRightTextSize(16);
        titlebarView1.setLeftDrawable(R.mipmap.iback_black);
        titlebarView1.setBackgroundResource(R.color.white);
        titlebarView1.setTitle("标准商户进件");
        titlebarView1.setTitleSize(18);
        titlebarView1.setTitleColor(getResources().getColor(R.color.black));
        // The title's back arrow opens the same exit confirmation as the hardware back key instead
        // of finishing at once.
        titlebarView1.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {
            }
        });

        cityText = findViewById(R.id.tv_city);
        addressLayout = findViewById(R.id.rl_address);
        cardImage = findViewById(R.id.add_card_rl);
        ((TextView) findViewById(R.id.tv_name_right)).setText(legalName);
        cardNumEdit = findViewById(R.id.edt_card_num);
        bankText = findViewById(R.id.edt_phone);
        branchText = findViewById(R.id.edt_branch);
        branchLayout = findViewById(R.id.ly_branch);
        backLayout = findViewById(R.id.ly_back);
        nextLayout = findViewById(R.id.btn_next);

        // The number field and the bank-name text get no listener. Only the card image, the branch
        // row and text, the address row, back and next are wired to onClick.
        cardImage.setOnClickListener(this);
        branchLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        branchText.setOnClickListener(this);

        // Values that come back from a previous visit are restored into the views: the saved card
        // image URL, card number, province and city, branch and issuing bank.
        if (!TextUtils.isEmpty(bankCardPic)) {
            Glide.with(this)
                    .load(bankCardPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(cardImage);
        }
        if (!TextUtils.isEmpty(screenNum)) {
            cardNumEdit.setText(screenNum);
        }
        // The city is only shown when a province exists. TextAppendUtil gets the province in a
        // builder, the city and the target view.
        if (!TextUtils.isEmpty(openingProvince)) {
            TextAppendUtil.appendAndShow(new StringBuilder().append(openingProvince), openingCity, cityText);
        }
        if (!TextUtils.isEmpty(bankName)) {
            branchText.setText(bankName);
        }
        if (!TextUtils.isEmpty(bankHeadname)) {
            bankText.setText(bankHeadname);
        }

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * The presenter's message is shown inside the waiting dialog rather than as a toast.
     * hideLoading dismisses that same dialog.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    /**
     * Dispatches by flag: 1 is the registration reply, 2 a card-information reply, 3 an
     * image-upload reply, 4 the issuer and card-type reply, 5 the province and city list, 6 the
     * branch list. Each is parsed with fastjson into its own DTO, and a code of 1 means success.
     * Any other flag value is ignored.
     */
    @Override
    public void showResult(int flag, String result) {
        if (flag == 1) {
            IncomingDTO dto = JSON.parseObject(result, IncomingDTO.class);
            // On success the review-status screen starts. Otherwise the server's message is shown
            // and the user stays on the form.
            if (dto.getCode() == 1) {

                // 跳转审核页面
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = StandardStatus_1Activity.class;
                builder.start();

            } else {
                ShortToast.showToast(activity, dto.getMessage());
            }
        } else if (flag == 2) {
            UpateBankDTO dto = JSON.parseObject(result, UpateBankDTO.class);
            // Code 1 fills the fields; code 4004 asks the presenter for the same imagePath again
            // through fetchRecords; any other code only shows the message.
            if (dto.getCode() == 1) {
                // bankHeadname, bankCardPic and settleAccType are overwritten from the reply
                // before the card number is checked, so they change even when no number came back
                // and no dialog opens.
                String cardNo = dto.getData().getBankCardNumber();
                this.bankHeadname = dto.getData().getBankName();
                bankCardPic = dto.getData().getImgUrl();
                this.settleAccType = dto.getData().getBankCardType();
                if (!TextUtils.isEmpty(cardNo)) {
                    this.bankDto = dto;
                    // show() runs before the window is set up, because the AlertDialog window's
                    // views and attributes are configured after the dialog is shown.
                    bankDialog = new AlertDialog.Builder(this).create();
                    bankDialog.show();
                    bankDialog.setCancelable(false);
                    Window window = bankDialog.getWindow();
                    if (window != null) {
                        WindowHelper.configure(window, R.layout.dialog_checkinfomation_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                        // 允许对话框中的输入框弹出软键盘
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                        // The dialog is 92% of the screen width, truncated: on a 1080 px screen,
                        // 1080 × 0.92 = 993.6, so the width is 993 px.
                        WindowManager.LayoutParams lp = window.getAttributes();
                        // 设置window的大小
                        lp.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
                        lp.gravity = Gravity.CENTER;
                        window.setAttributes(lp);
                        Button btn_cancel = window.findViewById(R.id.btn_cancel);
                        nameText = window.findViewById(R.id.name);
                        numberEdit = window.findViewById(R.id.number);
                        ImageView image = window.findViewById(R.id.image_update);
                        Button btn_ok = window.findViewById(R.id.btn_ok);
                        nameText.setText(dto.getData().getBankName());
                        // The editable number field holds the text BankCardDecoder returns for
                        // this reply, so the user can check or correct it before confirming.
                        numberEdit.setText(new String(BankCardDecoder.decodeBankCardNumber(dto,0)));
                        // One listener class serves all three controls. The codes 0, 1 and 2 tell
                        // apart the image, cancel and OK actions, each with this activity passed
                        // in.
                        image.setOnClickListener(new CardInfoClickListener(this,0));
                        btn_cancel.setOnClickListener(new CardInfoClickListener(this,1));
                        btn_ok.setOnClickListener(new CardInfoClickListener(this,2));
                    }
                }

            } else if (dto.getCode() == 4004){
                ((BankTask) presenter).fetchRecords(imagePath);
            }else {
                ShortToast.showToast(activity, dto.getMessage());
            }
        } else if (flag == 3) {
            // A successful upload opens a second confirmation dialog. Its cancel button is code 11
            // of DismissDialogClickListener, and its OK button gets the parsed reply and the
            // dialog.
            UploadimgDTO dto = JSON.parseObject(result, UploadimgDTO.class);
            if (dto.getCode() == 1) {

                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowHelper.configure(window, R.layout.dialog_upate_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                    // 90% of screen width, truncated; for example a 720 px screen gives 648 px.
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // 设置window的大小
                    lp.width = (int) (UriUtils.getScreenWidth(this) * 0.9f);
                    lp.gravity = Gravity.CENTER;
                    window.setAttributes(lp);
                    Button btn_cancel = window.findViewById(R.id.btn_cancel);
                    Button btn_ok = window.findViewById(R.id.btn_ok);
                    btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog,11));
                    btn_ok.setOnClickListener(new DialogClickListener(this,dto,dialog));
                }

            } else {
                ShortToast.showToast(activity, dto.getMessage());
            }

        } else if (flag == 4) {
            // A success reply updates the bank name per queryMode and then sets the card type. A
            // failure only shows the message and leaves settleAccType as it was.
            BankAndType bankAndType= JSON.parseObject(result, BankAndType.class);
            if (bankAndType.getCode() == 1) {
                if (queryMode == 1){
                    bankHeadname = bankAndType.getData().getBank();
                    bankText.setText(bankAndType.getData().getBank());

                }else if (queryMode == 2){
                    // Mode 2 applies the confirmed card to the form. It needs nameText,
                    // numberEdit, bankDto and bankDialog from an earlier flag 2 dialog, or these
                    // lines would hit null fields.
                    nameText.setText(bankAndType.getData().getBank());
                    Glide.with(this)
                            .load(bankDto.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(cardImage);
                    // Spaces are stripped from the confirmed number, so "6222 0000 1111" becomes
                    // "622200001111". The field is then locked so the number matches the
                    // recognised card.
                    cardNumEdit.setText(numberEdit.getText().toString().replace(" ", ""));
                    cardNumEdit.setEnabled(false);
                    bankHeadname = bankAndType.getData().getBank();
                    bankText.setText(bankHeadname);
                    bankDialog.dismiss();
                }
                // The Chinese labels are debit card and credit card. A type that matches neither
                // leaves settleAccType unchanged.
                if (BankTypeUtil.isBankType(bankAndType,"借记卡")) {
                    settleAccType = 1;
                } else if (BankTypeUtil.isBankType(bankAndType,"贷记卡")) {
                    settleAccType = 2;
                }
            }else {
                ShortToast.showToast(activity,bankAndType.getMessage());
            }
        }else if (flag == 5){
            // An empty area list shows "failed to get region" and opens no dialog.
            OpenAreaBean bean = JSON.parseObject(result, OpenAreaBean.class);
            if (bean.getCode() == 1) {
                if (bean.getData().getArea().size()==0){
                    ShortToast.showToast(activity,"获取地区失败");
                }else {
                    List<OpenAreaBean.DataDTO.AreaDTO> list = bean.getData().getArea();
                    // Any earlier area dialog is dismissed and dropped first, so repeated taps on
                    // the address row never stack two pickers.
                    if (areaDialog!=null){
                        areaDialog.dialog.dismiss();
                        areaDialog = null;
                    }
                    // The picker title reads opening province and city. CardInfoCallback gets this
                    // activity to receive the selection.
                    areaDialog = new AreaLinkageDialog(this,"开户省市",list);
                    areaDialog.setOnBtnOnClickListener(new CardInfoCallback(this));
                    areaDialog.dialog.show();
                }
            }else {
                ShortToast.showToast(activity,bean.getMessage());
            }
        }else if (flag ==6){
            BankBranchDTO dto = JSON.parseObject(result, BankBranchDTO.class);
            if (dto.getCode() == 1 ){
                // An empty list shows "no matching branch found", but the empty list is still
                // passed on to the dialog below.
                if (dto.getData().getRows().size()==0){
                    ShortToast.showToast(activity,"未查找到相关支行!");
                }
                List<BankBranchDTO.DataDTO.RowsDTO> list = dto.getData().getRows();
                if (branchDialog!=null){
                    branchDialog.updateBranches(list);
                }else {
                    // The issuing bank name goes into the dialog together with the branch rows.
                    // CardDialogCallback gets this activity to receive the chosen branch.
                    branchDialog = new BankInfoDialog(this,"开户支行",list,bankHeadname);
                    branchDialog.setOnBtnOnClickListener(new CardDialogCallback(this));
                    branchDialog.dialog.show();
                }
            }else {
                ShortToast.showToast(activity,dto.getMessage());
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Cancelled camera or gallery screens change nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // Request 101 returns a file path in the "filePath" extra, which is uploaded
                    // at once with the argument 3.
                    if (data == null) return;
                    imagePath = data.getStringExtra("filePath");
                    ((BankTask) presenter).fetchPage(imagePath,3);
                    break;


                // The gallery path reads the compressed path of the first selected item, writes a
                // smaller copy under the storage root and uploads it only if that file exists.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    if (PictureSelector.obtainMultipleResult(data).get(defaultIndex) == null) return;
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(defaultIndex);

                    String path = localMedia.getCompressPath();
                    try {
                        // The storage directory is created on demand. mkdirs' result is not
                        // checked, so a failed create shows up as a missing output file.
                        imageDir = StorageUtils.getStorageRoot(this);
                        File fileDir = new File(imageDir);
                        if (!fileDir.exists()) {
                            fileDir.mkdirs();
                        }
                        // The name is the current millisecond count plus ".jpg", for example a
                        // 13-digit number followed by .jpg, so each pick gets a new file.
                        fileName = System.currentTimeMillis() + ".jpg";
                        // The same 80 dp bound, converted to pixels, is used for both width and
                        // height.
                        int boundSize = DensityUtils.dpToPx(this, 80.0f);
                        ImageCompressor.compressToBounds(path, imageDir + fileName, boundSize, boundSize,false);       //裁剪并压缩图片到指定大小
                        File imageFile = new File(imageDir + fileName);
                        if (imageFile.exists()) {
                            imagePath = imageDir + fileName;
                            ((BankTask) presenter).fetchPage(imagePath,3);
                        }
                    } catch (Exception e) {
                        // Any failure while preparing or compressing the file is logged and
                        // reported as "upload failed!", and imagePath keeps its old value.
                        e.printStackTrace();
                        ShortToast.showToast(activity,"上传失败！");
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // These two locals are shared by the cases that build a dialog from an inflated layout.
        Dialog dialog;
        View layout;
        switch (v.getId()) {

            // The card image first shows an explanation that camera and photo read/write access
            // are needed. Only after the user taps OK are the three permissions requested, and the
            // callback gets this activity.
            case R.id.add_card_rl:
                dialog = new Dialog(this, R.style.DialogTheme);
                layout = View.inflate(this, R.layout.dialog_permission, null);
                dialog.setContentView(layout);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView txRule = layout.findViewById(R.id.tx_rule);
                TextView ok = layout.findViewById(R.id.tv_ok);
                txRule.setText("上传照片需要打开您的相机和读写照片权限");
                ok.setOnClickListener(clicked -> {
            dialog.dismiss();
            PermissionHelper.requestPermissions(this, new StandardCard1CardCameraPermissionCallback(this), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
                break;

            // Branch lookup needs both province and city. Without them the user is told to pick
            // the opening province and city first, and nothing is sent.
            case R.id.edt_branch:
                // The branch query is narrowed by province, city and the issuing bank name. The
                // reply arrives as flag 6.
                if (!TextUtils.isEmpty(openingProvince) && !TextUtils.isEmpty(openingCity)) {
                    ((BankTask) presenter).queryBankBranches(openingProvince, openingCity, bankHeadname);
                    break;
                }
                ShortToast.showToast(this,"请先选择开户省市");
                return;

            // The branch row only shows a tip: if unsure of the branch, call the card's issuing
            // bank. Its OK button is bound with dismiss code 7.
            case R.id.ly_branch:
                //开户支行
                dialog = new Dialog(this, R.style.DialogTheme);
                layout = View.inflate(this, R.layout.dialog_shutdown, null);
                dialog.setContentView(layout);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView titleText = layout.findViewById(R.id.title);
                TextView contentText = layout.findViewById(R.id.tx_rule);
                titleText.setText("提示");
                contentText.setText("若您不清楚开户支行时可致电询问您的发卡行！");
                TextView tvOk =  layout.findViewById(R.id.tv_ok);
                DialogClickBinder.bindDismissClick(dialog,7,tvOk);
                break;
            // Fetching the area list starts the province and city picker flow. The list itself
            // arrives later through showResult.
            case R.id.rl_address:
                ((BankTask) presenter).fetchConfig();
                break;

            // Going back sends the current form to the previous step so it can be restored there
            // on the next visit.
            case R.id.ly_back:

                Intent intent = new Intent();
                intent.putExtra("merchantType", merchantType);
                intent.putExtra("businessLicenseImg", businessLicenseImg);
                intent.putExtra("storeFrontImg", storeFrontImg);
                intent.putExtra("checkstandPic", checkstandPic);
                intent.putExtra("indoorPic", indoorPic);
                intent.putExtra("merName", merName);
                intent.putExtra("busiLicCode", busiLicCode);
                intent.putExtra("busiLicEffective", busiLicEffective);
                intent.putExtra("busiLicExpired", busiLicExpired);
                intent.putExtra("mermcc", mermcc);
                intent.putExtra("mermccName", mermccName);
                intent.putExtra("merArea", merArea);
                intent.putExtra("merCode", merCode);
                intent.putExtra("merAddress", merAddress);
                intent.putExtra("legalName", legalName);
                intent.putExtra("legalCerno", legalCerno);
                intent.putExtra("idCardHeadsPic", idCardHeadsPic);
                intent.putExtra("idCardTailsPic", idCardTailsPic);
                intent.putExtra("idCardBackStartDate", idCardBackStartDate);
                intent.putExtra("idCardBackEndDate", idCardBackEndDate);
                intent.putExtra("bankCardPic", bankCardPic);
                // The card number and branch are read from the views, so edits made on this screen
                // go back. The other values come from the fields.
                intent.putExtra("screenNum", cardNumEdit.getText().toString());
                intent.putExtra("bankName", branchText.getText().toString());
                intent.putExtra("bankHeadname", bankHeadname);
                intent.putExtra("settleAccType", settleAccType);
                intent.putExtra("openingProvince", openingProvince);
                intent.putExtra("openingCity", openingCity);
                // The extras carry the full form state for the caller.
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            // Checks run in order and stop at the first failure: card photo, card number, issuing
            // bank, province and city, branch text, and finally that the card is not a credit
            // card.
            case R.id.btn_next:
                if (TextUtils.isEmpty(bankCardPic)) {
                    ShortToast.showToast(activity,"请上传银行卡照片");
                    return;
                }
                // Only an exactly empty number is rejected. A number made of spaces passes here,
                // while the bank name just below is trimmed first.
                if (EditTextEqualsUtil.equalsText(cardNumEdit, "")) {
                    ShortToast.showToast(activity,"请输入银行卡号");
                    return;
                }

                if (bankText.getText().toString().trim().equals("")) {
                    ShortToast.showToast(activity,"未获取到发卡行");
                    return;
                }


                if (TextUtils.isEmpty(openingProvince)||TextUtils.isEmpty(openingCity)) {
                    ShortToast.showToast(activity,"请选择开户省市");
                    return;
                }

                if (branchText.getText().toString().equals("")) {
                    ShortToast.showToast(activity,"请输入开户支行");
                    return;
                }
                if (settleAccType == 2) {
                    ShortToast.showToast(activity,"结算卡为贷记卡，请检查！");
                    return;
                }

                // The request body merges every earlier step with this one. The branch is sent
                // from the bankName field, while the card number is read from cardNumEdit.
                JSONObject json = new JSONObject();
                json.put("bankCardPic", bankCardPic);
                json.put("bankHeadname", bankHeadname);
                json.put("bankName", bankName);
                json.put("busiLicCode", busiLicCode);
                json.put("busiLicEffective", busiLicEffective);
                json.put("busiLicExpired", busiLicExpired);
                json.put("businessLicenseImg", businessLicenseImg);
                json.put("checkstandPic", checkstandPic);
                json.put("idCardBackEndDate", idCardBackEndDate);
                json.put("idCardBackStartDate", idCardBackStartDate);
                json.put("idCardHeadsPic", idCardHeadsPic);
                json.put("idCardTailsPic", idCardTailsPic);
                json.put("indoorPic", indoorPic);
                json.put("legalCerno", legalCerno);
                json.put("legalName", legalName);
                // The contact phone is the saved login user name, read from preferences at send
                // time.
                json.put("linkPhone", PrefsHelper.getString("userName"));
                json.put("merAddress", merAddress);
                json.put("merArea", merArea);
                json.put("merCode", merCode);
                json.put("merName", merName);
                json.put("mermcc", mermcc);
                json.put("mermccName", mermccName);
                json.put("screenNum", cardNumEdit.getText().toString());
                json.put("settleAccType", settleAccType);
                // storeFrontImg goes through JsonParamsWriter.putParams with the key "logonMode"
                // and the value 1, not through a direct put.
                JsonParamsWriter.putParams(json,"storeFrontImg",storeFrontImg,1,"logonMode");
                json.put("merchantType", merchantType);

                BankTask bankTask = (BankTask) presenter;
                // The body is posted as a JSON string and scheduled with
                // RxSchedulersHelper.io_main. StandardRegisterObserver gets the presenter to
                // handle the response.
                MerchantApi.postStandardRegister(json.toJSONString())
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new StandardRegisterObserver(bankTask));

                break;
            default:
                break;
        }
    }

    /**
     * Presenter errors appear only as a toast. The waiting dialog is closed separately through
     * hideLoading.
     */
    @Override
    public void onError(String error) {
        ShortToast.showToast(activity,error );
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of the back key opens the exit dialog, so holding the key does
        // not open one per repeat. Returning true keeps the activity from finishing on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The presenter is a BankTask, which is why every presenter call in this class is cast to it.
     */
    @Override
    public BasePresenter createPresenter() {
        return new BankTask();
    }

    /**
     * Builds a fresh dialog on every call and stores it in exitDialog, which the click handlers
     * below dismiss.
     */
    public final void showExitDialog() {
        exitDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_basic, null);
        exitDialog.setContentView(view);
        exitDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(exitDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        exitDialog.show();
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_ok = view.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
                // Confirming exit closes every activity in ActivityRegistry, including this one,
                // rather than only stepping back.
                ActivityRegistry.finishAll();
            }
        });
        btn_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
            }
        });
    }


    /**
     * The content layout supplying every view id used in initView and onClick.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_standardcard_1;
    }

}
