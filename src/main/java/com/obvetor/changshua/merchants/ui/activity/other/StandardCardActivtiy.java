/*
 * This activity is the bank-card page of a multi-page standard merchant sign-up. It takes the
 * earlier pages' fields from Intent extras and lets the user attach a card photo, which is
 * compressed and handed to the BankTask presenter. It then has the user pick the account's
 * province, city and branch through server lookups, and finally posts everything as one JSON body.
 * Server replies come back through showResult with a numeric type. Each type parses its own DTO
 * and updates shared fields such as bankHeadname, settleAccType, openingProvince and
 * updateBankInfo. The back and next handlers later read those fields, so the order of the
 * callbacks decides what gets sent or returned.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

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
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.BankBranchDTO;
import com.obvetor.changshua.merchants.model.ClearStandDataDTO;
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

import app.dialog.BankTypeUtil;
import app.dialog.BankCardDecoder;
import app.dialog.DialogClickBinder;
import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextEqualsUtil;
import app.dialog.TextAppendUtil;
import app.dialog.WindowHelper;

import app.util.DensityUtils;
import app.util.ImageCompressor;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;

import app.dialog.action.DialogActionListener;

import listener.ProvinceSelectListener;
import app.listener.StandardCardCallback;
import app.listener.StandardCardCheckInfoClickListener;

import app.lifecycle.ActivityStack;

import view.ErrorResultView;

import mvp.BasePresenter;

import java.io.File;
import java.util.List;

/**
 * <p>标准商户银行卡信息录入页面</p>
 * <p>
 * <p>功能描述：</p>
 * <p>1.上传银行卡照片并识别卡号、发卡行</p>
 * <p>2.开户银行信息选择：省市-支行</p>
 * <p>3.支持结算卡类型识别（借记/贷记），贷记卡不允许下一步</p>
 * <p>4.编辑回显，支持返回上一步与退出确认，最终提交至接口</p>
 */
public class StandardCardActivtiy extends BaseActivity implements ErrorResultView, View.OnClickListener {

    /**
     * Used in two ways: as the list index of the first picked picture in onActivityResult, and as
     * the result code handed to setResult when the user goes back. Android's RESULT_CANCELED has
     * the same value, 0.
     */
    public static final int defaultCode = 0;

    // UI 元素

    public ImageView addCardImage;

    /**
     * The next and back handlers read its current text rather than the screenNum field, so manual
     * edits are included. It is disabled once a recognized number has been confirmed.
     */
    public EditText cardNumEdit;

    // 其他辅助变量
    public String imagePath;
    /**
     * 弹出框的数据
     */

    public UpateBankDTO updateBankInfo;
    /**
     * Bound only when the recognition dialog is built in showResult type 2. The type 4 branch with
     * bankRequestType 2 writes to it, so that dialog must exist first.
     */
    public TextView dialogNameText;
    public EditText dialogNumberEdit;
    /**
     * Despite its name, this view shows the issuing bank name (bankHeadname). The next handler
     * rejects an empty or blank value here.
     */
    public TextView phoneText;

    /**
     * 从 Intent 透传过来的 DTO（用于本地回显 & 透传）
     */
    public ClearStandDataDTO.DataDTO clearStandData;
    /**
     * Replaced on every call to showExitConfirmDialog, so the click listeners dismiss whichever
     * dialog was created last.
     */
    public Dialog exitDialog;

    public String bankName; // 支行名称
    public String bankHeadname;              //发卡行
    public String openingProvince;            // 开户省
    public String openingCity;                // 开户市

    //第一页
    public int merchantType;
    public String businessLicenseImg;
    public String storeFrontImg;
    public String checkstandPic;
    public String indoorPic;

    //第二页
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

    //第三页
    public String bankCardPic;
    public String screenNum;
    /**
     * Defaults to 0 when the extra is absent. Only the value 2 stops the next step; 0 and 1 both
     * pass.
     */
    public int settleAccType;            // 结算卡类型：1=借记卡，2=贷记卡/信用卡

