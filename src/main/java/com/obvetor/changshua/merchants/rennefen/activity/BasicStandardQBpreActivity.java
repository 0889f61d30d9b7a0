/*
 * Collects the first page of a standard merchant registration: store photos, the business license
 * with its OCR fields, merchant type, license dates, registered capital, business scope, region
 * and address. A photo tap records its slot in pickTarget and shows a permission dialog. A result
 * with code 111 then brings a file path, which onActivityResult uploads through the presenter with
 * a per-slot number. The upload response reaches showResult under code 1 and is routed by that
 * same pickTarget. Scope and area responses also arrive in showResult and open picker dialogs.
 * btn_next validates the page and forwards every field, including the legal and settlement values
 * that the next page returns, to BasicStandardQBLegalActivity.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.annotation.SuppressLint;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import api.MerchantApi;

import mvp.BasePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.CallbackDispatcher;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AreaQBBean;
import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.BasicQBpreRegionCallback;
import app.dialog.BasicStandardDismissClick;
import app.dialog.DatePickListener;
import app.dialog.DialogClickListener;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DismissResetClickListener;
import app.dialog.PickerOptionListener;
import app.dialog.QBPreRegionSelectListener;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.ViewUtils;

import app.lifecycle.ActivityRegistry;
import app.lifecycle.ActivityStack;

import app.picker.AreaQBPickerDialog;
import app.picker.ScopeDialog;

import app.presenter3.AddressSubscriber;
import app.presenter3.QBMerchantPresenter;

import app.util.ClickDebounce;
import app.util.FormatUtils;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import view.ErrorResultView;

/**
 * Acts as the view for QBMerchantPresenter. Presenter results come in through showResult, errors
 * through onError, and the waiting dialog through showToast and hideLoading.
 */
