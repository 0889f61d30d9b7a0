/*
 * Collects the legal representative's ID card data on one page of a multi-page standard merchant
 * onboarding flow, and carries the whole record along in Intent extras. initView loads the values
 * and switches to edit mode when a clearStand record is supplied. Tapping a card image records the
 * side in imageSide, and the returned image goes through onActivityResult to the presenter. The
 * presenter's replies reach showResult, which opens a confirmation dialog or starts the next page.
 * Back returns the record to the previous page.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.annotation.SuppressLint;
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

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.ClearStandDataDTO;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.MerchantPresenter;

import app.dialog.DatePickListener;
import app.dialog.DialogOkClickListener;
import app.dialog.IdCardClickListener;
import app.dialog.TextAppendUtil;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.ViewUtils;
import app.dialog.WindowHelper;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextFocusClickListener;

import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.UriUtils;

import app.lifecycle.ActivityStack;

import view.ErrorResultView;

import java.util.Calendar;

import app.listener.StandardLegalClickListener;
import app.listener.ListenerDispatcher;

/**
 * Acts as the presenter's view: replies arrive through showResult and onError, while the public
 * fields hold the whole onboarding record so it can be forwarded or returned.
 */
public class StandardLegalActivity extends BaseActivity<MerchantPresenter> implements ErrorResultView,View.OnClickListener {
    /**
     * Set to 1 only when a clearStand record is present, and passed to submitMerchant together
     * with merNo.
     */
    public int merchantMode = 0;//代理商更改进件商户信息状态
    /**
     * Stays empty for a new entry and is filled from clearStandData.getMerNo() in edit mode.
     */
    public String merNo="";
    /**
     * Non-null only in edit mode, and forwarded to the next page under the same key.
     */
    public ClearStandDataDTO.DataDTO clearStandData;

    /**
     * These fields are not edited on this page: they come from the launching Intent, are copied
     * unchanged into the forward and back Intents, and are refreshed from the next page's result.
     */
    public int merchantType;
    public String linkPhone;
    public String merName;
    public String businessLicenseImg;
    public String storeFrontImg;
    public String checkstandPic;
    public String indoorPic;

    public String mermccName;
    public String merArea;
    public String merCode;
    public String merAddress;
    public String legalName;
    public String legalCerno;
    public String bankCardPic;
    public String screenNum;
    public String bankName;
    public String bankHeadname;
    public int settleAccType;
    public String openingProvince;
    public String openingCity;
    public String busiLicCode;
    public String mermcc;
    public String busiLicExpired;
    public String busiLicEffective;
    public String idCardBackStartDate;

    /**
     * Bound in initView; the two card images also act as the upload buttons.
     */
    public ImageView frontIdCardImg;
    public ImageView reverseIdCardImg;
    public TextView nameText;
    public TextView cardNumText;
    public TextView cardTimeText;
    public LinearLayout backLayout;
    public LinearLayout nextLayout;

    /**
     * Held as a field so the button listeners built in showExitConfirmDialog can dismiss it; each
     * call replaces it with a new dialog.
     */
    public Dialog exitDialog;