    /**
     * The file path is built as imageDir + imageFileName with no separator added. The directory
     * string must therefore end with one for the file to land inside it.
     */
    public String imageDir = "";                             // 压缩后图片本地目录
    public String imageFileName;                             // 压缩后图片文件名

    // 标记当前是新增还是编辑，用于向后端标识
    public int isEditMode = 0;
    // 修改所需的 merNo（从 clearStandData 中取出）
    public String merNo = "";

    /**
     * Created on the first successful branch query and reused afterwards. Later results only
     * replace its list through updateBranches instead of opening a new dialog.
     */
    public BankInfoDialog branchPicker;
    /**
     * Replaced on every successful area result. The old dialog is dismissed first so that two
     * pickers never stack.
     */
    public AreaLinkageDialog provincePicker;
    public TextView branchText;

    /**
     * Read by the type 4 branch of showResult. The value 1 fills the issuing bank text. The value
     * 2 also finishes the recognition dialog. Any other value only updates settleAccType.
     */
    public int bankRequestType = 0; // 区分银行查询结果的回显方式

    public LinearLayout branchLayout;
    public LinearLayout backLayout;
    public LinearLayout nextLayout;
    public RelativeLayout addressLayout;

    public TextView cityText;

    /**
     * 银行卡信息确认弹窗
     */
    public AlertDialog checkInfoDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_standardcard;
    }




    /**
     * Order matters here. The extras are read first, then the views are bound and filled from the
     * extras, and only then is edit-mode data applied. This lets clearStandData override what the
     * previous page passed. For example, if the extra screenNum is "A" and clearStandData holds
     * "B", the card field ends up showing "B".
     */
    @Override
    public void initView() {
        // 设置沉浸式状态栏并设置白色背景
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);

        //获取数据
        clearStandData = (ClearStandDataDTO.DataDTO) getIntent().getSerializableExtra("clearStand");
        // Registers this activity with ActivityStack. The exit dialog's OK button calls that
        // stack's finishAll.
        ActivityStack.push(this);

        merchantType = getIntent().getIntExtra("merchantType", 0); // 默认值为0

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
        // An absent extra yields 0, which the next-step check treats as an allowed card type.
        settleAccType = getIntent().getIntExtra("settleAccType", 0);
        openingProvince = getIntent().getStringExtra("openingProvince");
        openingCity = getIntent().getStringExtra("openingCity");

        // 初始化 TitleBar
        TitlebarView titleBar = findViewById(R.id.title);
        // The title bar's left button opens the same exit confirmation as the hardware back key.
        // Its right click does nothing.
        titleBar.setRightTextSize(16);
        titleBar.setLeftDrawable(R.mipmap.iback_black);
        titleBar.setBackgroundResource(R.color.white);
        titleBar.setTitle("标准商户进件");
        titleBar.setTitleSize(18);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitConfirmDialog();
            }

            @Override
            public void rightClick() {

            }
        });

        // 初始化 UI 元素
        cityText = findViewById(R.id.tv_city);

        addressLayout = findViewById(R.id.rl_address);

        addCardImage = findViewById(R.id.add_card_rl);
        TextView tv_name_right = findViewById(R.id.tv_name_right);
        // The legal name from the earlier page is shown here for reference only. It is never read
        // back from this view.
        tv_name_right.setText(legalName);
        cardNumEdit = findViewById(R.id.edt_card_num);
        phoneText = findViewById(R.id.edt_phone);
        // 开户支行
        branchText = findViewById(R.id.edt_branch);
        branchLayout = findViewById(R.id.ly_branch);
        backLayout = findViewById(R.id.ly_back);
        nextLayout = findViewById(R.id.btn_next);

        // 设置点击事件监听器
        addCardImage.setOnClickListener(this);

        branchLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);

        addressLayout.setOnClickListener(this);

        branchText.setOnClickListener(this);

        // ① 照片回显：若上一页已有 bankCardPic，Glide 加载
        if (!TextUtils.isEmpty(bankCardPic)) {
            // DiskCacheStrategy.ALL makes Glide cache both the source image and the center-cropped
            // result, so reopening the page reuses them.
            Glide.with(this).load(bankCardPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(addCardImage);
        }
        // ② 银行卡号：透传上一页
        if (!TextUtils.isEmpty(screenNum)) {
            cardNumEdit.setText(screenNum);
        }

        // 开户省市：透传上一页
        if (!TextUtils.isEmpty(openingProvince)) {
            // The province goes into a StringBuilder, and TextAppendUtil adds the city and shows
            // the result in cityText. The edit-mode branch below instead joins the two directly.
            TextAppendUtil.appendAndShow(new StringBuilder(openingProvince), openingCity, cityText);
        }
        // 开户支行：透传上一页
        if (!TextUtils.isEmpty(bankName)) {
            branchText.setText(bankName);
        }

        if (!TextUtils.isEmpty(bankHeadname)) {
            phoneText.setText(bankHeadname);

        }

        // 编辑模式：用已有的进件数据回显
        if (clearStandData != null) {
            // A value of 1 makes the submit step add merNo to the JSON body, which marks the
            // request as an edit.
            isEditMode = 1;

            merNo = clearStandData.getMerNo();

            // These overwrite the values from the extras, so the back and next handlers use the
            // stored record's photo, bank and card type.
            bankCardPic = clearStandData.getBankCardPic();
            bankHeadname = clearStandData.getBankHeadname();
            // 结算卡类型
            settleAccType = clearStandData.getSettleAccType();

            // 照片
            Glide.with(this).load(bankCardPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(addCardImage);

            // 卡号
            cardNumEdit.setText(clearStandData.getScreenNum());
            // 发卡行
            phoneText.setText(bankHeadname);

            if (!TextUtils.isEmpty(clearStandData.getProvince())) {
                // 省市回显：写入 openingProvince/openingCity，显示到 cityText
                openingProvince = clearStandData.getProvince();
                // The city is read without its own empty check. For example, province "广东省" with
                // city "深圳市" displays "广东省深圳市", with no separator.
                openingCity = clearStandData.getCity();
                cityText.setText(openingProvince + openingCity);

                // The branch is only replaced when a province is stored. Otherwise the bankName
                // and branch text from the extras stay.
                bankName = clearStandData.getBankName();
                // 支行回显
                branchText.setText(bankName);

            }


        }



    }

    @Override
    public void hideLoading() {
        // Pairs with showToast below: the message is shown in the waiting dialog, and hideLoading
        // dismisses that same dialog.
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int type, String result) {
        // Dispatches on the reply type. Every branch treats getCode() == 1 as success and
        // otherwise shows the server message.
        if (type == 1) {
            IncomingDTO incomingDTO = JSON.parseObject(result, IncomingDTO.class);
            if (incomingDTO.getCode() == 1) {
                Intent intent = new Intent(StandardCardActivtiy.this, StandardStatusActivity.class);
                // clearStandData is null outside edit mode, so the status page receives the extra
                // only when editing.
                intent.putExtra("clearStand", clearStandData);
                startActivity(intent);
            } else {
                ShortToast.showToast(activity, incomingDTO.getMessage());
            }
        } else if (type == 2) {
            // 银行卡识别回调
            UpateBankDTO updateBankDTO = JSON.parseObject(result, UpateBankDTO.class);
            // On success the card fields are updated at once. The confirmation dialog opens only
            // when a card number came back.
            if (updateBankDTO.getCode() == 1) {
                String number = updateBankDTO.getData().getBankCardNumber();

                // These are assigned before, and regardless of, the user's answer in the
                // confirmation dialog below.
                bankHeadname = updateBankDTO.getData().getBankName();
                bankCardPic = updateBankDTO.getData().getImgUrl();
                settleAccType = updateBankDTO.getData().getBankCardType();
                if (!TextUtils.isEmpty(number)) {
                    updateBankInfo = updateBankDTO;  // 缓存识别结果，确认后用于回显卡片图片
                    // The whole recognition reply is cached in updateBankInfo. The type 4 branch
                    // later reads its image URL to show the photo once the user confirms.
                    checkInfoDialog = new android.app.AlertDialog.Builder(this)
                            .create();
                    checkInfoDialog.show();
                    checkInfoDialog.setCancelable(false);
                    Window window = checkInfoDialog.getWindow();
                    if (window != null) {
                        WindowHelper.configure(window, R.layout.dialog_checkinfomation_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its content has no text
                        // input. Clearing the flag lets the soft keyboard open for the editable
                        // number field.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams params = window.getAttributes();
                        // 宽度与位置在此设置
                        params.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
                        params.gravity = Gravity.CENTER;
                        window.setAttributes(params);

                        Button btCancel = window.findViewById(R.id.btn_cancel);
                        dialogNameText = window.findViewById(R.id.name);
                        dialogNumberEdit = window.findViewById(R.id.number);

                        ImageView imageView = window.findViewById(R.id.image_update);
                        Button btOK = window.findViewById(R.id.btn_ok);

                        dialogNameText.setText(updateBankDTO.getData().getBankName());
                        // The card number comes back as bytes from BankCardDecoder. It is turned
                        // into a String with the platform default charset before filling the
                        // editable field.
                        byte[] cardNumberBytes = BankCardDecoder.decodeBankCardNumber(updateBankDTO, 0);
                        dialogNumberEdit.setText(new String(cardNumberBytes));

                        // The image, cancel and OK views share one listener class, told apart by
                        // the indices 0, 1 and 2. Each listener gets this activity so it can reach
                        // its fields.
                        imageView.setOnClickListener(new StandardCardCheckInfoClickListener(this, 0));
                        btCancel.setOnClickListener(new StandardCardCheckInfoClickListener(this, 1));
                        btOK.setOnClickListener(new StandardCardCheckInfoClickListener(this, 2));
                    }

                }
            } else if (updateBankDTO.getCode() == 4004){
                // With this reply code no dialog is shown. Instead, the presenter's fetchRecords
                // is called again with the last imagePath.
                BankTask presenter = (BankTask) this.presenter;
                        presenter.fetchRecords(imagePath);
            } else {
                ShortToast.showToast(activity, updateBankDTO.getMessage());
            }
        } else if (type == 3) {
            // 图片上传回调
            UploadimgDTO uploadimgDTO = JSON.parseObject(result, UploadimgDTO.class);
            // A successful upload opens a second dialog. Its OK listener receives the upload DTO
            // together with the dialog so it can act on the stored image and close it.
            if (uploadimgDTO.getCode() == 1) {
                AlertDialog dialogs = new AlertDialog.Builder(StandardCardActivtiy.this).create();
                dialogs.show();
                dialogs.setCancelable(false);
                Window window = dialogs.getWindow();
                if (window != null) {
                    WindowHelper.configure(window, R.layout.dialog_upate_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    WindowManager.LayoutParams params = window.getAttributes();
                    // 90% of the screen width, truncated. For example, 1080 px gives 972 px.
                    params.width = (int) (UriUtils.getScreenWidth(this) * 0.9F);
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);

                    Button btCancel = window.findViewById(R.id.btn_cancel);
                    Button btOK = window.findViewById(R.id.btn_ok);

                    // The cancel button only closes the dialog, through DismissDialogClickListener
                    // with the argument 25.
                    btCancel.setOnClickListener(new DismissDialogClickListener(dialogs, 25));
                    btOK.setOnClickListener(new DialogOkClickListener(this, uploadimgDTO, dialogs));
                }
            } else {
                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }
        } else if (type == 4) {
            // 银行类型查询
            BankAndType bankAndType = JSON.parseObject(result, BankAndType.class);
            if (bankAndType.getCode() == 1) {

                // The value 1 only refreshes the issuing bank shown on the page.
                if (bankRequestType == 1) {
                    bankHeadname = bankAndType.getData().getBank();
                    phoneText.setText(bankAndType.getData().getBank());
                } else if (bankRequestType == 2) {
                    // This path needs both dialogNameText and updateBankInfo from a prior type 2
                    // reply. It shows the recognized photo, then copies the confirmed number into
                    // the page field and locks it.
                    dialogNameText.setText(bankAndType.getData().getBank());
                    Glide.with(this).load(updateBankInfo.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(addCardImage);
                    // Spaces are removed before the number is copied. For example, "1234 5678"
                    // becomes "12345678".
                    cardNumEdit.setText(dialogNumberEdit.getText().toString().replace(" ", ""));
                    cardNumEdit.setEnabled(false);

                    bankHeadname = bankAndType.getData().getBank();
                    phoneText.setText(bankHeadname);

                    // The recognition dialog closes only here, after the bank lookup succeeds.
                    checkInfoDialog.dismiss();
                }

                // 判断结算卡类型（借/贷）
                if (BankTypeUtil.isBankType(bankAndType, "借记卡")) {
                    // settleAccType is changed only when the type matches 借记卡 or 贷记卡. Any other
                    // type keeps the previous value, such as the one set by recognition.
                    settleAccType = 1;
                } else if (BankTypeUtil.isBankType(bankAndType, "贷记卡")) {
                    settleAccType = 2;
                }

            } else {
                ShortToast.showToast(activity, bankAndType.getMessage());
            }

        } else if (type == 5) {
            OpenAreaBean openAreaBean = JSON.parseObject(result, OpenAreaBean.class);

            if (openAreaBean.getCode() == 1) {

                // On an empty area list the toast shows and any existing picker is left as it is.
                if (openAreaBean.getData().getArea().size() == 0) {
                    ShortToast.showToast(activity, "获取地区失败");
                } else {
                    List<OpenAreaBean.DataDTO.AreaDTO> areaDTOS = openAreaBean.getData().getArea();
                    if (provincePicker != null) {
                        // The previous picker is closed before a new one is built, so repeated
                        // taps on the address row never leave two dialogs open.
                        provincePicker.dialog.dismiss();
                        provincePicker = null;
                    }

                    provincePicker = new AreaLinkageDialog(this, "开户省市", areaDTOS);
                    // ProvinceSelectListener gets this activity so that a selection can be written
                    // back into its fields.
                    provincePicker.setOnBtnOnClickListener(new ProvinceSelectListener(this));
                    provincePicker.dialog.show();

                }


            } else {
                ShortToast.showToast(activity, openAreaBean.getMessage());
            }
        } else if (type == 6) {
            BankBranchDTO bankBranchDTO = JSON.parseObject(result, BankBranchDTO.class);

            if (bankBranchDTO.getCode() == 1) {
                // An empty branch list still falls through. The picker is then created or
                // refreshed with zero rows after the toast.
                if (bankBranchDTO.getData().getRows().size() == 0) {
                    ShortToast.showToast(activity, "未查找到相关支行!");
                }

                List<BankBranchDTO.DataDTO.RowsDTO> areaDTOS = bankBranchDTO.getData().getRows();

                if (branchPicker != null) {
                    branchPicker.updateBranches(areaDTOS);
                } else {
                    // The first picker is built with the current bankHeadname. Later replies reuse
                    // this instance.
                    branchPicker = new BankInfoDialog(this, "开户支行", areaDTOS, bankHeadname);
                    branchPicker.setOnBtnOnClickListener(new StandardCardCallback(this));
                    branchPicker.dialog.show();
                }

            } else {
                ShortToast.showToast(activity, bankBranchDTO.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK is ignored, including cancelled camera or gallery
        // screens.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101:
                // 拍照界面返回的文件路径
                if (data == null) {
                    // The camera screen's path comes back in the "filePath" extra. Without data
                    // nothing happens.
                    return;
                }
                imagePath = data.getStringExtra("filePath");
                BankTask presenter = (BankTask) this.presenter;
                // The path is kept in imagePath so that the 4004 recognition retry in showResult
                // can reuse it.
                presenter.fetchPage(imagePath,3);
                break;

            case PictureConfig.CHOOSE_REQUEST:
                // PictureSelector 相册/相机 选择后的返回
                if (PictureSelector.obtainMultipleResult(data).get(defaultCode) != null) {
                    String compressPath = PictureSelector.obtainMultipleResult(data).get(defaultCode).getCompressPath();
                    try {
                        imageDir = StorageUtils.getStorageRoot(StandardCardActivtiy.this);
                        File imageDirTest = new File(imageDir);
                        // The storage root is created if missing, so the compressed copy can be
                        // written.
                        if (!imageDirTest.exists()) {
                            imageDirTest.mkdirs();
                        }
                        // The file is named after the current epoch milliseconds plus ".jpg", so
                        // successive picks get distinct names unless made within the same
                        // millisecond.
                        imageFileName = System.currentTimeMillis() + ".jpg";
                        // The compression bound is 80 dp converted to pixels and used for both
                        // width and height.
                        int targetPx = DensityUtils.dpToPx(this, 80f);
                        ImageCompressor.compressToBounds(
                                compressPath,
                                imageDir + imageFileName,
                                targetPx, targetPx,
                                false
                        );
                        File newFile = new File(imageDir + imageFileName);
                        // The upload starts only if the compressed file was actually written.
                        // Otherwise the pick is silently dropped.
                        if (newFile.exists()) {
                            imagePath = imageDir + imageFileName;
                            BankTask bankTask = (BankTask) this.presenter;
                            bankTask.fetchPage(imagePath,3);
                        }
                    } catch (Exception ex) {
                        // Any failure while preparing or compressing the file ends in one generic
                        // "上传失败！" toast.
                        ex.printStackTrace();
                        ShortToast.showToast(activity, "上传失败！");
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_card_rl:
                // 弹出权限说明框，确认后选取银行卡照片
                Dialog a_dialog = new Dialog(this, R.style.DialogTheme);
                // Before picking a photo, a permission explanation dialog is shown.
                // DialogActionListener gets the activity and this dialog to continue the flow from
                // its OK button.
                View a_view = View.inflate(this, R.layout.dialog_permission, null);
                a_dialog.setContentView(a_view);
                a_dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(a_dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView a_rule = a_view.findViewById(R.id.tx_rule);
                TextView a_true = a_view.findViewById(R.id.tv_ok);
                a_rule.setText("上传照片需要打开您的相机和读写照片权限");

                a_true.setOnClickListener(new DialogActionListener(this, a_dialog));

                break;

            case R.id.ly_branch:
                // 点击“若不清楚开户支行…”提示对话框
                final Dialog ly_branch = new Dialog(this, R.style.DialogTheme);
                // The dialog is informational only. Its single button is bound by
                // DialogClickBinder with the argument 21.
                View h_view = View.inflate(this, R.layout.dialog_shutdown, null);
                ly_branch.setContentView(h_view);
                ly_branch.setCancelable(false);
                DialogWindowHelper.showDialogWindow(ly_branch, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView a_title = h_view.findViewById(R.id.title);
                TextView a_content = h_view.findViewById(R.id.tx_rule);
                a_title.setText("提示");
                a_content.setText("若您不清楚开户支行时可致电询问您的发卡行！");

                DialogClickBinder.bindDismissClick(ly_branch, 21, h_view.findViewById(R.id.tv_ok));
                break;

            case R.id.ly_back:

                // 点击“上一步”，把所有字段（包括照片、卡号、开户支行、发卡行、结算卡类型、开户省市）回传
                Intent backIntent = new Intent();
                // The back result uses the same extra keys that initView reads, so the data
                // survives a round trip if the caller passes the extras back in.
                backIntent.putExtra("merchantType", merchantType);
                backIntent.putExtra("businessLicenseImg", businessLicenseImg);
                backIntent.putExtra("storeFrontImg", storeFrontImg);
                backIntent.putExtra("checkstandPic", checkstandPic);
                backIntent.putExtra("indoorPic", indoorPic);
                backIntent.putExtra("merName", merName);
                backIntent.putExtra("busiLicCode", busiLicCode);
                backIntent.putExtra("busiLicEffective", busiLicEffective);
                backIntent.putExtra("busiLicExpired", busiLicExpired);
                backIntent.putExtra("mermcc", mermcc);
                backIntent.putExtra("mermccName", mermccName);
                backIntent.putExtra("merArea", merArea);
                backIntent.putExtra("merCode", merCode);
                backIntent.putExtra("merAddress", merAddress);
                backIntent.putExtra("legalName", legalName);
                backIntent.putExtra("legalCerno", legalCerno);
                backIntent.putExtra("idCardHeadsPic", idCardHeadsPic);
                backIntent.putExtra("idCardTailsPic", idCardTailsPic);
                backIntent.putExtra("idCardBackStartDate", idCardBackStartDate);
                backIntent.putExtra("idCardBackEndDate", idCardBackEndDate);

                /**
                 * 回传所有银行相关信息
                 */
                // 卡图片路径
                backIntent.putExtra("bankCardPic", bankCardPic);
                // 卡号
                backIntent.putExtra("screenNum", cardNumEdit.getText().toString());
                // 开户支行
                backIntent.putExtra("bankName", branchText.getText().toString());

                // 发卡行信息
                backIntent.putExtra("bankHeadname", bankHeadname);
                // 结算卡类型
                backIntent.putExtra("settleAccType", settleAccType);
                // 开户省
                backIntent.putExtra("openingProvince", openingProvince);
                // 开户市
                backIntent.putExtra("openingCity", openingCity);

                // Before returning, screenNum and bankName are taken from their views, not from
                // the fields, so manual edits reach the caller. The result is then set with code
                // defaultCode (0) and the page closes.
                setResult(defaultCode, backIntent);
                finish();
                break;

            case R.id.rl_address:
                BankTask presenter = (BankTask) this.presenter;
                // The area request is left to the presenter and handled asynchronously. Nothing on
                // the page changes until a reply arrives.
                presenter.fetchConfig();
                break;

            case R.id.btn_next:

                // —— 校验：照片/卡号/发卡行/省市/支行 不能为空、且不能是贷记卡

                if (TextUtils.isEmpty(bankCardPic)) {
                    // The checks run in order, and the first failure shows its toast and stops.
                    // For example, a photo with an empty card number only shows "请输入银行卡号".
                    ShortToast.showToast(activity, "请上传银行卡照片");
                    break;
                }


                if (EditTextEqualsUtil.equalsText(cardNumEdit, "")) {
                    ShortToast.showToast(activity, "请输入银行卡号");
                    break;
                }


                if (phoneText.getText().toString().trim().equals("")) {
                    // This check trims whitespace, while the branch check below compares the raw
                    // text.
                    ShortToast.showToast(activity, "未获取到发卡行");
                    break;
                }
                if (TextUtils.isEmpty(openingProvince)||TextUtils.isEmpty(openingCity)) {
                    // Both the province and the city are required. A province alone still fails
                    // this check.
                    ShortToast.showToast(activity, "请选择开户省市");
                    break;
                }
                if (branchText.getText().toString().equals("")) {
                    ShortToast.showToast(activity, "请输入开户支行");
                    break;
                }
                // 若为贷记卡，则禁止下一步，避免贷记卡入库
                if (settleAccType == 2) {
                    // A settleAccType of 2 returns before any request is built. All other values,
                    // including the default 0, fall through to the submit step.
                    ShortToast.showToast(activity, "结算卡为贷记卡，请检查！");
                    return;
                } else {
                    // 下一步后，发起提交逻辑（含编辑模式下携带 merNo）
                    JSONObject jsonObject = new JSONObject();


                    // The body uses the bankName field, while the back handler sends branchText.
                    // The two can differ if only the view was changed.
                    jsonObject.put("bankCardPic",bankCardPic);
                    jsonObject.put("bankHeadname",bankHeadname);
                    jsonObject.put("bankName",bankName);
                    jsonObject.put("busiLicCode",busiLicCode);
                    jsonObject.put("busiLicEffective",busiLicEffective);
                    jsonObject.put("busiLicExpired",busiLicExpired);
                    jsonObject.put("businessLicenseImg",businessLicenseImg);
                    jsonObject.put("checkstandPic",checkstandPic);
                    jsonObject.put("idCardBackEndDate",idCardBackEndDate);
                    jsonObject.put("idCardBackStartDate",idCardBackStartDate);
                    jsonObject.put("idCardHeadsPic",idCardHeadsPic);
                    jsonObject.put("idCardTailsPic",idCardTailsPic);
                    jsonObject.put("indoorPic",indoorPic);
                    jsonObject.put("legalCerno",legalCerno);
                    jsonObject.put("legalName",legalName);
                    // linkPhone is not entered on this page. It is read from preferences under the
                    // "userName" key.
                    jsonObject.put("linkPhone",PrefsHelper.getString("userName"));
                    jsonObject.put("merAddress",merAddress);
                    jsonObject.put("merArea",merArea);
                    jsonObject.put("merCode",merCode);
                    jsonObject.put("merName",merName);
                    jsonObject.put("mermcc",mermcc);
                    jsonObject.put("mermccName",mermccName);
                    jsonObject.put("screenNum",cardNumEdit.getText().toString());
                    jsonObject.put("settleAccType",settleAccType);
                    // storeFrontImg is written through JsonParamsWriter together with the extra
                    // arguments 1 and "logonMode", instead of a plain put.
                    JsonParamsWriter.putParams(jsonObject, "storeFrontImg",storeFrontImg, 1, "logonMode");
                    jsonObject.put("merchantType",merchantType);

                    if (isEditMode == 1) {
                        // merNo is sent only in edit mode, where initView copied it from
                        // clearStandData.
                        jsonObject.put("merNo",merNo);
                    }

                    BankTask bankTask = (BankTask) this.presenter;
                    String params = jsonObject.toJSONString();
                    // The request goes straight to MerchantApi instead of the presenter. It is
                    // scheduled through RxSchedulersHelper.io_main(), and its reply is handled by
                    // a StandardRegisterObserver that wraps the presenter.
                    MerchantApi.addStandardMerchant(params).compose(RxSchedulersHelper.io_main()).subscribe(new StandardRegisterObserver(bankTask));
                }

                break;



            case R.id.edt_branch:
                // 查询开户支行，需先选择开户省市
                if (TextUtils.isEmpty(openingProvince)||TextUtils.isEmpty(openingCity)) {
                    // The branch lookup needs the province and city, and it also passes the
                    // current bankHeadname.
                    ShortToast.showToast(this, "请先选择开户省市");
                    break;
                }
                BankTask bankTask = (BankTask) this.presenter;
                bankTask.queryBankBranches(openingProvince,openingCity,bankHeadname);

                break;

            default:
                break;
        }
    }

    @Override
    public void onError(final String msg) {
        // Errors go straight to a toast. Unlike showToast, they do not use the waiting dialog.
        ShortToast.showToast(activity, msg);
    }

    /**
     * 处理系统返回键，弹出确认退出框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled, so holding the key does not stack dialogs. Returning
        // true keeps the default back action from closing the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 创建对应的Presenter实例
    @Override
    public BasePresenter createPresenter() {
        // Every (BankTask) cast of this.presenter in this class depends on this method returning a
        // BankTask.
        return new BankTask();
    }

    /**
     * 弹出确认退出框（dialog_basic.xml 布局）
     */
    public final void showExitConfirmDialog() {
        // A new dialog is built on each call, and the field keeps only the latest one.
        exitDialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_basic, null);
        exitDialog.setContentView(dialogView);
        exitDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(exitDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        exitDialog.show();

        Button cancelBtn = dialogView.findViewById(R.id.btn_cancel);
        Button okBtn = dialogView.findViewById(R.id.btn_ok);

        okBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is dismissed before finishAll, so its window is gone before the
                // activities close.
                exitDialog.dismiss();
                ActivityStack.finishAll();
            }
        });

        cancelBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancel only closes the dialog and leaves the page and its entered data as they
                // were.
                exitDialog.dismiss();
            }
        });
    }
}
