/*
 * Collects and submits a merchant upgrade form: business license, store photos, registered
 * capital, address, business scope and, for non-legal-person settlement, the legal person's ID
 * card images and an authorization photo. A photo tap records the waiting slot in pendingImageType
 * and opens a permission prompt. The picked file returns through onActivityResult and is handed to
 * BankCardPresenter. The reply re-enters through showResult, where the request id chooses the
 * parser and pendingImageType chooses which fields and ImageView to fill. License OCR prefills
 * name, number, address and validity dates, which the date pickers reuse. The confirm button
 * validates the collected fields in a fixed order and posts them as one JSON body.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import api.MerchantApi;
import api.ObjectResponseConverter;
import api.PostRequestAdapter;

import app.dialog.DialogClickListener;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextFocusClickListener;
import app.dialog.IdCardClickListener;
import app.dialog.MerchantUpgradeAreaCallback;
import app.dialog.MerchantUpgradeLongTermListener;
import app.dialog.MerchantUpgradeTimeListener;
import app.dialog.TextAppendUtil;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.UpgradeDialogClickListener;
import app.dialog.MerchantUpgradeQBDateClickListener;
import app.dialog.ViewUtils;
import app.dialog.WindowHelper;
import app.picker.ScopeDialog;
import app.presenter3.BankCardPresenter;
import app.presenter3.BankCardObserver;
import app.presenter3.BankCardDetailObserver;
import com.obvetor.changshua.merchants.model.ResponseData;
import app.request.PostRequest;
import app.util.ClickDebounce;
import app.util.EventTracker;
import app.util.FormatUtils;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.UriUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import io.reactivex.Observable;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the ErrorResultView for BankCardPresenter: successful replies arrive through
 * showResult, failures through onError, and busy state through showToast and hideLoading.
 */
public class MerchantUpgradeQBActivity extends BaseActivity implements ErrorResultView {
    /**
     * The value pendingImageType holds while no photo slot is waiting for a result.
     */
    public static final int DEFAULT_TYPE = 0;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    public String companyName;
    public String companyAddress;
    public String registeredCapital;
    public String businessScope;
    public IWXAPI wxApi;
    public String authorCertificateId;
    public String authorCertificateUrl;
    public String legalBackId;
    public String legalExpireDate;
    public String legalFrontId;
    public String legalName;
    public String legalBackUrl;
    public String legalNo;
    public String legalStartDate;
    public String legalFrontUrl;
    /**
     * Set only when the authorization template dialog opens, from a capture of its template image;
     * it stays null until then.
     */
    public Bitmap authorizationBitmap = null;
    /**
     * merchantNo comes from the dmCode intent extra. operatorNo is sent as operNo, but no method
     * here assigns it, so it keeps whatever value is stored from outside.
     */
    public String merchantNo;
    public String operatorNo;
    public String title;
    /**
     * Must be set before the picker result returns, because onActivityResult and showResult both
     * read it to route the upload. It is never reset, so any later result is routed by the last
     * tapped slot.
     */
    public int pendingImageType = DEFAULT_TYPE; // 0-未设置, 1-营业执照, 2-门头照, 3-收银台, 4-室内环境, 5-法人 正面, 6-法人 反面, 7-委托收款授权照片
    /**
     * Date labels of the ID-back confirmation dialog, kept as fields so they stay reachable after
     * showResult returns while that dialog is still open.
     */
    public TextView startTimeView;
    public TextView endTimeView;

    @BindView(R.id.edt_name)
    public EditText edt_name;
    @BindView(R.id.edt_card_num)
    public EditText edt_card_num;
    @BindView(R.id.edt_card_time)
    public TextView edt_card_time;
    @BindView(R.id.edt_card_time_end)
    public TextView edt_card_time_end;
    @BindView(R.id.tv_fanwei)
    public TextView tv_fanwei;
    @BindView(R.id.edt_ziben)
    public EditText edt_ziben;
    @BindView(R.id.tv_1)
    public TextView tv_1;
    @BindView(R.id.tv_commissary)
    public TextView tv_commissary;
    @BindView(R.id.tv_2)
    public TextView tv_2;
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;
    @BindView(R.id.img_door_head)
    public ImageView img_door_head;
    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    @BindView(R.id.iv_front_id_card)
    public ImageView iv_front_id_card;
    @BindView(R.id.iv_reverse_id_card)
    public ImageView iv_reverse_id_card;
    @BindView(R.id.iv_accredit)
    public ImageView iv_accredit;
    @BindView(R.id.ly_Legal_no)
    public LinearLayout ly_Legal_no;
    @BindView(R.id.rg_1)
    public RadioGroup rg_1;
    @BindView(R.id.rbLegal)
    public RadioButton rbLegal;
    @BindView(R.id.rbLegal_no)
    public RadioButton rbLegal_no;
    @BindView(R.id.card_num)
    public TextView card_num;
    @BindView(R.id.card_time)
    public TextView card_time;
    @BindView(R.id.edt_name_faren)
    public TextView edt_name_faren;
    /**
     * Created on the first successful scope reply and reused for every later one.
     */
    public ScopeDialog scopeDialog;
    public String commissaryName;
    /**
     * Starts at 0, which initView relies on to show the commissary hint. It also decides whether
     * submit validates and sends the legal-person fields.
     */
    public int settleAcctType = 0;//0-法人结算，1-非法人结算
    @BindView(R.id.iv_businessLicense)
    public ImageView iv_businessLicense;
    /**
     * Replaced by every successful requestId 1 reply, whichever slot was uploaded, and read by
     * showLicenseDatePicker to seed its calendar; null before the first such reply.
     */
    public BusinessLicenseBean.DataDTO businessLicenseData;
    /**
     * licenseImageUrl and licenseResourceId are both required at submit. licenseName and
     * licenseNumber are prefilled from OCR but read again from the EditTexts when the user
     * confirms.
     */
    public String licenseImageUrl;
    public String licenseResourceId;
    public String licenseName;
    public String licenseNumber;