public class BasicStandardQBpreActivity extends BaseActivity implements ErrorResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Read from the typeJump extra in initView, defaulting to 0, and passed unchanged to the next
     * page under the same key.
     */
    public int jumpType;

    @BindView(R.id.edt_name)
    public EditText edt_name;
    @BindView(R.id.edt_card_num)
    public EditText edt_card_num;
    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;
    @BindView(R.id.img_door_head)
    public ImageView img_door_head;
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    /**
     * A new dialog is built on every left title-bar tap, so this field holds only the most recent
     * one.
     */
    public Dialog backConfirmDialog;
    /**
     * Option list for the merchant-type picker; it is cleared and refilled with two entries on
     * every rl_choose tap, so repeated taps do not stack duplicates.
     */
    public ArrayList<String> merchantTypes = new ArrayList<>();
    /**
     * Rebuilt from scratch on every rl_choose tap rather than reused.
     */
    public OptionsPickerView merchantTypePicker;
    @BindView(R.id.tv_choose_mch)
    public TextView tv_choose_mch;
    @BindView(R.id.iv_businessLicense)
    public ImageView iv_businessLicense;
    @BindView(R.id.edt_card_time)
    public TextView edt_card_time;
    @BindView(R.id.edt_card_time_end)
    public TextView edt_card_time_end;
    @BindView(R.id.edt_ziben)
    public EditText edt_ziben;
    @BindView(R.id.tv_fanwei)
    public TextView tv_fanwei;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;
    /**
     * Created on the first successful scope response and reused afterwards; later responses only
     * hand their list to updateScopes.
     */
    public ScopeDialog scopePicker;
    /**
     * Replaced on every successful area response; the previous dialog is dismissed first, so at
     * most one area dialog is tracked.
     */
    public AreaQBPickerDialog areaPicker;
    /**
     * Assigned from every successful upload response before the switch on pickTarget, so
     * store-photo uploads also replace it and showDatePicker reads whichever upload answered last.
     * It stays null until the first upload succeeds.
     */
    public BusinessLicenseBean.DataDTO businessLicenseData;
    /**
     * Starts empty, but initView overwrites it with the sn extra, which is null when the extra is
     * absent.
     */
    public String serialNumber="";
    /**
     * Forwarded to the next page under operNo; this class itself only gives it the initial empty
     * value.
     */
    public String operNo = "";
    /**
     * Tracks the image slot for the current pick. A photo tap sets it, and it is then read twice:
     * in onActivityResult to choose the upload number, and in showResult code 1 to route the
     * response. Another photo tap before the response arrives changes the slot where that response
     * lands.
     */
    public int pickTarget= TARGET_NONE;
    /**
     * TARGET_NONE matches no case in either switch on pickTarget, so a file or upload result that
     * arrives before any photo tap is ignored.
     */
    private static final int TARGET_NONE = 0;
    private static final int TARGET_LICENSE=1;
    private static final int TARGET_FRONT = 2;
    private static final int TARGET_CASH = 3;
    private static final int TARGET_INDOOR = 4;
    private LocalMedia imageLicense = new LocalMedia();
    public String licensePhotoUrl;    //营业执照上传url

    public String licensePhotoId;     //回传后的id
    public String storeFrontId = "";  //照片 门口id
    public String storeCashdeskId = "";      //收银台id
    public String storeIndoorId = "";      //室内照片id
    public String storeFrontUrl = "";         //上传后的Url
    public String storeCashdeskUrl = "";     //上传后的Url
    public String storeIndoorUrl = "";     //上传后的Url
    public String licenseName;      //营业执照名称
    public String licenseNo;        //营业执照编号
    public String licenceStartDate; //执照开始时间
    public String licenceEndDate;   //执照结束时间
    public String licenseBusAmt;    //注册资本
    /**
     * btn_next requires both mcc and mccName to be non-empty.
     */
    public String mcc;
    public String mccName;
    public String busAddr;         //详细地址
    /**
     * Of the region fields, btn_next checks only busProvinceId; the names and the city and county
     * values are forwarded as they are.
     */
    public String busProvinceName;
    public String busProvinceId;
    public String busCityName,busCityId,busCountyName,busCountyId;     //城市信息
    /**
     * btn_next rejects the initial 0, so a type must be assigned before the page can advance.
     */
    public int merchantType=0; //商户类型
    /**
     * No view on this page edits the legal and settlement fields below. They start null, with
     * settleAcctType 0 and settleBankName empty, and are filled only from the Intent the next page
     * returns. The next btn_next press then sends them forward again.
     */
    public String legalIdcardFrontId;   //身份证正面照id
    public String legalIdcardFrontUrl;//身份证正面照url
    public String legalIdcardBackId ;  //身份证反面照id
    public String legalIdcardBackUrl; //身份证反面照url
    public String legalIdcardName; //姓名
    public String legalIdcardNo;   //身份证号
    public String legalIdcardStartDate;  //有效期开始时间
    public String legalIdcardEndDate;   //有效期结束时间

    public int settleAcctType = 0; //账户类型
    public String settleAuthorizedId ; //授权书id

    public String settleAuthorizedUrl; //授权书url

    public String settleCardNo; //卡号
    public String settleBankName = "";  //开户行信息
    public String settleCardPhotoId ;    //结算卡正面照id

    public String settleCardPhotoUrl;   //结算卡正面照url

    public String settleCardType;  //银行卡类型
    public String settleIdcardBackId ; //身份证反面id

    public String settleIdcardBackUrl; //身份证反面url
    public String settleIdcardEndDate; //持卡人有效期结束时间
    public String settleIdcardFrontId;

    public String settleIdcardFrontUrl;

    public String settleIdcardName;   //持卡人姓名
    public String settleIdcardNo;      //持卡人身份证号
    public String settleIdcardStartDate;  //持卡人有效期开始时间
    public String settlePhone;        //持卡人手机号

    @Override
    public int getLayoutId() {
        return R.layout.activity_biaozhun_info;
    }

    /**
     * Every cast of presenter to QBMerchantPresenter in this class relies on this factory
     * returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return new QBMerchantPresenter();
    }

    /**
     * Closes the waiting dialog that showToast opens.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog(); //隐藏加载框
    }

    /**
     * Errors are shown as a short toast, unlike showToast below, which drives the waiting dialog.
     */
    @Override
    public void onError(String strMsg) {
        ShortToast.showToast(activity, strMsg);
    }

    /**
     * Opens the waiting dialog with strMsg as its text instead of a toast; hideLoading closes it.
     */
    @Override
    public void showToast(String strMsg) {
        showWaitingDialog(strMsg);

    }

    /**
     * Dispatches presenter responses by code, each parsed into its own bean type. Every branch
     * proceeds only when the bean's code field is 1 and otherwise toasts the server message. Codes
     * other than 1, 2 and 3 are ignored.
     */
    @Override
    public void showResult(int code, String strJson) {
        switch (code) {
            case 2: //经营范围
                ScopeQBBean scopeQBBean = JSON.parseObject(strJson, ScopeQBBean.class);
                // This branch parses ScopeQBBean; rl_fanwei passes the same 2 to loadScope.
                if (scopeQBBean.getCode() == 1) {
                    List<ScopeQBBean.DataDTO> scopeData = scopeQBBean.getData();
                    // Only the first response creates and shows the dialog. Later responses pass
                    // the new list to the existing dialog through updateScopes, and this code does
                    // not call show again.
                    if (scopePicker != null){
                        scopePicker.updateScopes(scopeData);
                    }else {
                        scopePicker = new ScopeDialog(BasicStandardQBpreActivity.this, "请选择经营范围", scopeData);
                        scopePicker.setOnBtnOnClickListener(new BasicQBpreRegionCallback(BasicStandardQBpreActivity.this));
                        scopePicker.dialog.show();
                    }
                } else {
                    ShortToast.showToast(activity, scopeQBBean.getMessage());
                }



                break;
            case 3: //获取区域信息 弹窗
                AreaQBBean areaBean = JSON.parseObject(strJson, AreaQBBean.class);
                if (areaBean.getCode() == 1) {
                    // An empty list returns before the old picker is touched, so an existing area
                    // dialog is left as it was.
                    if (areaBean.getData().size() == 0) {
                        ShortToast.showToast(activity, "获取地区失败");
                        return;
                    }
                    List<AreaQBBean.DataDTO> data = areaBean.getData();

                    // 先关闭已存在的对话框（如果有）
                    if (areaPicker != null) {
                        // Dismissing before clearing the reference keeps the old dialog from
                        // staying on screen with nothing left to close it.
                        areaPicker.dialog.dismiss();
                        areaPicker = null;
                    }
                    areaPicker = new AreaQBPickerDialog(BasicStandardQBpreActivity.this, "所在地区", data);
                    areaPicker.setOnBtnOnClickListener(new QBPreRegionSelectListener(BasicStandardQBpreActivity.this));
                    areaPicker.dialog.show();



                } else {
                    ShortToast.showToast(activity, areaBean.getMessage());
                }
                break;


            case 1: //识别营业执照 上传图片
                // Code 1 carries every upload result, not only the license; the shared response
                // type holds the resource id, image URL and OCR data.
                BusinessLicenseBean businessLicenseBean = JSON.parseObject(strJson, BusinessLicenseBean.class);
                if (businessLicenseBean.getCode() == 1) {
                    businessLicenseData = businessLicenseBean.getData();
                    // Routes by the slot that is current when the response arrives. TARGET_NONE
                    // matches no case, so the data is stored but no field or image changes.
                    switch (pickTarget) {
                        case TARGET_LICENSE: //营业执照
                            licensePhotoUrl = businessLicenseData.getImgUrl();
                            licensePhotoId = businessLicenseData.getResourceId();
                            // The OCR name and code go both into fields and into the edit texts.
                            // btn_next rereads the edit texts, so corrections the user types take
                            // precedence.
                            licenseName = businessLicenseData.getBusLicenseOcrDiscernVO().getDwmc();
                            licenseNo = businessLicenseData.getBusLicenseOcrDiscernVO().getShxydm();
                            Glide.with(this).load(licensePhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_businessLicense);
                            edt_name.setText(licenseName);
                            edt_card_num.setText(licenseNo);
                            // The OCR address goes only into the edit text; busAddr is read from
                            // it when btn_next is pressed.
                            edt_detailed_address.setText(businessLicenseData.getBusLicenseOcrDiscernVO().getDz());
                            try {
                                // An empty or invalid establishment date clears the start date,
                                // and btn_next then rejects the page until a date is picked.
                                if (!TextUtils.isEmpty(businessLicenseData.getBusLicenseOcrDiscernVO().getClrq()) && FormatUtils.isValidChineseDate(businessLicenseData.getBusLicenseOcrDiscernVO().getClrq())) {
                                    licenceStartDate = FormatUtils.parseChineseDate(businessLicenseData.getBusLicenseOcrDiscernVO().getClrq());
                                    edt_card_time.setText(licenceStartDate);
                                } else {
                                    licenceStartDate = "";
                                    edt_card_time.setText(licenceStartDate);
                                }
                                // An empty or invalid validity date becomes 长期 instead of an empty
                                // value, so the end-date check in btn_next passes after a
                                // recognized license.
                                if (!businessLicenseData.getBusLicenseOcrDiscernVO().getYxq().equals("") && FormatUtils.isValidChineseDate(businessLicenseData.getBusLicenseOcrDiscernVO().getYxq())) {
                                    licenceEndDate = FormatUtils.parseChineseDate(businessLicenseData.getBusLicenseOcrDiscernVO().getYxq());
                                    edt_card_time_end.setText(licenceEndDate);
                                } else {
                                    licenceEndDate = "长期";
                                    edt_card_time_end.setText(licenceEndDate);
                                }
                            } catch (ParseException e) {
                                // A ParseException skips the rest of the date handling, so the end
                                // date can keep its previous value.
                                e.printStackTrace();
                            }

                            break;
                        case TARGET_FRONT: //门头照
                            storeFrontId = businessLicenseData.getResourceId();
                            storeFrontUrl = businessLicenseData.getImgUrl();
                            Glide.with(this).load(storeFrontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
                            break;
                        case TARGET_CASH: //收银台照片
                            storeCashdeskId = businessLicenseData.getResourceId();
                            storeCashdeskUrl = businessLicenseData.getImgUrl();
                            Glide.with(this).load(storeCashdeskUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
                            break;
                        case TARGET_INDOOR: //室内照片
                            storeIndoorId = businessLicenseData.getResourceId();
                            storeIndoorUrl = businessLicenseData.getImgUrl();
                            Glide.with(this).load(storeIndoorUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
                            break;
                    }
                } else {
                    ShortToast.showToast(activity, businessLicenseBean.getMessage());
                }
                break;
        }

    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);

        // Registers this activity with both ActivityStack and ActivityRegistry before the intent
        // extras are read.
        ActivityStack.push(this);
        ActivityRegistry.push(this);
        jumpType =getIntent().getIntExtra("typeJump",0);
        // getStringExtra returns null when sn is missing, replacing the initial empty string.
        serialNumber = getIntent().getStringExtra("sn");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        // The back arrow does not finish the page directly. It opens a non-cancelable confirm
        // dialog, so the only ways out are its two buttons, and each button's listener is given
        // this activity.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                backConfirmDialog = new Dialog(BasicStandardQBpreActivity.this, R.style.DialogTheme);
                View view = View.inflate(BasicStandardQBpreActivity.this, R.layout.dialog_basic, null);
                backConfirmDialog.setContentView(view);
                backConfirmDialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(backConfirmDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                backConfirmDialog.show();
                Button btn_off = view.findViewById(R.id.btn_cancel);
                Button btn_ok = view.findViewById(R.id.btn_ok);
                btn_ok.setOnClickListener(new DismissResetClickListener(BasicStandardQBpreActivity.this));
                btn_off.setOnClickListener(new BasicStandardDismissClick(BasicStandardQBpreActivity.this));

            }

            @Override
            public void rightClick() {
            }
        });

    }

    /**
     * One handler serves every clickable view. Taps that ClickDebounce reports as quick repeats
     * are dropped before any branch runs, so a fast double tap opens one dialog or issues one
     * request.
     */
    @OnClick({R.id.edt_card_time,R.id.edt_card_time_end,R.id.img_door_head, R.id.img_indoor_setting, R.id.img_cashier_desk, R.id.iv_businessLicense,
            R.id.rl_choose, R.id.img_demo, R.id.rl_fanwei, R.id.btn_next,R.id.rl_address})
    public void onClick(View view) {
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_address:
                //选择地区请求接口 回调
                QBMerchantPresenter qbPresenter = (QBMerchantPresenter) presenter;
                // Fetches the area list straight from MerchantApi rather than through a presenter
                // method, composes it with RxSchedulersHelper.io_main(), and subscribes an
                // AddressSubscriber built on the presenter.
                MerchantApi.getAreaList().compose(RxSchedulersHelper.io_main()).subscribe(new AddressSubscriber(qbPresenter));
                break;

            case R.id.btn_next:
                //校验后跳转下一个activity
                licenseName = edt_name.getText().toString();
                // The edit texts are read into fields first, so both the checks and the forwarded
                // extras use what is on screen now rather than the OCR values.
                licenseNo=edt_card_num.getText().toString();
                licenseBusAmt=edt_ziben.getText().toString();
                busAddr=edt_detailed_address.getText().toString();
                // Checks run in a fixed order, and the first failure shows its toast and returns,
                // so each press reports one problem. For example, with no door photo and no
                // license only 请上传门头照 appears. The cashier-desk photo is not among the checks.
                if (TextUtils.isEmpty(storeFrontId)) {
                    ShortToast.showToast(activity, "请上传门头照");
                    return;
                } else if (TextUtils.isEmpty(storeIndoorId)) {
                    ShortToast.showToast(activity, "请上传环境照");
                    return;
                } else if (TextUtils.isEmpty(licensePhotoUrl) || TextUtils.isEmpty(licensePhotoId)) {
                    ShortToast.showToast(activity, "请上传营业执照");
                    return;
                } else if (merchantType == 0) {
                    ShortToast.showToast(activity, "请选择标准商户类型");
                    return;
                } else if (TextUtils.isEmpty(licenseName)) {
                    ShortToast.showToast(activity, "请输入营业执照名称");
                    return;
                } else if (TextUtils.isEmpty(licenseNo)) {
                    ShortToast.showToast(activity, "请输入营业执照编号");
                    return;
                } else if (TextUtils.isEmpty(licenceStartDate)) {
                    ShortToast.showToast(activity, "请选择开始日期");
                    return;
                } else if (TextUtils.isEmpty(licenceEndDate)) {
                    ShortToast.showToast(activity, "请选择开始日期");
                    return;
                } else if (TextUtils.isEmpty(licenseBusAmt)) {
                    ShortToast.showToast(activity, "请填写注册资本");
                    return;
                } else if (TextUtils.isEmpty(mcc) || TextUtils.isEmpty(mccName)) {
                    ShortToast.showToast(activity, "请选择经营范围");
                    return;
                } else if (TextUtils.isEmpty(busProvinceId) ) {
                    ShortToast.showToast(activity, "请选择省市区");
                    return;
                } else if (TextUtils.isEmpty(busAddr)) {
                    ShortToast.showToast(activity, "请输入详细地址");
                    return;
                }


                // Every page-one field goes into the extras along with the legal and settlement
                // fields. On the first press the legal and settlement fields are still null; later
                // they hold what the next page returned.
                IntentBuilder intentBuilder = IntentBuilder.with(this);
                intentBuilder.getExtras().putInt("typeJump", jumpType);
                intentBuilder.getExtras().putString("sn", serialNumber);
                intentBuilder.getExtras().putString("operNo", operNo);
                intentBuilder.getExtras().putString("storeFrontId", storeFrontId);
                intentBuilder.getExtras().putString("storeIndoorId", storeIndoorId);
                intentBuilder.getExtras().putString("storeCashdeskId", storeCashdeskId);
                intentBuilder.getExtras().putString("storeFrontUrl", storeFrontUrl);
                intentBuilder.getExtras().putString("storeIndoorUrl", storeIndoorUrl);
                intentBuilder.getExtras().putString("storeCashdeskUrl", storeCashdeskUrl);
                intentBuilder.getExtras().putString("licensePhotoUrl", licensePhotoUrl);
                intentBuilder.getExtras().putString("licensePhotoId", licensePhotoId);
                intentBuilder.getExtras().putInt("merchantType", merchantType);
                intentBuilder.getExtras().putString("licenseName", licenseName);
                intentBuilder.getExtras().putString("licenseNo", licenseNo);
                intentBuilder.getExtras().putString("licenceStartDate", licenceStartDate);
                intentBuilder.getExtras().putString("licenceEndDate", licenceEndDate);
                intentBuilder.getExtras().putString("licenseBusAmt", licenseBusAmt);
                intentBuilder.getExtras().putString("mccName", mccName);
                intentBuilder.getExtras().putString("mcc", mcc);
                intentBuilder.getExtras().putString("busProvinceName", busProvinceName);
                intentBuilder.getExtras().putString("busProvinceId", busProvinceId);
                intentBuilder.getExtras().putString("busCityName", busCityName);
                intentBuilder.getExtras().putString("busCityId", busCityId);
                intentBuilder.getExtras().putString("busCountyName", busCountyName);
                intentBuilder.getExtras().putString("busCountyId", busCountyId);
                intentBuilder.getExtras().putString("busAddr", busAddr);
                intentBuilder.getExtras().putString("legalIdcardFrontId", legalIdcardFrontId);
                intentBuilder.getExtras().putString("legalIdcardFrontUrl", legalIdcardFrontUrl);
                intentBuilder.getExtras().putString("legalIdcardBackId", legalIdcardBackId);
                intentBuilder.getExtras().putString("legalIdcardBackUrl", legalIdcardBackUrl);
                intentBuilder.getExtras().putString("legalIdcardName", legalIdcardName);
                intentBuilder.getExtras().putString("legalIdcardNo", legalIdcardNo);
                intentBuilder.getExtras().putString("legalIdcardStartDate", legalIdcardStartDate);
                intentBuilder.getExtras().putString("legalIdcardEndDate", legalIdcardEndDate);
                intentBuilder.getExtras().putInt("settleAcctType", settleAcctType);
                intentBuilder.getExtras().putString("settleAuthorizedId", settleAuthorizedId);
                intentBuilder.getExtras().putString("settleAuthorizedUrl", settleAuthorizedUrl);
                intentBuilder.getExtras().putString("settleCardNo", settleCardNo);
                intentBuilder.getExtras().putString("settleBankName", settleBankName);
                intentBuilder.getExtras().putString("settleCardPhotoId", settleCardPhotoId);
                intentBuilder.getExtras().putString("settleCardPhotoUrl", settleCardPhotoUrl);
                intentBuilder.getExtras().putString("settleCardType", settleCardType);
                intentBuilder.getExtras().putString("settleIdcardBackId", settleIdcardBackId);
                intentBuilder.getExtras().putString("settleIdcardBackUrl", settleIdcardBackUrl);
                intentBuilder.getExtras().putString("settleIdcardEndDate", settleIdcardEndDate);
                intentBuilder.getExtras().putString("settleIdcardFrontId", settleIdcardFrontId);
                intentBuilder.getExtras().putString("settleIdcardFrontUrl", settleIdcardFrontUrl);
                intentBuilder.getExtras().putString("settleIdcardName", settleIdcardName);
                intentBuilder.getExtras().putString("settleIdcardNo", settleIdcardNo);
                intentBuilder.getExtras().putString("settleIdcardStartDate", settleIdcardStartDate);
                intentBuilder.getExtras().putString("settlePhone", settlePhone);
                intentBuilder.targetClass = BasicStandardQBLegalActivity.class;
                // Request code 0 is the value onActivityResult matches when the next page comes
                // back.
                intentBuilder.requestCode = 0;
                intentBuilder.start();
                break;
            case R.id.img_indoor_setting:
                // All four photo taps follow the same pattern: record the slot in pickTarget, then
                // show the permission dialog with the same text and the same warn value "4".
                pickTarget = TARGET_INDOOR; //跳转到选择
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;

            case R.id.rl_fanwei: //请求 选择经营范围
                ((QBMerchantPresenter)presenter).loadScope(2,"");
                break;
            case R.id.img_door_head:
                pickTarget = TARGET_FRONT; //跳转到选择
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            case R.id.img_cashier_desk:
                pickTarget = TARGET_CASH; //跳转到选择
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            case R.id.iv_businessLicense:
                pickTarget = TARGET_LICENSE; //跳转到选择
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            case R.id.rl_choose:
                //弹窗选择商家类型

                merchantTypes.clear();
                // A fresh picker is built on every tap. Its options are cleared beforehand and
                // refilled after the layout setup, so the list has exactly two entries when
                // setPicker runs.
                merchantTypePicker = new OptionsPickerBuilder(this, new PickerOptionListener(this))

                        .setTextColorCenter(getResources().getColor(R.color.color_333333))
                        .setLayoutRes(R.layout.pickerview_custom_options, new BasicStandardQBPreDialogLayout(BasicStandardQBpreActivity.this))
                        .build();
                Dialog dialog = merchantTypePicker.getDialog();
                // The layout changes below apply only when the picker provides a dialog.
                if (dialog != null) {
                    // Full width, wrapped height, pinned to the bottom with zero side margins, so
                    // the picker sits along the bottom edge of the screen.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    merchantTypePicker.getDialogContainerLayout().setLayoutParams(params);

                    Window dialogWindow = dialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        // 设置背景透明度（0.0到1.0，0为完全透明，1为完全不透明）
                        dialogWindow.setDimAmount(0.1f);
                    }
                }
                // Index 0 is 个体 and index 1 is 企业; the chosen index is delivered to
                // PickerOptionListener.
                merchantTypes.add("个体");
                merchantTypes.add("企业");
                merchantTypePicker.setPicker(merchantTypes);
                merchantTypePicker.show();
                break;
            case R.id.img_demo:
                // A new sample dialog is built on every tap. Because it is non-cancelable, the
                // back key and outside taps do not close it, and img_close with its
                // DialogDismissClickListener is the way out.
                Dialog demoDialog = new Dialog(BasicStandardQBpreActivity.this, R.style.DialogTheme);
                View demoView = View.inflate(BasicStandardQBpreActivity.this, R.layout.dialog_demo_qb, null);
                demoDialog.setContentView(demoView);
                demoDialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(demoDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                ImageView img_close = demoView.findViewById(R.id.img_close);
                img_close.setOnClickListener(new DialogDismissClickListener(demoDialog, 3));
                break;
            case R.id.edt_card_time: //开始时间
                // Both date fields open the same picker; the boolean selects the start or end date
                // and which OCR date seeds it.
                showDatePicker(businessLicenseData, false);
                break;
            case R.id.edt_card_time_end://结束时间
                showDatePicker(businessLicenseData, true);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            String licenseUrl = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            switch (pickTarget) {
                case TARGET_LICENSE: //营业执照
                    ((QBMerchantPresenter) presenter).uploadImage(licenseUrl, 5); //营业执照接口
                    break;
                case TARGET_FRONT: //门头照
                    ((QBMerchantPresenter) presenter).uploadImage(licenseUrl, 4); //门口照
                    break;
                case TARGET_CASH: //收银台
                    ((QBMerchantPresenter) presenter).uploadImage(licenseUrl, 7); //收银台
                    break;
                case TARGET_INDOOR://室内照片
                    ((QBMerchantPresenter) presenter).uploadImage(licenseUrl, 6);
                    break;
            }

        }

        // The next page is opened with request code 0 and returns its data with RESULT_CANCELED.
        // The legal and settlement fields are copied back here so that the next press of btn_next
        // sends them forward again.
        if (requestCode == 0 && resultCode == RESULT_CANCELED && data != null) {
            // The returned values replace the fields wholesale. A key missing from the Intent sets
            // its string field to null and settleAcctType to 0.
            legalIdcardFrontId=data.getStringExtra("legalIdcardFrontId");
            legalIdcardFrontUrl=data.getStringExtra("legalIdcardFrontUrl");
            legalIdcardBackId = data.getStringExtra("legalIdcardBackId");
            legalIdcardBackUrl = data.getStringExtra("legalIdcardBackUrl");
            legalIdcardName = data.getStringExtra("legalIdcardName");
            legalIdcardNo = data.getStringExtra("legalIdcardNo");
            legalIdcardStartDate = data.getStringExtra("legalIdcardStartDate");
            legalIdcardEndDate = data.getStringExtra("legalIdcardEndDate");

            settleAcctType = data.getIntExtra("settleAcctType", 0);
            settleCardPhotoId = data.getStringExtra("settleCardPhotoId");
            settleCardPhotoUrl = data.getStringExtra("settleCardPhotoUrl");
            settleIdcardName = data.getStringExtra("settleIdcardName");
            settleCardNo = data.getStringExtra("settleCardNo");
            settleBankName = data.getStringExtra("settleBankName");
            settlePhone = data.getStringExtra("settlePhone");
            settleCardType = data.getStringExtra("settleCardType");
            settleAuthorizedId = data.getStringExtra("settleAuthorizedId");
            settleAuthorizedUrl = data.getStringExtra("settleAuthorizedUrl");
            settleIdcardBackId = data.getStringExtra("settleIdcardBackId");
            settleIdcardBackUrl = data.getStringExtra("settleIdcardBackUrl");
            settleIdcardEndDate = data.getStringExtra("settleIdcardEndDate");
            settleIdcardFrontId = data.getStringExtra("settleIdcardFrontId");
            settleIdcardFrontUrl = data.getStringExtra("settleIdcardFrontUrl");
            settleIdcardNo = data.getStringExtra("settleIdcardNo");
            settleIdcardStartDate = data.getStringExtra("settleIdcardStartDate");

        }
    }
    /**
     * Shows a non-cancelable dialog with roleContent as its text. Only tv_ok leads on, and its
     * DialogClickListener receives this activity, the dialog and warn. No field keeps the dialog,
     * so the listener holds the handle needed to close it.
     */
    public final void showPermissionDialog(String roleContent, String warn) {
        Dialog dialog = new Dialog(BasicStandardQBpreActivity.this, R.style.DialogTheme);
        View view = View.inflate(BasicStandardQBpreActivity.this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tx_rule.setText(roleContent);
        tv_ok.setOnClickListener(new DialogClickListener(this, dialog, warn));
    }


    @SuppressLint("NewApi")
    public final void showDatePicker(BusinessLicenseBean.DataDTO licenseBusAmt, boolean isEnd) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (isEnd) { //结束日期
                if (!licenseBusAmt.getBusLicenseOcrDiscernVO().getYxq().equals("") && FormatUtils.isValidChineseDate(licenseBusAmt.getBusLicenseOcrDiscernVO().getYxq())) {
                    int endYear = Integer.parseInt(FormatUtils.parseChineseDate(licenseBusAmt.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(0, 4));
                    int endMonth = Integer.parseInt(FormatUtils.parseChineseDate(licenseBusAmt.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(4, 6)) - 1;
                    int endDay = Integer.parseInt(FormatUtils.parseChineseDate(licenseBusAmt.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(6, 8));
                    calendar.set(endYear, endMonth, endDay); //结束时间
                } else {
                    calendar.set(2099, 0, 1);
                }
            } else {
                if (!TextUtils.isEmpty(licenseBusAmt.getBusLicenseOcrDiscernVO().getClrq()) && FormatUtils.isValidChineseDate(licenseBusAmt.getBusLicenseOcrDiscernVO().getClrq())) {
                    int startYear = Integer.parseInt(FormatUtils.parseChineseDate(licenseBusAmt.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(0, 4));
                    int startMonth = Integer.parseInt(FormatUtils.parseChineseDate(licenseBusAmt.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(4, 6)) - 1;
                    int startDay = Integer.parseInt(FormatUtils.parseChineseDate(licenseBusAmt.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(6, 8));
                    calendar.set(startYear, startMonth, startDay); //开始日期
                } else {
                    // Sets the calendar to its own current date, leaving the time fields as they
                    // are.
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }
            }
        } catch (Exception e) {
            // Any exception is caught here, including the one thrown when no upload has succeeded
            // and the parameter is null. The calendar then keeps whatever it already holds, the
            // current time at the least.
            e.printStackTrace();
        }

        // DatePickListener gets isEnd along with this activity, the same flag that chose the seed
        // date.
        TimePickerBuilder builder = new TimePickerBuilder(activity, new DatePickListener(this, isEnd), new CallbackDispatcher(BasicStandardQBpreActivity.this));
        // The boolean array turns on the year, month and day wheels and turns off hour, minute and
        // second; isEnd is also passed to the type config.
        TimePickerBuilder builtTimeBuilder = TimePickerTypeConfig.configureTimePicker(builder, new boolean[]{true, true, true, false, false, false}, "取消", "确定", isEnd);


        builtTimeBuilder = TimePickerTitleConfig.applyConfig(builtTimeBuilder, 18, "日期选择", false, false);
        builtTimeBuilder = TimePickerConfig.applyConfig(builtTimeBuilder, 2.5f, Gravity.LEFT, calendar);

        // Labels are given for all six wheels, though only the first three are enabled. Labels sit
        // beside each item rather than in the centre, and the picker runs as a dialog.
        builtTimeBuilder = builtTimeBuilder.setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true);
        // The picker is attached to the activity's content view.
        TimePickerHelper.showTimePicker(builtTimeBuilder, (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));

    }

}