    /**
     * Set before the permission dialog opens, and read in showResult to choose the front-side or
     * back-side confirmation dialog.
     */
    public int imageSide = 0; // 0:未选择 1:正面 2:反面
    public String idCardHeadsPic;
    public String idCardTailsPic;
    public String idCardBackEndDate; //企业传参身份证有效期
    /**
     * These are the back-side dialog's date views. Unlike the front-side dialog's views, which are
     * locals, they are kept as fields and are reassigned each time that dialog opens.
     */
    public TextView issueDateText;
    public TextView loseDateText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_standardlegal;
    }

    @Override
    public void initView() {
        // Every value is read from the launching Intent: a missing string extra gives null and a
        // missing int gives 0.
        clearStandData = (ClearStandDataDTO.DataDTO) getIntent().getSerializableExtra("clearStand");
        linkPhone = getIntent().getStringExtra("linkPhone");
        merchantType = getIntent().getIntExtra("merchantType",0);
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
        settleAccType = getIntent().getIntExtra("settleAccType",0);
        openingProvince = getIntent().getStringExtra("openingProvince");
        openingCity = getIntent().getStringExtra("openingCity");

        // Pushed so that ActivityStack.finishAll in the exit dialog also closes this page.
        ActivityStack.push(this);
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("标准商户进件");
        titlebarView.setTitleColor(getResources().getColor(R.color.black));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitConfirmDialog(); // 退出确认
            }

            // The title bar's right action does nothing on this page.
            @Override
            public void rightClick() {

            }
        });

        frontIdCardImg = findViewById(R.id.iv_front_id_card);
        reverseIdCardImg = findViewById(R.id.iv_reverse_id_card);
        nameText = findViewById(R.id.edt_name);
        cardNumText = findViewById(R.id.edt_card_num);
        cardTimeText = findViewById(R.id.edt_card_time);
        backLayout = findViewById(R.id.ly_back);
        nextLayout = findViewById(R.id.btn_next);
        //绑定监听事件
        frontIdCardImg.setOnClickListener(this);
        reverseIdCardImg.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);

        // Each view is filled only when its value is non-empty, so the layout defaults stay for a
        // fresh entry; the validity text needs both dates.
        if (!TextUtils.isEmpty(legalName))nameText.setText(legalName);
        if (!TextUtils.isEmpty(legalCerno))cardNumText.setText(legalCerno);
        if (!TextUtils.isEmpty(idCardBackStartDate) && !TextUtils.isEmpty(idCardBackEndDate)){
            // For example, start 2020-01-01 and end 2040-01-01 build the text "2020-01-01 至 ",
            // which is handed to TextAppendUtil together with the end date.
            TextAppendUtil.appendAndShow(new StringBuilder().append(idCardBackStartDate).append(" 至 "),idCardBackEndDate,cardTimeText);
        }


        //身份证正面
        if (!TextUtils.isEmpty(idCardHeadsPic)){
            // Glide loads the path as given and center-crops it; DiskCacheStrategy.ALL caches both
            // the source data and the transformed image on disk.
            Glide.with(this).load(idCardHeadsPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(frontIdCardImg);
        }

        //身份证反面
        if (!TextUtils.isEmpty(idCardTailsPic)){
            Glide.with(this).load(idCardTailsPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(reverseIdCardImg);
        }

        // Edit mode: the record's values overwrite the ID fields just read from the Intent and
        // shown, so both the screen and every later Intent use the record's ID data.
        if (clearStandData != null){
            merchantMode = 1;
            merNo = clearStandData.getMerNo();
            legalName = clearStandData.getLegalName();
            legalCerno = clearStandData.getLegalCerno();
            idCardHeadsPic = clearStandData.getIdCardHeadsPic();
            idCardTailsPic = clearStandData.getIdCardTailsPic();
            idCardBackStartDate = clearStandData.getIdCardBackStartDate();
            idCardBackEndDate = clearStandData.getIdCardBackEndDate();

            nameText.setText(legalName);
            cardNumText.setText(legalCerno);
            // Unlike the guarded setText calls above, this always writes the field, leaving it
            // blank when either date is empty.
            cardTimeText.setText(!TextUtils.isEmpty(idCardBackStartDate) && !TextUtils.isEmpty(idCardBackEndDate) ? idCardBackStartDate + " 至 " + idCardBackEndDate : "");
            Glide.with(this).load(idCardHeadsPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(frontIdCardImg);
            Glide.with(this).load(idCardTailsPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(reverseIdCardImg);
        }
    }

    @Override
    public MerchantPresenter createPresenter() {
        return new MerchantPresenter();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String text) {
        // Shows the presenter's text in the waiting dialog, which hideLoading later dismisses.
        showWaitingDialog(text);
    }

    @Override
    public void showResult(int what, String msg) {
        // what 1 carries a BaseModel JSON reply and what 2 an UploadimgDTO JSON reply, and any
        // other value is ignored. In both cases a code of 1 counts as success.
        if (what == 1){
            BaseModel modelSuccess = JSON.parseObject(msg,BaseModel.class);
            if (modelSuccess.getCode() == 1){
                //跳转到下一步进件页面,将所有数据传过去
                Intent intent = new Intent(this, StandardCardActivtiy.class);

                // The full record, including the current ID fields, is forwarded under the same
                // keys that initView reads. linkPhone is the one value read in initView that is
                // not forwarded.
                intent.putExtra("merchantType",merchantType);
                intent.putExtra("businessLicenseImg",businessLicenseImg);
                intent.putExtra("storeFrontImg",storeFrontImg);
                intent.putExtra("checkstandPic",checkstandPic);
                intent.putExtra("indoorPic",indoorPic);
                intent.putExtra("merName",merName);
                intent.putExtra("busiLicCode",busiLicCode);
                intent.putExtra("busiLicEffective",busiLicEffective);
                intent.putExtra("busiLicExpired",busiLicExpired);
                intent.putExtra("mermcc",mermcc);
                intent.putExtra("mermccName",mermccName);
                intent.putExtra("merArea",merArea);
                intent.putExtra("merCode",merCode);
                intent.putExtra("merAddress",merAddress);
                intent.putExtra("legalName",legalName);
                intent.putExtra("legalCerno",legalCerno);
                intent.putExtra("idCardHeadsPic",idCardHeadsPic);
                intent.putExtra("idCardTailsPic",idCardTailsPic);
                intent.putExtra("idCardBackStartDate",idCardBackStartDate);
                intent.putExtra("idCardBackEndDate",idCardBackEndDate);

                intent.putExtra("clearStand",clearStandData);

                intent.putExtra("bankCardPic",bankCardPic);
                intent.putExtra("screenNum",screenNum);
                intent.putExtra("bankName",bankName);
                intent.putExtra("bankHeadname",bankHeadname);
                intent.putExtra("settleAccType",settleAccType);
                intent.putExtra("openingProvince",openingProvince);
                intent.putExtra("openingCity",openingCity);

                // onActivityResult checks request code 0 to copy the returned record back in.
                startActivityForResult(intent,0);
            }else {
                ShortToast.showToast(activity,modelSuccess.getMessage());
            }
        }else if (what == 2){
            UploadimgDTO uploadimgDTO = JSON.parseObject(msg,UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1){
                // imageSide picks the dialog; with 0 neither dialog opens.
                if (imageSide == 1){
                    //身份证正面
                    if (TextUtils.isEmpty(uploadimgDTO.getData().getNum())) {
                        // Without a recognised ID number no dialog opens, so the user has to
                        // upload again.
                        ShortToast.showToast(activity, "获取身份证号失败!");
                        return;
                    }
                    // The dialog is shown first and then given a custom layout through its window.
                    // Because it is non-cancelable, only its buttons close it.
                    AlertDialog dialog02 = new AlertDialog.Builder(this).create();
                    dialog02.show();
                    dialog02.setCancelable(false);
                    Window window = dialog02.getWindow();
                    if (window != null) {
                        WindowHelper.configure(window, R.layout.dialog_checkinfomation_idcard, Gravity.CENTER, R.style.CameraDialog, 0);
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditTexts in this custom
                        // AlertDialog layout bring up the soft keyboard.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams lp02 = window.getAttributes();
                        // The width is 92% of the screen width, truncated: on a 1080-pixel screen,
                        // 1080 * 0.92 = 993.6 becomes 993.
                        lp02.width = (int) (UriUtils.getScreenWidth(this) * 0.92F);
                        lp02.gravity = Gravity.CENTER;
                        window.setAttributes(lp02);

                        Button colseDialog = window.findViewById(R.id.btn_cancel);
                        EditText nameText = window.findViewById(R.id.name);
                        EditText idNumText = window.findViewById(R.id.number);
                        ImageView nameUpdate = window.findViewById(R.id.image_update);
                        ImageView numUpdate = window.findViewById(R.id.image_update_1);
                        Button submitBtn = window.findViewById(R.id.btn_ok);

                        // The name is shown as returned and the number field gets the decoded
                        // text; the user can edit both before confirming.
                        nameText.setText(uploadimgDTO.getData().getName());
                        //身份证号取Base64 解码
                        idNumText.setText(new  String(android. util.Base64.decode(uploadimgDTO.getData().getNum(),android. util.Base64.DEFAULT)));
                        //关闭识别身份证信息弹框
                        colseDialog.setOnClickListener(new DismissDialogClickListener(dialog02, 27));
                        //身份证姓名修改
                        nameUpdate.setOnClickListener(new EditTextFocusClickListener(nameText, 20));
                        //身份证号修改
                        numUpdate.setOnClickListener(new EditTextFocusClickListener(idNumText, 21));
                        //识别身份证信息确认
                        submitBtn.setOnClickListener(new IdCardClickListener(this,nameText,idNumText,uploadimgDTO,dialog02));

                    }
                }else if (imageSide == 2){
                    // Back side: there is no ID number check here; the recognised issue and expiry
                    // dates are shown for confirmation.
                    AlertDialog dialog03 = new AlertDialog.Builder(this).create();
                    dialog03.show();
                    dialog03.setCancelable(false);
                    Window window = dialog03.getWindow();
                    if (window != null) {
                        WindowHelper.configure(window, R.layout.dialog_checkinfomation_idcard2, Gravity.CENTER, R.style.CameraDialog, 0);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams lp03 = window.getAttributes();
                        lp03.width = (int) (UriUtils.getScreenWidth(this) * 0.92F);
                        lp03.gravity = Gravity.CENTER;
                        window.setAttributes(lp03);
                        Button colseDialog2 = window.findViewById(R.id.btn_cancel);
                        // Reassigned on every opening, so these fields always refer to the latest
                        // back-side dialog.
                        issueDateText = window.findViewById(R.id.sTime);
                        loseDateText = window.findViewById(R.id.eTime);
                        ImageView sTimeUpdate = window.findViewById(R.id.image_update);
                        ImageView eTimeUpdate = window.findViewById(R.id.image_update_1);
                        Button submitBtn2 = window.findViewById(R.id.btn_ok);
                        String issueDate = uploadimgDTO.getData().getIssueDate(); //签发日期
                        String loseDate = uploadimgDTO.getData().getLoseDate(); //失效日期
                        issueDateText.setText(issueDate);
                        loseDateText.setText("2999-12-12".equals(loseDate)?"长期":loseDate); //固定日期表示长期

                        // Tapping a date or its edit icon goes to StandardLegalClickListener with
                        // modes 0 to 3, and all four share the same recognition result.
                        issueDateText.setOnClickListener(new StandardLegalClickListener(this,uploadimgDTO,0));
                        loseDateText.setOnClickListener(new StandardLegalClickListener(this,uploadimgDTO,1));
                        sTimeUpdate.setOnClickListener(new StandardLegalClickListener(this,uploadimgDTO,2));
                        eTimeUpdate.setOnClickListener(new StandardLegalClickListener(this,uploadimgDTO,3));
                        colseDialog2.setOnClickListener(new DismissDialogClickListener(dialog03, 28));
                        // DialogOkClickListener handles confirmation and receives the recognition
                        // result and this dialog.
                        submitBtn2.setOnClickListener(new DialogOkClickListener(this,uploadimgDTO,dialog03));

                    }
                }
            }else {
                ShortToast.showToast(activity,uploadimgDTO.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 111 delivers a file path and a type. Types 1 and 11 map to 0, types 2 and 12
        // map to 2, and types 3 and 13 map to 1; any other type is ignored. For example, type 12
        // calls queryMerchant(path, 2).
        if (resultCode == 111) {
            String uriPath = data.getStringExtra("filePath");
            int imgType = data.getIntExtra("type", 0);
            if (imgType == 1) {
                presenter.queryMerchant(uriPath, 0);
            } else if (imgType == 2) {
                presenter.queryMerchant(uriPath, 2);
            } else if (imgType == 3) {
                presenter.queryMerchant(uriPath, 1);
            }else if (imgType == 11) {
                presenter.queryMerchant(uriPath, 0);
            }else if (imgType == 12) {
                presenter.queryMerchant(uriPath, 2);
            }else if (imgType == 13) {
                presenter.queryMerchant(uriPath, 1);
            }
        }
        // Checked independently of the branch above. Coming back from the next page with request
        // code 0 and result code 0 replaces every field with the returned extras, so edits made
        // there are kept. A missing key gives null, or 0 for the two int fields.
        if(requestCode == 0 && resultCode ==0){
            openingProvince = data.getStringExtra("openingProvince");
            openingCity = data.getStringExtra("openingCity");

            settleAccType = data.getIntExtra("settleAccType",0);
            bankHeadname = data.getStringExtra("bankHeadname");
            bankName = data.getStringExtra("bankName");
            screenNum = data.getStringExtra("screenNum");
            bankCardPic = data.getStringExtra("bankCardPic");

            idCardBackEndDate = data.getStringExtra("idCardBackEndDate");
            idCardBackStartDate = data.getStringExtra("idCardBackStartDate");
            idCardTailsPic = data.getStringExtra("idCardTailsPic");
            idCardHeadsPic = data.getStringExtra("idCardHeadsPic");
            legalCerno = data.getStringExtra("legalCerno");
            legalName = data.getStringExtra("legalName");
            merAddress = data.getStringExtra("merAddress");
            merCode = data.getStringExtra("merCode");
            merArea = data.getStringExtra("merArea");
            mermccName = data.getStringExtra("mermccName");
            mermcc = data.getStringExtra("mermcc");
            busiLicExpired = data.getStringExtra("busiLicExpired");
            busiLicEffective = data.getStringExtra("busiLicEffective");
            busiLicCode = data.getStringExtra("busiLicCode");
            merName = data.getStringExtra("merName");

            indoorPic = data.getStringExtra("indoorPic");
            checkstandPic = data.getStringExtra("checkstandPic");
            storeFrontImg = data.getStringExtra("storeFrontImg");
            businessLicenseImg = data.getStringExtra("businessLicenseImg");
            merchantType = data.getIntExtra("merchantType",0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ly_back:
                //返回按钮
                //这个加上能够保存当前对象
                Intent intent = new Intent();
                // Back sends the whole record to the previous page with result code 0 before
                // finishing. Unlike the forward Intent, this one includes linkPhone and leaves out
                // clearStand.
                intent.putExtra("linkPhone",linkPhone); //联系人手机号

                intent.putExtra("merchantType",merchantType); //营业执照-类型
                intent.putExtra("businessLicenseImg",businessLicenseImg); //营业执照-照片
                intent.putExtra("storeFrontImg",storeFrontImg); //门头照
                intent.putExtra("checkstandPic",checkstandPic); //收银台
                intent.putExtra("indoorPic",indoorPic); //室内照
                intent.putExtra("merName",merName); //企业信息传值商户名称
                intent.putExtra("busiLicCode",busiLicCode);
                intent.putExtra("busiLicEffective",busiLicEffective); //营业执照开始时间
                intent.putExtra("busiLicExpired",busiLicExpired); //营业执照结束时间
                intent.putExtra("mermcc",mermcc); //行业ID
                intent.putExtra("mermccName",mermccName); //行业名称
                intent.putExtra("merArea",merArea); // 经营区域
                intent.putExtra("merCode",merCode);
                intent.putExtra("merAddress",merAddress); //经营地址

                intent.putExtra("legalName",legalName); //法人
                intent.putExtra("legalCerno",legalCerno); //法人身份证号码
                intent.putExtra("idCardHeadsPic",idCardHeadsPic); //法人身份证正面照
                intent.putExtra("idCardTailsPic",idCardTailsPic); //法人身份证反面照
                intent.putExtra("idCardBackStartDate",idCardBackStartDate); //法人身份证开始时间
                intent.putExtra("idCardBackEndDate",idCardBackEndDate); //法人身份证结束时间

                intent.putExtra("bankCardPic",bankCardPic); //银行卡
                intent.putExtra("screenNum",screenNum);//账号
                intent.putExtra("bankName",bankName); //开户行
                intent.putExtra("bankHeadname",bankHeadname); //户名
                intent.putExtra("settleAccType",settleAccType); //类型
                intent.putExtra("openingProvince",openingProvince); //开户省
                intent.putExtra("openingCity",openingCity); //开户市

                setResult(0,intent);

                finish();
                break;
            case R.id.btn_next:
                // Both card image paths must be present before submitting. Name, number and dates
                // are not checked; the stored fields are sent rather than the view text, and
                // idCardBackStartDate is not part of the call.
                if (TextUtils.isEmpty(idCardHeadsPic)){
                    ShortToast.showToast(activity,"请上传身份证正面");
                }else if (TextUtils.isEmpty(idCardTailsPic)){
                    ShortToast.showToast(activity,"请上传身份证反面");
                }else {
                    presenter.submitMerchant(legalCerno,legalName,merName,idCardBackEndDate,merchantMode,merNo);
                }
                break;
            case R.id.iv_front_id_card:
                //身份证正面拍照
                imageSide = 1;
                // The index string goes to DialogOkClickListener, while imageSide already holds
                // the same choice as an int.
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限","1");
                break;
            case R.id.iv_reverse_id_card:
                //身份证反面拍照
                imageSide = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限","2");
            default:break;
        }
    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(activity,error);

    }
    // 监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first back press, with repeat count 0, opens the exit dialog and is consumed;
        // repeated events and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示退出确认弹框
     */
    public final void showExitConfirmDialog() {

        // A new dialog is built on each call and stored in the field that the button listeners
        // dismiss.
        exitDialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        View dialogView = View.inflate(this, R.layout.dialog_basic, null);
        exitDialog.setContentView(dialogView);
        // Non-cancelable, so a back press or an outside tap does not close it; only the buttons
        // do.
        exitDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(exitDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        exitDialog.show();

        Button cancelBtn = dialogView.findViewById(R.id.btn_cancel);
        Button okBtn = dialogView.findViewById(R.id.btn_ok);

        // Confirming closes every activity pushed on ActivityStack, this one included, without
        // setting a result.
        okBtn.setOnClickListener(new SingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
                ActivityStack.finishAll();
            }
        });


        // Cancel only dismisses the dialog and stays on the page.
        cancelBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
            }
        });
    }


    public final void showPermissionDialog (String title,String index){
        // This local dialog shares its name with the exitDialog field but is a separate object;
        // the field is left untouched.
        Dialog exitDialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_permission, null);
        exitDialog.setContentView(dialogView);
        exitDialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(exitDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView rule = dialogView.findViewById(R.id.tx_rule);
        TextView okBtn = dialogView.findViewById(R.id.tv_ok);

        rule.setText(title);

        // DialogOkClickListener handles the tap and receives this activity, the dialog and the
        // side index.
        okBtn.setOnClickListener(new DialogOkClickListener(this, exitDialog,index));
    }


    @SuppressLint("NewApi")
    public final void showDatePicker(final UploadimgDTO uploadimgDTO, boolean isEnd) {
        // The calendar starts at the current date. If the stored date is null or can't be parsed,
        // the exception is printed and the picker opens on today.
        Calendar calendar = Calendar.getInstance();
        try{
            if (isEnd){
                // The long-term date is not parsed; a fixed calendar date in 2099 is set instead.
                if (uploadimgDTO.getData().getLoseDate().equals("2999-12-12")){
                    calendar.set(2099,1,1);
                }else {
                    // The date is read as yyyyMMdd digits once any hyphens are removed. For
                    // example, "2030-12-31" gives year 2030, month index 11 (December) and day 31.
                    calendar.set(Integer.parseInt(uploadimgDTO.getData().getLoseDate().replace("-", "").substring(0, 4))
                            , Integer.parseInt(uploadimgDTO.getData().getLoseDate().replace("-", "").substring(4, 6)) - 1
                            , Integer.parseInt(uploadimgDTO.getData().getLoseDate().replace("-", "").substring(6, 8))); //失效日期
                }
            }else {
                // Issue dates are parsed the same way: "2019-03-05" gives year 2019, month index 2
                // and day 5.
                calendar.set(Integer.parseInt(uploadimgDTO.getData().getIssueDate().replace("-", "").substring(0, 4))
                        , Integer.parseInt(uploadimgDTO.getData().getIssueDate().replace("-", "").substring(4, 6)) - 1
                        , Integer.parseInt(uploadimgDTO.getData().getIssueDate().replace("-", "").substring(6, 8)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // DatePickListener receives this activity and the isEnd flag, and ListenerDispatcher
        // receives this activity.
        TimePickerBuilder pvTime = new TimePickerBuilder(activity, new DatePickListener(this,isEnd),new ListenerDispatcher(this));
        // Only the year, month and day columns are enabled. The picker starts on the calendar
        // prepared above, runs as a dialog and is attached to the activity's content view.
        TimePickerHelper.showTimePicker(TimePickerConfig.applyConfig(TimePickerTitleConfig.applyConfig(TimePickerTypeConfig.configureTimePicker(pvTime, new boolean[]{true, true, true, false, false, false}, "取消", "确定",isEnd), 18, "日期选择", false, false), 2.5f, 3, calendar).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(true), (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));
    }
}