    /**
     * Each holds a string from FormatUtils.parseChineseDate or an empty start date when OCR gave
     * nothing usable; the end date may instead hold the long-term label.
     */
    public String licenseStartDate;
    public String licenseEndDate;

    @OnClick({R.id.iv_businessLicense, R.id.img_demo, R.id.img_door_head, R.id.iv_front_id_card, R.id.edt_card_time, R.id.edt_card_time_end, R.id.img_cashier_desk,
            R.id.img_indoor_setting, R.id.iv_reverse_id_card, R.id.iv_accredit, R.id.rl_fanwei, R.id.btn_next, R.id.ly_mubanDown})
    public void OnClick(View view) {
        // When ClickDebounce reports a quick repeat, the tap is dropped before any dialog or
        // request is started.
        if (ClickDebounce.isQuickRepeat()) {
            return; // 直接返回，不执行操作
        }
        switch (view.getId()) {
            case R.id.img_demo: {//看看文案示例
                // Sample-photo dialog; it is not cancelable, so back and outside taps leave it
                // open, and the close image wired below dismisses it.
                Dialog dialog = new Dialog(this, R.style.DialogTheme);
                View demoView = View.inflate(this, R.layout.dialog_demo_qb, null);
                dialog.setContentView(demoView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                ImageView img_close = demoView.findViewById(R.id.img_close);
                img_close.setOnClickListener(new DialogDismissClickListener(dialog, 5));
                break;
            }
            case R.id.iv_businessLicense: {//营业执照
                // Each photo slot stores its number before the prompt opens, because the later
                // result carries no slot of its own beyond a card type.
                pendingImageType = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            }
            case R.id.img_door_head: {//门头照
                pendingImageType = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            }
            case R.id.img_cashier_desk: {//收银台照
                pendingImageType = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            }
            case R.id.img_indoor_setting: {//室内环境照
                pendingImageType = 4;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            }
            // The ID card sides pass prompt modes "1" and "2" instead of "4"; their files are
            // routed by cardType in onActivityResult, not by the pendingImageType chain.
            case R.id.iv_front_id_card: {//法人身份证正面照
                pendingImageType = 5;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            }
            case R.id.iv_reverse_id_card: {//法人身份证反面照
                pendingImageType = 6;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");
                break;
            }
            case R.id.iv_accredit: {//委托收款授权照片
                pendingImageType = 7;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            }
            // Both validity labels open the license date picker seeded from the last requestId 1
            // reply; with no reply yet it falls back to the defaults in showLicenseDatePicker.
            case R.id.edt_card_time: {//起始有效期
                // 起始有效期点击监听
                showLicenseDatePicker(businessLicenseData, false);
                break;
            }
            case R.id.edt_card_time_end: {//结束有效期
                // 结束有效期点击监听
                showLicenseDatePicker(businessLicenseData, true);
                break;
            }
            case R.id.ly_mubanDown: {//授权模板下载
                // Opens the authorization template dialog and captures its template image into
                // authorizationBitmap. The two buttons get this activity and mode 0 for cancel or
                // 1 for confirm.
                Dialog authorizationDialog = new Dialog(this, R.style.DialogTheme);
                View authorizationView = View.inflate(this, R.layout.dialog_authorizationdown_qb, null);
                authorizationDialog.setContentView(authorizationView);
                authorizationDialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(authorizationDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                ImageView img_pic = authorizationView.findViewById(R.id.img_pic);
                ImageView img_close = authorizationView.findViewById(R.id.img_close);
                Button btn_cancel = authorizationView.findViewById(R.id.btn_cancel);
                Button btn_ok = authorizationView.findViewById(R.id.btn_ok);
                img_close.setOnClickListener(new DialogDismissClickListener(authorizationDialog, 6));
                // The default display's metrics give the size bounds for the capture.
                DisplayMetrics dm = new DisplayMetrics();
                Display display = getWindowManager().getDefaultDisplay();
                display.getMetrics(dm);
                int mScreenWidth = dm.widthPixels;
                int mScreenHeight = dm.heightPixels;
                // img_pic is laid out at full screen, measured with width exactly the screen width
                // and height at most the screen height, then laid out at its measured size. On a
                // 1080 by 2340 screen that gives 1080 wide and at most 2340 tall. This gives the
                // view concrete dimensions before EventTracker.captureView reads it.
                img_pic.layout(0, 0, mScreenWidth, mScreenHeight);
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mScreenWidth, View.MeasureSpec.EXACTLY);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mScreenHeight, View.MeasureSpec.AT_MOST);
                img_pic.measure(widthMeasureSpec, heightMeasureSpec);
                img_pic.layout(0, 0, img_pic.getMeasuredWidth(), img_pic.getMeasuredHeight());
                authorizationBitmap = EventTracker.captureView(img_pic);
                btn_cancel.setOnClickListener(new UpgradeDialogClickListener(this, authorizationDialog, 0));
                btn_ok.setOnClickListener(new UpgradeDialogClickListener(this, authorizationDialog, 1));
                break;
            }
            case R.id.rl_fanwei: {//经营范围
                // Requests the business scope list with arguments 2 and an empty string. The reply
                // is observed by BankCardObserver, which is given the presenter rather than this
                // activity.
                BankCardPresenter bankCardPresenter = (BankCardPresenter) presenter;
                MerchantApi.queryBusinessScope(2, "").compose(RxSchedulersHelper.io_main()).subscribe(new BankCardObserver(bankCardPresenter));
                break;
            }
            case R.id.btn_next: {//确认
                // Reads the editable fields first, so manual edits replace the OCR values before
                // validation and submission.
                licenseName = edt_name.getText().toString();
                licenseNumber = edt_card_num.getText().toString();
                registeredCapital = edt_ziben.getText().toString();
                companyAddress = edt_detailed_address.getText().toString();
                // Checks run in this order and stop at the first failure with a single toast. For
                // example, with a license uploaded but no store front photo, only the store-front
                // prompt appears. The cashier desk photo is not among the checks, so
                // storeCashdeskId may be sent as its empty default.
                if (TextUtils.isEmpty(licenseImageUrl) || TextUtils.isEmpty(licenseResourceId)) {
                    ShortToast.showToast(activity, "请上传营业执照");
                } else if (TextUtils.isEmpty(storeFrontId)) {
                    ShortToast.showToast(activity, "请上传门头照");
                } else if (TextUtils.isEmpty(storeIndoorId)) {
                    ShortToast.showToast(activity, "请上传环境照");
                } else if (TextUtils.isEmpty(licenseName)) {
                    ShortToast.showToast(activity, "请输入营业执照名称");
                } else if (TextUtils.isEmpty(licenseNumber)) {
                    ShortToast.showToast(activity, "请输入营业执照编号");
                } else if (TextUtils.isEmpty(licenseStartDate)) {
                    ShortToast.showToast(activity, "请选择执照开始日期");
                } else if (TextUtils.isEmpty(licenseEndDate)) {
                    ShortToast.showToast(activity, "请选择执照结束日期");
                } else if (TextUtils.isEmpty(registeredCapital)) {
                    ShortToast.showToast(activity, "请填写注册资本");
                } else if (TextUtils.isEmpty(businessScope)) {
                    ShortToast.showToast(activity, "请选择经营范围");
                } else if (TextUtils.isEmpty(companyName)) {
                    ShortToast.showToast(activity, "请选择经营范围");
                } else if (TextUtils.isEmpty(companyAddress)) {
                    ShortToast.showToast(activity, "请输入详细地址");
                } else if (settleAcctType == 1 && TextUtils.isEmpty(legalFrontUrl)) {
                    ShortToast.showToast(activity, "请上传法人证件人像面");
                } else if (settleAcctType == 1 && TextUtils.isEmpty(legalBackUrl)) {
                    ShortToast.showToast(activity, "请上传法人证件国徽面");
                } else if (settleAcctType == 1 && TextUtils.isEmpty(authorCertificateUrl)) {
                    ShortToast.showToast(activity, "请上传委托收款授权照片");
                } else {
                    // The body is a fastjson JSONObject: legal-person keys are added only for type
                    // 1, and every other key is always put.
                    JSONObject jsonObject = new JSONObject();
                    if (settleAcctType == 1) {
                        // These values come from the public legal* fields, which no method in this
                        // class assigns; each is put as stored, null included.
                        jsonObject.put("authorCertificateid", authorCertificateId);
                        jsonObject.put("legalBackId", legalBackId);
                        jsonObject.put("legalExpdate", legalExpireDate);
                        jsonObject.put("legalFrontId", legalFrontId);
                        jsonObject.put("legalName", legalName);
                        jsonObject.put("legalNo", legalNo);
                        jsonObject.put("legalStartDate", legalStartDate);
                    }
                    jsonObject.put("busAmt", registeredCapital);
                    jsonObject.put("busCompaddr", companyAddress);
                    jsonObject.put("compNm", companyName);
                    jsonObject.put("licenceEndDate", licenseEndDate);
                    jsonObject.put("licenceStartDate", licenseStartDate);
                    jsonObject.put("licenseCardId", licenseResourceId);
                    jsonObject.put("licenseNm", licenseName);
                    jsonObject.put("licenseNo", licenseNumber);
                    jsonObject.put("merNo", merchantNo);
                    jsonObject.put("operNo", operatorNo);
                    // settleAcctType goes out as a number, 0 or 1, matching the key set chosen
                    // above.
                    jsonObject.put("settleAcctType", settleAcctType);
                    jsonObject.put("storeCashdeskId", storeCashdeskId);
                    jsonObject.put("storeFrontId", storeFrontId);
                    jsonObject.put("storeIndoorId", storeIndoorId);
                    BankCardPresenter bankCardPresenter = (BankCardPresenter) presenter;
                    // The body is posted with the cookie header read from PrefsHelper and
                    // converted by ObjectResponseConverter. PostRequestAdapter.adaptRequest's
                    // result is cast to Observable, composed with RxSchedulersHelper.io_main, and
                    // observed by BankCardDetailObserver holding the presenter.
                    String json = jsonObject.toJSONString();
                    ((Observable) PostRequestAdapter.adaptRequest(1,
                            new PostRequest<ResponseData<Object>>("https://mapi.merchant-service.example/mapi/merchant/qb/merchant/upgrade")
                                    .upJson(json)
                                    .headers("cookie", PrefsHelper.getString("cookie"))
                                    .converter(new ObjectResponseConverter())))
                            .compose(RxSchedulersHelper.io_main()).subscribe(new BankCardDetailObserver(bankCardPresenter));
                }
                break;
            }
        }
    }

    @Override
    public void initView() {
        // Styles the status bar and title bar, then reads the intent extras: commissary for the
        // hint text, dmCode for the merchant number and title for the bar title.
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        commissaryName = getIntent().getStringExtra("commissary");
        merchantNo = getIntent().getStringExtra("dmCode");
        title = getIntent().getStringExtra("title");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle(title);
        // The left title action closes the screen; the right action does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // 为RadioGroup设置选中监听
        rg_1.setOnCheckedChangeListener(new LegalTypeListener());//法人类型

        // With the initial value 0, this shows the legal-settlement hint at start, the same state
        // the rbLegal branch of LegalTypeListener sets. The screen therefore matches a
        // legal-person choice before any radio click.
        if (settleAcctType == 0) {
            tv_1.setVisibility(View.VISIBLE);
            tv_commissary.setVisibility(View.VISIBLE);
            tv_commissary.setText(commissaryName);
            tv_commissary.setTextColor(getResources().getColor(R.color.color_ff4741));
            tv_2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_level;
    }

    @Override
    public BasePresenter createPresenter() {
        // Every presenter use in this class casts to BankCardPresenter, so this must keep
        // returning one.
        return new BankCardPresenter();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // showToast and hideLoading both drive BaseActivity's waiting dialog: showToast shows it
        // with the message and hideLoading dismisses it.
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int requestId, String result) {
        // requestId 1 is an image reply parsed as BusinessLicenseBean, 2 a business scope list, 3
        // ID card recognition and 4 the upgrade result. Each is parsed with fastjson and treats
        // code 1 as success; any other code shows the server message.
        switch (requestId) {
            case 1: {
                BusinessLicenseBean businessLicenseBean = JSON.parseObject(result, BusinessLicenseBean.class);
                if (businessLicenseBean.getCode() == 1) {
                    businessLicenseData = businessLicenseBean.getData();
                    // pendingImageType picks the slot that receives the resource id and URL; only
                    // type 1 uses the OCR fields. Types 0, 5 and 6 set nothing here except
                    // businessLicenseData.
                    if (pendingImageType == 1) {
                        licenseImageUrl = businessLicenseData.getImgUrl();
                        licenseResourceId = businessLicenseData.getResourceId();
                        // getDwmc, getShxydm, getDz, getClrq and getYxq feed the name, number,
                        // address, start date and end date fields respectively.
                        licenseName = businessLicenseData.getBusLicenseOcrDiscernVO().getDwmc();
                        licenseNumber = businessLicenseData.getBusLicenseOcrDiscernVO().getShxydm();
                        // Glide loads each URL into its ImageView center-cropped, with every disk
                        // cache strategy enabled.
                        Glide.with(this).load(licenseImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_businessLicense);
                        edt_name.setText(licenseName);
                        edt_card_num.setText(licenseNumber);
                        edt_detailed_address.setText(businessLicenseData.getBusLicenseOcrDiscernVO().getDz());
                        // 设置日期
                        try {
                            // A start date is used only when non-empty and accepted by
                            // isValidChineseDate. Otherwise both the field and the label are
                            // cleared, so submit asks for a start date.
                            if (!TextUtils.isEmpty(businessLicenseData.getBusLicenseOcrDiscernVO().getClrq()) && FormatUtils.isValidChineseDate(businessLicenseData.getBusLicenseOcrDiscernVO().getClrq())) {
                                licenseStartDate = FormatUtils.parseChineseDate(businessLicenseData.getBusLicenseOcrDiscernVO().getClrq());
                                edt_card_time.setText(licenseStartDate);
                            } else {
                                licenseStartDate = "";
                                edt_card_time.setText("");
                            }

                            // The end date has the opposite default: an empty or invalid value
                            // becomes the long-term label, which counts as a filled end date at
                            // submit.
                            if (businessLicenseData.getBusLicenseOcrDiscernVO().getYxq().equals("") || !FormatUtils.isValidChineseDate(businessLicenseData.getBusLicenseOcrDiscernVO().getYxq())) {
                                licenseEndDate = "长期";
                                edt_card_time_end.setText(licenseEndDate);
                            } else {
                                licenseEndDate = FormatUtils.parseChineseDate(businessLicenseData.getBusLicenseOcrDiscernVO().getYxq());
                                edt_card_time_end.setText(licenseEndDate);
                            }
                        } catch (ParseException e) {
                            // A ParseException keeps the values already assigned and skips the
                            // rest of the try; nothing is shown to the user.
                            e.printStackTrace();
                        }
                    } else if (pendingImageType == 2) {
                        // Store photos keep only a resource id and URL; the ids are what submit
                        // sends.
                        storeFrontId = businessLicenseData.getResourceId();
                        storeFrontUrl = businessLicenseData.getImgUrl();
                        Glide.with(this).load(storeFrontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
                    } else if (pendingImageType == 3) {
                        storeCashdeskId = businessLicenseData.getResourceId();
                        storeCashdeskUrl = businessLicenseData.getImgUrl();
                        Glide.with(this).load(storeCashdeskUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
                    } else if (pendingImageType == 4) {
                        storeIndoorId = businessLicenseData.getResourceId();
                        storeIndoorUrl = businessLicenseData.getImgUrl();
                        Glide.with(this).load(storeIndoorUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
                    } else if (pendingImageType == 7) {
                        // The authorization URL is also what the non-legal branch of
                        // LegalTypeListener reloads into iv_accredit when the user switches back.
                        authorCertificateId = businessLicenseData.getResourceId();
                        authorCertificateUrl = businessLicenseData.getImgUrl();
                        Glide.with(this).load(authorCertificateUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_accredit);
                    }
                } else {
                    ShortToast.showToast(activity, businessLicenseBean.getMessage());
                }
                break;
            }
            case 2: {
                ScopeQBBean bean = JSON.parseObject(result, ScopeQBBean.class);
                if (bean.getCode() == 1) {

                    List<ScopeQBBean.DataDTO> data = bean.getData();
                    // Later scope replies go to updateScopes on the existing dialog; show() is
                    // called here only when the dialog is first created.
                    if (scopeDialog != null) {
                        scopeDialog.updateScopes(data);
                    } else {
                        // 首次创建弹窗
                        scopeDialog = new ScopeDialog(this, "请选择经营范围", data);
                        // MerchantUpgradeAreaCallback receives this activity. Submit requires
                        // businessScope and companyName to be non-empty, and no method in this
                        // class sets either.
                        scopeDialog.setOnBtnOnClickListener(new MerchantUpgradeAreaCallback(this));
                        scopeDialog.dialog.show();
                    }
                } else {
                    ShortToast.showToast(activity, bean.getMessage());
                }
                break;
            }
            case 3: {
                UploadimgDTO uploadimgDTO = JSON.parseObject(result, UploadimgDTO.class);
                if (uploadimgDTO.getCode() == 1) {
                    // The front side requires a recognized number; when it is empty, a toast is
                    // shown and the method returns before any dialog opens.
                    if (pendingImageType == 5) {
                        if (TextUtils.isEmpty(uploadimgDTO.getData().getNum())) {
                            ShortToast.showToast(activity, "获取身份证号失败!");
                            return;
                        }
                        // show() runs before the window is configured, because an AlertDialog
                        // installs its own content when first shown. Configuring afterwards lets
                        // the custom layout replace it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            WindowHelper.configure(window, R.layout.dialog_checkinfomation_idcard, Gravity.CENTER, R.style.CameraDialog, 0);
                            // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditTexts inside this
                            // AlertDialog bring up the soft keyboard.
                            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            WindowManager.LayoutParams lp = window.getAttributes();
                            // Dialog width is 92 percent of the screen width, truncated; a
                            // 1080-pixel screen gives 993.
                            lp.width = (int) (UriUtils.getScreenWidth(this)* 0.92f);
                            lp.gravity = Gravity.CENTER;
                            window.setAttributes(lp);
                            Button btn_cancel = window.findViewById(R.id.btn_cancel);
                            EditText name = window.findViewById(R.id.name);
                            EditText number = window.findViewById(R.id.number);
                            ImageView image_update = window.findViewById(R.id.image_update);
                            ImageView image_update_1 = window.findViewById(R.id.image_update_1);
                            Button btn_ok = window.findViewById(R.id.btn_ok);
                            name.setText(uploadimgDTO.getData().getName());
                            // The number arrives Base64-encoded and is decoded with the platform
                            // default charset for display. IdCardClickListener later gets both
                            // editable fields and the original DTO.
                            number.setText(new String(Base64.decode(uploadimgDTO.getData().getNum(), Base64.DEFAULT)));
                            btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog, 8));
                            // The two edit icons pass ids 8 and 9 to EditTextFocusClickListener,
                            // each with the field it targets.
                            image_update.setOnClickListener(new EditTextFocusClickListener(name, 8));
                            image_update_1.setOnClickListener(new EditTextFocusClickListener(number, 9));
                            btn_ok.setOnClickListener(new IdCardClickListener(this, name, number, uploadimgDTO, dialog));
                        }

                    } else if (pendingImageType == 6) {
                        // The back side builds the same kind of dialog, with a layout holding the
                        // validity dates instead of name and number.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            WindowHelper.configure(window, R.layout.dialog_checkinfomation_idcard2, Gravity.CENTER, R.style.CameraDialog, 0);
                            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            WindowManager.LayoutParams lp = window.getAttributes();
                            lp.width = (int) (UriUtils.getScreenWidth(this)* 0.92f);
                            lp.gravity = Gravity.CENTER;
                            window.setAttributes(lp);
                            Button btn_cancel = window.findViewById(R.id.btn_cancel);
                            startTimeView = window.findViewById(R.id.sTime);
                            endTimeView = window.findViewById(R.id.eTime);
                            ImageView image_update = window.findViewById(R.id.image_update);
                            ImageView image_update_1 = window.findViewById(R.id.image_update_1);
                            Button btn_ok = window.findViewById(R.id.btn_ok);
                            String startTime = uploadimgDTO.getData().getIssueDate();
                            String endTime = uploadimgDTO.getData().getLoseDate();
                            startTimeView.setText(startTime);
                            // The value 2999-12-12 is shown as the long-term label;
                            // showIdCardDatePicker treats the same value as long-term.
                            if ("2999-12-12".equals(endTime)) {
                                endTimeView.setText("长期");
                            } else {
                                endTimeView.setText(endTime);
                            }
                            // 起始有效期点击监听
                            startTimeView.setOnClickListener(new MerchantUpgradeQBDateClickListener(this, uploadimgDTO, 0));
                            // 结束有效期点击监听
                            endTimeView.setOnClickListener(new MerchantUpgradeQBDateClickListener(this, uploadimgDTO, 1));
                            // Modes 0 and 1 belong to the start and end labels, 2 and 3 to the two
                            // edit icons; each listener gets this activity and the DTO.
                            image_update.setOnClickListener(new MerchantUpgradeQBDateClickListener(this, uploadimgDTO, 2));
                            image_update_1.setOnClickListener(new MerchantUpgradeQBDateClickListener(this, uploadimgDTO, 3));
                            btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog, 9));
                            // Confirm uses the DialogClickListener constructor that takes the DTO
                            // and dialog, not the mode-string form used in showPermissionDialog.
                            btn_ok.setOnClickListener(new DialogClickListener(this, uploadimgDTO, dialog));
                        }
                    }
                } else {
                    // A failed recognition shows only the server message; pendingImageType keeps
                    // its value.
                    ShortToast.showToast(activity, uploadimgDTO.getMessage());
                }
                break;
            }
            case 4: {
                DataModel dataModel = JSON.parseObject(result, DataModel.class);
                // On success, editMerInfosuccess is posted on the default EventBus before
                // finishing, so subscribers hear of the upgrade. Any other code keeps the form
                // open with the server message.
                if (dataModel.getCode() == 1) {
                    ShortToast.showToast(activity, "升级成功");
                    EventBus.getDefault().post(new EventMessage("editMerInfosuccess"));
                    finish();
                } else {
                    ShortToast.showToast(activity, dataModel.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 111 is handled, and it must come with an Intent holding filePath and
        // type.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int cardType = data.getIntExtra("type", 0);
            // Non-ID slots map to upload codes: 1 to 5, 2 to 4, 3 to 7, 4 to 6 and 7 to 9. Types
            // 0, 5 and 6 send nothing from this chain.
            if (pendingImageType == 1) {
                ((BankCardPresenter) presenter).queryBankCard(filePath, 5);
            } else if (pendingImageType == 2) {
                ((BankCardPresenter) presenter).queryBankCard(filePath, 4);
            } else if (pendingImageType == 3) {
                ((BankCardPresenter) presenter).queryBankCard(filePath, 7);
            } else if (pendingImageType == 4) {
                ((BankCardPresenter) presenter).queryBankCard(filePath, 6);
            } else if (pendingImageType == 7) {
                ((BankCardPresenter) presenter).queryBankCard(filePath, 9);
            }

            // Independently of the chain above, card types 11 and 1 request detail mode 0, and 12
            // and 2 request mode 2; any other type sends no detail request. If a non-ID slot is
            // pending and an ID card type returns, both chains fire.
            if (cardType == 11) {
                ((BankCardPresenter) presenter).queryBankCardDetail(filePath, 0);
            } else if (cardType == 12) {
                ((BankCardPresenter) presenter).queryBankCardDetail(filePath, 2);
            } else if (cardType == 1) {
                ((BankCardPresenter) presenter).queryBankCardDetail(filePath, 0);
            } else if (cardType == 2) {
                ((BankCardPresenter) presenter).queryBankCardDetail(filePath, 2);
            }
        }
    }

    @Override
    public void onError(String message) {
        // Presenter failures surface only as a toast; no field or pending slot changes.
        ShortToast.showToast(activity, message);
    }


    /**
     * These start empty, so the TextUtils.isEmpty checks at submit treat a photo that was never
     * uploaded as missing. showResult overwrites each id and URL together.
     */
    public String storeFrontId = "";//门头照片ID
    public String storeCashdeskId = "";//收银台照片ID
    public String storeIndoorId = "";//室内环境照片ID
    public String storeFrontUrl = "";//门头照片Url
    public String storeCashdeskUrl = "";//收银台照片Url
    public String storeIndoorUrl = "";//室内环境照片Url

    // CheckedChanged监听器
    public class LegalTypeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Sets settleAcctType and the visible sections from the radio choice; values already
            // uploaded stay in their fields on either branch.
            switch (checkedId) {
                case R.id.rbLegal:
                    // Legal settlement hides the legal-person block and restores the commissary
                    // hint. The legal fields keep their values, but submit ignores them while the
                    // type is 0.
                    settleAcctType = 0;
                    tv_1.setVisibility(View.VISIBLE);
                    tv_commissary.setVisibility(View.VISIBLE);
                    tv_commissary.setText(commissaryName);
                    tv_commissary.setTextColor(getResources().getColor(R.color.color_ff4741));
                    tv_2.setVisibility(View.VISIBLE);
                    ly_Legal_no.setVisibility(View.GONE);
                    break;
                case R.id.rbLegal_no:
                    // Non-legal settlement shows the legal-person block and redraws every image
                    // and text collected earlier, each only when its value is non-empty.
                    settleAcctType = 1;
                    tv_1.setVisibility(View.GONE);
                    tv_commissary.setVisibility(View.VISIBLE);
                    tv_commissary.setText("（请上传营业执照及对应法人信息）");
                    tv_commissary.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_2.setVisibility(View.GONE);
                    ly_Legal_no.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(authorCertificateUrl)) {
                        Glide.with(MerchantUpgradeQBActivity.this).load(authorCertificateUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_accredit);
                    }
                    if (!TextUtils.isEmpty(legalFrontUrl)) {
                        Glide.with(MerchantUpgradeQBActivity.this).load(legalFrontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_front_id_card);
                    }
                    if (!TextUtils.isEmpty(legalBackUrl)) {
                        Glide.with(MerchantUpgradeQBActivity.this).load(legalBackUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_reverse_id_card);
                    }
                    if (!TextUtils.isEmpty(legalName)) {
                        edt_name_faren.setText(legalName);
                    }
                    if (!TextUtils.isEmpty(legalNo)) {
                        card_num.setText(legalNo);
                    }
                    // The range appears only when both dates exist. The StringBuilder holds the
                    // start date and separator, and appendAndShow gets the end date and card_time.
                    if (!TextUtils.isEmpty(legalStartDate) && !TextUtils.isEmpty(legalExpireDate)) {
                        TextAppendUtil.appendAndShow(new StringBuilder().append(legalStartDate).append(" 至 "), legalExpireDate, card_time);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 显示权限申请弹窗
     *
     * @param txRule 弹窗文案
     * @param type   说明：1-身份证正面，2-身份证反面，4-其他照片
     */
    public final void showPermissionDialog(String txRule, String type) {
        // Opens a non-cancelable prompt with the given text. tv_ok hands the mode string to
        // DialogClickListener, which handles the rest of the flow.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View permissionView = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(permissionView);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = permissionView.findViewById(R.id.tx_rule);
        TextView tv_ok = permissionView.findViewById(R.id.tv_ok);
        tx_rule.setText(txRule);
        tv_ok.setOnClickListener(new DialogClickListener(this, dialog, type));
    }

    /**
     * 显示营业执照有效期日期选择器
     *
     * @param data      营业执照数据
     * @param isEndDate true为结束日期，false为开始日期
     */
    @SuppressLint("NewApi")
    public final void showLicenseDatePicker(BusinessLicenseBean.DataDTO data, boolean isEndDate) {
        // 初始化日历
        Calendar selectedDate = Calendar.getInstance();
        // Every read of data sits inside this try. A null data or OCR object, or a date shorter
        // than eight digits once dashes are removed, is caught, and the calendar keeps today's
        // date.
        try {
            if (isEndDate) {
                // 设置结束日期
                if (!data.getBusLicenseOcrDiscernVO().getYxq().equals("") && FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getYxq())) {
                    // The parsed date, with dashes removed, is cut into year, month and day. The
                    // month drops by one because Calendar months start at 0, so 2030-06-15 sets
                    // 2030, month 5, day 15.
                    selectedDate.set(Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(0, 4)),
                            Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(4, 6)) - 1,
                            Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(6, 8)));
                } else {
                    // 默认设置为2099年1月1日
                    selectedDate.set(2099, 0, 1);
                }
            } else {
                // 设置开始日期
                if (!TextUtils.isEmpty(data.getBusLicenseOcrDiscernVO().getClrq()) && FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getClrq())) {
                    // Same split for the start date. An empty or invalid start date keeps today,
                    // which the else branch sets again to its own value.
                    selectedDate.set(Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(0, 4)),
                            Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(4, 6)) - 1,
                            Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(6, 8)));
                } else {
                    // 默认设置为当前日期
                    selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the picker is still built, with mode 0 in both listeners,
            // unlike mode 1 in showIdCardDatePicker.
            e.printStackTrace();
        }
        // 构建时间选择器
        TimePickerBuilder builder = new TimePickerBuilder(activity,
                new MerchantUpgradeTimeListener(this, isEndDate, 0),
                new MerchantUpgradeLongTermListener(this,0));
        // 配置时间选择器
        builder = TimePickerTypeConfig.configureTimePicker(builder, new boolean[]{true, true, true, false, false, false}, "取消", "确定", isEndDate);
        // 设置标题
        builder = TimePickerTitleConfig.applyConfig(builder, 18, "日期选择", false, false);
        // 设置其他配置
        builder = TimePickerConfig.applyConfig(builder, 2.5f, 3, selectedDate).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) // 关闭居中标签
                .isDialog(true); // 以弹窗模式显示
        // 显示选择器
        TimePickerHelper.showTimePicker(builder, (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));
    }

    /**
     * 显示身份证有效期日期选择器
     *
     * @param data      身份证数据
     * @param isEndDate true为结束日期，false为开始日期
     */
    @SuppressLint("NewApi")
    public final void showIdCardDatePicker(UploadimgDTO data, boolean isEndDate) {
        // 初始化日历
        Calendar selectedDate = Calendar.getInstance();
        // Unlike the license picker, there is no validity check: the dates are split directly, and
        // any failure leaves today's date.
        try {
            // The long-term value 2999-12-12 maps to 1 February 2099 (month index 1), while the
            // license picker's end default is 1 January 2099.
            if (isEndDate) {
                // 设置结束日期
                if (data.getData().getLoseDate().equals("2999-12-12")) {
                    // 长期有效，默认设置为2099年2月1日
                    selectedDate.set(2099, 1, 1);
                } else {
                    // LoseDate and IssueDate must be eight-digit yyyyMMdd strings once any dashes
                    // are removed. For example, "2030-01-15" sets 2030, month 0, day 15.
                    selectedDate.set(Integer.parseInt(data.getData().getLoseDate().replace("-", "").substring(0, 4)),
                            Integer.parseInt(data.getData().getLoseDate().replace("-", "").substring(4, 6)) - 1,
                            Integer.parseInt(data.getData().getLoseDate().replace("-", "").substring(6, 8)));
                }
            } else {
                // 设置开始日期
                selectedDate.set(Integer.parseInt(data.getData().getIssueDate().replace("-", "").substring(0, 4)),
                        Integer.parseInt(data.getData().getIssueDate().replace("-", "").substring(4, 6)) - 1,
                        Integer.parseInt(data.getData().getIssueDate().replace("-", "").substring(6, 8)));
            }
        } catch (Exception e) {
            // As in the license picker, errors are printed and the picker still opens; it differs
            // from that one only in the calendar seed and listener mode 1.
            e.printStackTrace();
        }
        // 构建时间选择器
        TimePickerBuilder builder = new TimePickerBuilder(activity,
                new MerchantUpgradeTimeListener(this, isEndDate, 1),
                new MerchantUpgradeLongTermListener(this,1));
        // 配置时间选择器
        builder = TimePickerTypeConfig.configureTimePicker(builder, new boolean[]{true, true, true, false, false, false}, "取消", "确定", isEndDate);
        // 设置标题
        builder = TimePickerTitleConfig.applyConfig(builder, 18, "日期选择", false, false);
        // 设置其他配置
        builder = TimePickerConfig.applyConfig(builder, 2.5f, 3, selectedDate).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) // 关闭居中标签
                .isDialog(true); // 以弹窗模式显示
        // 显示选择器
        TimePickerHelper.showTimePicker(builder, (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));
    }
}
