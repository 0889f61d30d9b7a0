/*
 * Collects and submits a standard-merchant onboarding form, optionally prefilled from a serialized
 * basic-merchant record passed in the launching intent. initView copies that record into the
 * activity's public fields and marks the licence, ID-card and settlement sections red when any of
 * their values is empty. Tapping those sections opens child screens whose results come back
 * through onActivityResult, keyed by result code, while the scope and area lists, store-photo
 * uploads and the submission reply arrive from the presenter in showResult, keyed by request type.
 * imagePosition, set when a store photo is tapped, is shared state that decides which photo slot a
 * later upload fills. The next button validates in a fixed order and then posts the assembled JSON
 * through MerchantApi.submitIncoming.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.JsonParamsWriter;
import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AllBasicDataDTO;
import com.obvetor.changshua.merchants.model.AreaBean;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.IncomingDTO;
import com.obvetor.changshua.merchants.model.ScopeBean;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;
import app.dialog.DialogClickBinder;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.action.DialogActionListener;
import app.listener.BasicStandardInfoCallback;
import app.listener.BasicStandardPickerCallback;
import app.listener.BusinessTypePickListener;
import app.lifecycle.ActivityStack;
import app.picker.AreaPickerDialog;
import app.picker.EditTextUtil;
import app.picker.ScopePickerDialog;
import app.presenter.DetailObserver;
import app.presenter.BasicStandardPresenter;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础 -> 标准
 */
public class BasicStandardNewtoStandardActivity extends BaseActivity implements ErrorResultView {
    /**
     * Selected merchant type; nothing in this class assigns it besides this initializer, and the
     * next button refuses to submit while it is still 0.
     */
    public int merchantType = 0;
    /**
     * Holds the most recently built exit dialog; showExitDialog replaces it on each call, and the
     * button listeners dismiss whatever this field holds when they run.
     */
    public Dialog exitDialog;
    /**
     * Rebuilt on every tap of the merchant-type row, so no picker state carries over between
     * openings.
     */
    public OptionsPickerView pickerView;
    /**
     * Backing list for the merchant-type picker; it is cleared before the two options are added,
     * so repeated openings never accumulate duplicate entries.
     */
    public ArrayList<String> pickerOptions = new ArrayList<>();
    /**
     * Section status labels and form fields; the three status labels show red "待补充" while a
     * section is incomplete and grey "已更新" once a child screen returns data.
     */
    public TextView settleInfoText, cardNameText, licenceText, mchChooseText, nameText, scopeText, cityText;
    //门头照、收银台、门内景
    public ImageView doorHeadImage, cashierDeskImage, indoorSettingImage;
    //选择经营范围弹窗
    public ScopePickerDialog scopeDialog;
    /**
     * Discarded and rebuilt whenever a new area list arrives, so a stale picker never stays
     * attached.
     */
    public AreaPickerDialog areaDialog;
    //详细地址
    public EditText detailedAddressEdit;
    //用来标识上传图片的层级标志（2：门头照，3：收银台，4：门内）
    public int imagePosition;
    /**
     * Title bar bound by ButterKnife; initView restyles it and routes its back arrow to the exit
     * confirmation.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Read from the "newBasic" extra; value 1 makes initView copy merNo, adds merNo to the payload
     * instead of a fixed isRepeat of 1, and finishes this screen after a successful submission.
     */
    public int newBasic = 0;
    /**
     * Business-licence, scope and area values; the three merArea and areaCode parts are joined
     * back with commas when the request is built, so each must hold a single segment.
     */
    public String businessName, businessLicenseImg, busiLicCode, busiLicEffective, busiLicExpired, mermcc, mermccName, merAreaProvince, merAreaCity, merAreaDistrict, areaCodeProvince, areaCodeCity, areaCodeDistrict;
    //身份证正反面
    public String idCardFrontUrl, idCardBackUrl, idCardStartDate, idCardExpireDate;
    //银行的卡的照片
    public String bankCardPic, screenNum, bankName, bankHeadname;
    //开户省份和城市
    public String openingProvince, openingCity;
    /**
     * Settlement account type, prefilled from the record and overwritten by the settlement
     * screen's result (defaulting to 0 when the extra is absent).
     */
    public int settleAccType;
    /**
     * The empty-string default only survives when no basic record was passed; either way it still
     * fails the TextUtils.isEmpty check at submission.
     */
    public String legalName = "", legalCerno, merNo;// (经营者名字、身份证）
    /**
     * Serialized record from the "clearBasic" extra; null means the form starts empty and every
     * section must be filled through the pickers and child screens.
     */
    public AllBasicDataDTO.DataDTO basicData;

    //门店照片
    public String storeFrontPic, storeCashdeskPic, storeIndoorPic;
    /**
     * Snapshots taken once in initView and never updated afterwards, so the child screens always
     * receive the originally loaded name and number even after the ID-card screen returns new
     * values.
     */
    public String cardName, savedLegalCerno;

    @Override
    public int getLayoutId() {
        return R.layout.activity_standardtostandard;
    }

    @Override
    public void initView() {
        // Registers this activity in the shared ActivityStack right after styling the status bar.
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        ActivityStack.push(this);
        newBasic = getIntent().getIntExtra("newBasic", 0);
        // The cast assumes the "clearBasic" extra, when present, is an AllBasicDataDTO.DataDTO; an
        // absent extra yields null and skips all prefilling below.
        basicData = (AllBasicDataDTO.DataDTO) getIntent().getSerializableExtra("clearBasic");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("新增商户");

        // Both the title-bar back arrow and the hardware back key route to the same confirmation
        // dialog instead of closing directly.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {
            }
        });
        detailedAddressEdit = (EditText) findViewById(R.id.edt_detailed_address);
        mchChooseText = (TextView) findViewById(R.id.tv_choose_mch);
        nameText = (TextView) findViewById(R.id.edt_name);
        scopeText = (TextView) findViewById(R.id.tv_fanwei);
        cityText = (TextView) findViewById(R.id.tv_city);
        RelativeLayout rlChoose = findViewById(R.id.rl_choose);
        RelativeLayout rlFanwei = findViewById(R.id.rl_fanwei);
        RelativeLayout rlAddress = findViewById(R.id.rl_address);
        doorHeadImage = (ImageView) findViewById(R.id.img_door_head);
        cashierDeskImage = (ImageView) findViewById(R.id.img_cashier_desk);
        indoorSettingImage = (ImageView) findViewById(R.id.img_indoor_setting);
        LinearLayout lyMch = findViewById(R.id.ly_mch);
        Button btnNext = findViewById(R.id.btn_next);
        //身份信息
        cardNameText = (TextView) findViewById(R.id.ed_cardName);
        settleInfoText = (TextView) findViewById(R.id.ed_cardNo);
        licenceText = (TextView) findViewById(R.id.ed_licence);
        ImageView imgCard = findViewById(R.id.img_Card);
        ImageView imgSettle = findViewById(R.id.img_Settle);
        ImageView imgLicence = findViewById(R.id.img_Licence);
        // Copies the record into the form fields; any value left empty here is caught later by the
        // same emptiness checks that the next button applies.
        if (basicData != null) {

            // merNo is only taken when editing an existing merchant, since the submission adds it
            // to the payload only in that mode.
            if (newBasic == 1) {
                merNo = basicData.getMerNo();

            }
            bankCardPic = basicData.getCardInfoUrl();
            screenNum = basicData.getScreenNum();
            bankName = basicData.getBranchBankName();
            bankHeadname = basicData.getBankName();
            openingProvince = basicData.getProvince();
            openingCity = basicData.getCity();
            settleAccType = basicData.getSettleAccType();
            // legalName and cardName both come from getCommissary, and legalCerno and
            // savedLegalCerno both from getAccountNum; only legalName and legalCerno are replaced
            // when the ID-card screen returns.
            legalName = basicData.getCommissary();
            legalCerno = basicData.getAccountNum();
            cardName = basicData.getCommissary();
            savedLegalCerno = basicData.getAccountNum();

            idCardFrontUrl = basicData.getIdCardFrontUrl();
            idCardBackUrl = basicData.getIdCardBackUrl();
            idCardStartDate = basicData.getHandleTime();
            idCardExpireDate = basicData.getExpireTime();
            businessLicenseImg = basicData.getBusinessLicenseImg();
            //门店照片
            storeFrontPic = basicData.getStoreFrontPic();
            storeCashdeskPic = basicData.getStoreCashdeskPic();
            storeIndoorPic = basicData.getStoreIndoorPic();
            // Loads the three saved store photos into their tiles; the same URLs are what the next
            // button checks for emptiness.
            Glide.with(BasicStandardNewtoStandardActivity.this)
                    .load(storeFrontPic)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(doorHeadImage);
            Glide.with(BasicStandardNewtoStandardActivity.this)
                    .load(storeCashdeskPic)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(cashierDeskImage);
            Glide.with(BasicStandardNewtoStandardActivity.this)
                    .load(storeIndoorPic)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(indoorSettingImage);

            //营业执照信息
            businessName = basicData.getBusinessName();
            nameText.setText(businessName);
            busiLicCode = basicData.getBusiLicCode();
            busiLicEffective = basicData.getBusiLicEffective();
            busiLicExpired = basicData.getBusiLicExpired();
            mermccName = basicData.getMermccName();
            mermcc = basicData.getMermcc();
            scopeText.setText(mermccName);
            // Shows the area without separators, so "广东省,深圳市,南山区" is displayed as "广东省深圳市南山区".
            cityText.setText(basicData.getMerArea().replaceAll(",", ""));
            // The area string must have at least three comma-separated parts, otherwise indexing
            // merArea[1] or merArea[2] throws; the same holds for getAreaCode below.
            String[] merArea = basicData.getMerArea().split(",");
            merAreaProvince = merArea[0];
            merAreaCity = merArea[1];
            merAreaDistrict = merArea[2];
            String[] areaCode = basicData.getAreaCode().split(",");
            areaCodeProvince = areaCode[0];
            areaCodeCity = areaCode[1];
            areaCodeDistrict = areaCode[2];
            detailedAddressEdit.setText(basicData.getAddressDetail());
            // Same four-field condition the next button uses for the licence section, so a red
            // marker here means submission will stop at that check.
            if (TextUtils.isEmpty(businessLicenseImg) || TextUtils.isEmpty(busiLicCode) || TextUtils.isEmpty(busiLicEffective) || TextUtils.isEmpty(busiLicExpired)) {
                licenceText.setText("待补充");
                licenceText.setTextColor(getResources().getColor(R.color.color_ff3434));
            }
            //身份证信息补充
            if (TextUtils.isEmpty(legalName) || TextUtils.isEmpty(legalCerno) || TextUtils.isEmpty(idCardFrontUrl) || TextUtils.isEmpty(idCardBackUrl)
                    || TextUtils.isEmpty(idCardStartDate) || TextUtils.isEmpty(idCardExpireDate)) {
                // Mirrors the six-field ID-card check in the next button; any single empty value
                // marks the whole section as needing more data.
                cardNameText.setText("待补充");
                cardNameText.setTextColor(getResources().getColor(R.color.color_ff3434));

            }
            //结算信息
            if (TextUtils.isEmpty(bankCardPic) || TextUtils.isEmpty(screenNum) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankHeadname) || TextUtils.isEmpty(openingProvince) || TextUtils.isEmpty(openingCity)) {

                // Mirrors the six-field settlement check in the next button.
                settleInfoText.setText("待补充");
                settleInfoText.setTextColor(getResources().getColor(R.color.color_ff3434));

            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasicStandardPresenter();
    }

    @Override
    public void onError(String msg) {
        // Presenter errors are shown as a short toast.
        ShortToast.showToast(activity, msg);
    }

    @Override
    public void showToast(String msg) {
        // Despite the method name, this opens the waiting dialog with msg as its text; hideLoading
        // dismisses it.
        showWaitingDialog(msg);

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showResult(int requestType, String result) {
        //经营范围
        if (requestType == 1) {
            // Request type 1 carries the business-scope list; a response code of 1 is treated as
            // success and anything else shows the server message.
            ScopeBean scopeBean = JSON.parseObject(result, ScopeBean.class);
            if (scopeBean.getCode() == 1) {
                List<ScopeBean.DataDTO.RowsDTO> rows = scopeBean.getData().getRows();
                // The scope dialog is created once and reused; later responses only replace its
                // rows through updateList.
                if (scopeDialog != null) {
                    scopeDialog.updateList(rows);
                } else {
                    // The picker's callback receives this activity, through which the chosen scope
                    // can populate mermcc and mermccName.
                    scopeDialog = new ScopePickerDialog(BasicStandardNewtoStandardActivity.this, "请选择经营范围", rows);
                    scopeDialog.setOnBtnOnClickListener(new BasicStandardPickerCallback(this));
                    scopeDialog.dialog.show();
                }
            } else {
                ShortToast.showToast(activity, scopeBean.getMessage());
            }
        }
        //区域选择
        else if (requestType == 2) {
            // Request type 2 carries the area tree; an empty data list is reported as a failure
            // and no picker opens.
            AreaBean respond = JSON.parseObject(result, AreaBean.class);
            if (respond.getCode() == 1) {
                if (respond.getData().size() == 0) {
                    ShortToast.showToast(activity, "获取地区失败");
                    return;
                }
                List<AreaBean.DataDTO> rows = respond.getData();
                // Any previous area picker is dismissed and dropped before a new one is built from
                // the fresh rows.
                if (areaDialog != null) {
                    areaDialog.dialog.dismiss();
                    areaDialog = null;
                }
                areaDialog = new AreaPickerDialog(BasicStandardNewtoStandardActivity.this, "所在地区", rows);
                areaDialog.setOnBtnOnClickListener(new BasicStandardInfoCallback(this));
                areaDialog.dialog.show();


            } else {
                ShortToast.showToast(activity, respond.getMessage());
            }
        }
        //图片上传响应
        else if (requestType == 4) {
            // Request type 4 is a store-photo upload reply; the returned URL goes into the slot
            // named by imagePosition at the moment the reply arrives, so tapping another photo
            // tile first changes which slot is filled.
            UploadimgDTO uploadimgDTO = JSON.parseObject(result, UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1) {
                //事件分发（门头照、收银台、门内）
                if (imagePosition == 2) {
                    // Position 2 fills the storefront photo; positions 3 and 4 below fill the
                    // cashier-desk and indoor photos, and any other value leaves every slot
                    // unchanged.
                    storeFrontPic = uploadimgDTO.getData().getImgUrl();
                    Glide.with(BasicStandardNewtoStandardActivity.this)
                            .load(storeFrontPic)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(doorHeadImage);
                } else if (imagePosition == 3) {
                    storeCashdeskPic = uploadimgDTO.getData().getImgUrl();
                    Glide.with(BasicStandardNewtoStandardActivity.this)
                            .load(storeCashdeskPic)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(cashierDeskImage);
                } else if (imagePosition == 4) {
                    storeIndoorPic = uploadimgDTO.getData().getImgUrl();
                    Glide.with(BasicStandardNewtoStandardActivity.this)
                            .load(storeIndoorPic)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(indoorSettingImage);
                }

            } else {
                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }
        }
        //进件提交结果
        else if (requestType == 100) {
            // Request type 100 is the submission reply.
            IncomingDTO incomingDTO = JSON.parseObject(result, IncomingDTO.class);
            if (incomingDTO.getCode() == 1) {
                // In edit mode the merchant list is asked to refresh through EventBus and this
                // screen finishes.
                if (newBasic == 1) {
                    //刷新商户列表
                    EventBus.getDefault().post(new EventMessage("reflashMerinfo"));
                    // finish does not stop this method, so the review-status screen below still
                    // opens in edit mode as well as in new mode.
                    finish();
                }
                // After any successful submission the review-status screen is opened.
                IntentBuilder intentBuilder = IntentBuilder.with(this);
                intentBuilder.targetClass = IncomingReviewStatusNewActivity.class;
                intentBuilder.start();
            } else {
                ShortToast.showToast(activity, incomingDTO.getMessage());
            }
        }

    }

    @OnClick({R.id.btn_next, R.id.img_door_head, R.id.img_cashier_desk, R.id.img_indoor_setting, R.id.ly_mch, R.id.rl_address, R.id.rl_choose, R.id.rl_fanwei, R.id.img_Card, R.id.img_Settle, R.id.img_Licence})
    public void onClick(View view) {
        // Taps arriving too soon after the previous one are ignored, which keeps the next button
        // from sending duplicate submissions.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {
            // Each section screen is opened with its own request code (102 licence, 99 settlement,
            // 101 ID card), and each returns its data with a matching result code that
            // onActivityResult checks.
            case R.id.img_Licence: {
                IntentBuilder intentBuilder = IntentBuilder.with(this);
                intentBuilder.targetClass = BusinesslicenseUpdateActivity.class;
                // cardName is the name snapshot from initView, or null when no record was passed.
                intentBuilder.getExtras().putString("cardName", cardName);
                intentBuilder.requestCode = 102;
                intentBuilder.start();
                break;
            }
            case R.id.img_Settle: {
                IntentBuilder intentBuilder = IntentBuilder.with(this);
                intentBuilder.targetClass = StandardCardNewActivtiy.class;
                intentBuilder.getExtras().putString("cardName", cardName);
                intentBuilder.requestCode = 99;
                intentBuilder.start();
                break;
            }
            case R.id.img_Card: {
                IntentBuilder intentBuilder = IntentBuilder.with(this);
                intentBuilder.targetClass = IdentityCardStandardActivity.class;
                intentBuilder.getExtras().putString("cardName", cardName);
                // The ID-card screen receives the original number snapshot, not a number returned
                // by an earlier visit.
                intentBuilder.getExtras().putString("legalCerno", savedLegalCerno);
                intentBuilder.requestCode = 101;
                intentBuilder.start();
                break;
            }
            case R.id.ly_mch:
                // Non-cancelable info dialog explaining that the merchant name must match the
                // business licence; only its OK button closes it.
                Dialog dialog = new Dialog(BasicStandardNewtoStandardActivity.this, R.style.DialogTheme);
                //填充对话框的布局
                View dialogView = View.inflate(BasicStandardNewtoStandardActivity.this, R.layout.dialog_shutdown, null);
                //初始化控件
                TextView title = dialogView.findViewById(R.id.title);
                TextView content = dialogView.findViewById(R.id.tx_rule);
                //将布局设置给Dialog
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                title.setText("商户名称");
                content.setText("商户名称必须与营业执照上的名称一致");

                TextView tvOk = dialogView.findViewById(R.id.tv_ok);
                // The OK view is bound to dismiss the dialog through DialogClickBinder.
                DialogClickBinder.bindDismissClick(dialog, 16, tvOk);
                break;
            case R.id.btn_next:// 下一步
                //判断是否存在一些必填信息
                if (merchantType == 0) {
                    // Checks run in a fixed order (merchant type, the three store photos, scope,
                    // area, address, licence, ID card, settlement) and only the first failure is
                    // toasted before returning.
                    ShortToast.showToast(BasicStandardNewtoStandardActivity.this, "请选择标准商户类型");
                    return;
                }
                //门头照
                if (TextUtils.isEmpty(storeFrontPic)) {
                    ShortToast.showToast(BasicStandardNewtoStandardActivity.this, "请上传门头照");
                    return;
                }
                //收银台照
                else if (TextUtils.isEmpty(storeCashdeskPic)) {
                    ShortToast.showToast(BasicStandardNewtoStandardActivity.this, "请上传收银台照");
                    return;
                }
                //门店内景照
                else if (TextUtils.isEmpty(storeIndoorPic)) {
                    ShortToast.showToast(BasicStandardNewtoStandardActivity.this, "请上传门店内景照");
                    return;
                }
                //经营范围
                else if (TextUtils.isEmpty(mermcc)) {
                    ShortToast.showToast(BasicStandardNewtoStandardActivity.this, "请选择经营范围");
                    return;
                }
                //所在地区
                else if (TextUtils.isEmpty(areaCodeProvince)) {
                    ShortToast.showToast(BasicStandardNewtoStandardActivity.this, "请选择所在地区");
                    return;
                }

                //详细地址
                else if (EditTextUtil.isEmpty(detailedAddressEdit)) {
                    ShortToast.showToast(BasicStandardNewtoStandardActivity.this, "请输入详细地址");
                    return;
                }
                //营业执照
                else if (TextUtils.isEmpty(businessLicenseImg) || TextUtils.isEmpty(busiLicCode) || TextUtils.isEmpty(busiLicEffective) || TextUtils.isEmpty(busiLicExpired)) {
                    ShortToast.showToast(BasicStandardNewtoStandardActivity.this, "请补充营业执照信息");
                    return;
                }
                //身份信息
                else if (TextUtils.isEmpty(legalName) || TextUtils.isEmpty(legalCerno)
                        || TextUtils.isEmpty(idCardFrontUrl) || TextUtils.isEmpty(idCardBackUrl) || TextUtils.isEmpty(idCardStartDate)
                        || TextUtils.isEmpty(idCardExpireDate)) {
                    ShortToast.showToast(BasicStandardNewtoStandardActivity.this, "请补充身份证信息");
                    return;
                }
                //结算信息
                else if (TextUtils.isEmpty(bankCardPic) || TextUtils.isEmpty(screenNum) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankHeadname) || TextUtils.isEmpty(openingProvince) || TextUtils.isEmpty(openingCity)) {
                    ShortToast.showToast(BasicStandardNewtoStandardActivity.this, "请补充结算信息");
                    return;
                } else {
                    //组装数据，提交服务端
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("bankCardPic", bankCardPic);//结算卡
                    jsonObject.put("bankHeadname", bankHeadname);//结算卡银行名
                    jsonObject.put("bankName", bankName);//结算卡名称
                    jsonObject.put("busiLicCode", busiLicCode);
                    jsonObject.put("busiLicEffective", busiLicEffective);
                    jsonObject.put("busiLicExpired", busiLicExpired);
                    jsonObject.put("businessLicenseImg", businessLicenseImg);
                    jsonObject.put("checkstandPic", storeCashdeskPic);

                    jsonObject.put("idCardBackEndDate", idCardExpireDate);
                    jsonObject.put("idCardBackStartDate", idCardStartDate);
                    jsonObject.put("idCardHeadsPic", idCardFrontUrl);
                    jsonObject.put("idCardTailsPic", idCardBackUrl);
                    jsonObject.put("indoorPic", storeIndoorPic);
                    jsonObject.put("legalCerno", legalCerno);
                    jsonObject.put("legalName", legalName);
                    jsonObject.put("linkPhone", PrefsHelper.getString("userName"));
                    // Only plain spaces are removed, so "科技园 1号" becomes "科技园1号".
                    jsonObject.put("merAddress", detailedAddressEdit.getText().toString().replaceAll(" ", ""));
                    // Rebuilds the comma-joined forms that initView split apart, e.g.
                    // "广东省,深圳市,南山区" and the matching three area codes.
                    jsonObject.put("merArea", merAreaProvince + "," + merAreaCity + "," + merAreaDistrict);
                    jsonObject.put("merCode", areaCodeProvince + "," + areaCodeCity + "," + areaCodeDistrict);
                    jsonObject.put("merName", businessName);
                    jsonObject.put("mermcc", mermcc);
                    jsonObject.put("mermccName", mermccName);
                    jsonObject.put("screenNum", screenNum);
                    jsonObject.put("settleAccType", settleAccType);
                    // The storefront image is written through JsonParamsWriter together with the
                    // "logonMode" key and the value 1.
                    JsonParamsWriter.putParams(jsonObject, "storeFrontImg", storeFrontPic, 1, "logonMode");
                    jsonObject.put("merchantType", merchantType);
                    // Edit mode writes merNo through JsonParamsWriter with "isRepeat" and 0, while
                    // a new merchant gets isRepeat set to 1 directly.
                    if (newBasic == 1) {

                        JsonParamsWriter.putParams(jsonObject, "merNo", merNo, 0, "isRepeat");
                    } else {
                        jsonObject.put("isRepeat", 1);
                    }
                    BasicStandardPresenter basicStandardPresenter = (BasicStandardPresenter) presenter;
                    String params = jsonObject.toJSONString();
                    // The request is sent directly through MerchantApi, with a DetailObserver that
                    // wraps this screen's presenter; showResult treats request type 100 as the
                    // submission reply.
                    MerchantApi.submitIncoming(params).compose(RxSchedulersHelper.io_main()).subscribe(new DetailObserver(basicStandardPresenter));

                }
                break;
            case R.id.rl_choose://商户类型
                //选择商户类型
                pickerOptions.clear();
                // A new bottom-sheet picker is built on every tap; the picked value reaches this
                // activity through BusinessTypePickListener, and the custom layout is wired by the
                // layout listener.
                pickerView = new OptionsPickerBuilder(this, new BusinessTypePickListener(this))
                        .setTextColorCenter(getResources().getColor(R.color.color_333333))
                        .setLayoutRes(R.layout.pickerview_custom_options, new BasicStandardNewToStandardLayoutListener(this))
                        .build();
                // The picker's dialog container is stretched to full width at the bottom with a
                // light dim, and the window gets the library's slide animation.
                Dialog dialog1 = pickerView.getDialog();
                if (dialog1 != null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                    params.leftMargin = 0;// left margin
                    params.rightMargin = 0;// right margin
                    pickerView.getDialogContainerLayout().setLayoutParams(params);
                    Window window = dialog1.getWindow();
                    if (window != null) {
                        window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                        window.setGravity(Gravity.BOTTOM);
                        window.setDimAmount(0.1f);//选择器的阴影的黑度1（f） - 0(完全透明）
                    }
                }
                // The two options shown are 个体 and 企业, in that order.
                pickerOptions.add("个体");
                pickerOptions.add("企业");
                pickerView.setPicker(pickerOptions);
                pickerView.show();
                break;
            case R.id.rl_address://所在地区
                ((BasicStandardPresenter) presenter).loadList();
                break;
            case R.id.rl_fanwei://经营范围
                ((BasicStandardPresenter) presenter).loadDetail("");
                break;
            case R.id.img_door_head://门头照
                // imagePosition must be set before the permission dialog opens, because the camera
                // result and the upload reply both read it later.
                imagePosition = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_cashier_desk://收银台
                imagePosition = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");

                break;
            case R.id.img_indoor_setting://门内景
                imagePosition = 4;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, not requestCode, so the child screen's returned code alone
        // selects which section is updated.
        super.onActivityResult(requestCode, resultCode, data);
        //个人身份证照片
        if (resultCode == 101) {
            // ID-card result: replaces the name, number, validity dates and both photo URLs, then
            // marks the section grey "已更新" without checking the values.
            legalName = data.getStringExtra("commissary");
            legalCerno = data.getStringExtra("cardNo");
            idCardStartDate = data.getStringExtra("issueDate");
            idCardExpireDate = data.getStringExtra("loseDate");
            idCardFrontUrl = data.getStringExtra("idCardFront");
            idCardBackUrl = data.getStringExtra("idCardBack");
            cardNameText.setText("已更新");
            cardNameText.setTextColor(getResources().getColor(R.color.color_999999));
        }
        //结算卡
        else if (resultCode == 99) {
            // Settlement result: all six checked settlement values plus settleAccType are replaced
            // together.
            bankCardPic = data.getStringExtra("bankCardPic");
            screenNum = data.getStringExtra("screenNum");
            bankHeadname = data.getStringExtra("bankHeadname");
            bankName = data.getStringExtra("bankName");
            openingProvince = data.getStringExtra("openingProvince");
            openingCity = data.getStringExtra("openingCity");
            settleAccType = data.getIntExtra("settleAccType", 0);
            settleInfoText.setText("已更新");
            settleInfoText.setTextColor(getResources().getColor(R.color.color_999999));
        } else if (resultCode == 102) {
            // Licence result also replaces businessName, which becomes merName in the payload; the
            // nameText view is not updated here.
            businessLicenseImg = data.getStringExtra("businessLicenseImg");
            businessName = data.getStringExtra("mchName");
            busiLicCode = data.getStringExtra("mchNumber");
            busiLicEffective = data.getStringExtra("starTime");
            busiLicExpired = data.getStringExtra("endTime");
            licenceText.setText("已更新");
            licenceText.setTextColor(getResources().getColor(R.color.color_999999));
        }
        // Result code 111 returns a captured or chosen photo path to upload; it is checked
        // separately from the chain above.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            // Only types 13 and 3 start an upload; within each, positions 2, 3 and 4 all make the
            // same loadItem call, and the upload reply later picks the slot from imagePosition.
            if (type == 13) {
                if (imagePosition == 2) {//门头照
                    ((BasicStandardPresenter) presenter).loadItem(filePath);
                } else if (imagePosition == 3) {//收银台
                    ((BasicStandardPresenter) presenter).loadItem(filePath);
                } else if (imagePosition == 4) {
                    ((BasicStandardPresenter) presenter).loadItem(filePath);
                }
            } else if (type == 3) {
                // Same dispatch as the branch above; any other position uploads nothing.
                if (imagePosition == 2) {//门头照
                    ((BasicStandardPresenter) presenter).loadItem(filePath);
                } else if (imagePosition == 3) {//收银台
                    ((BasicStandardPresenter) presenter).loadItem(filePath);
                } else if (imagePosition == 4) {
                    ((BasicStandardPresenter) presenter).loadItem(filePath);
                }
            }
        }
    }

    public final void showExitDialog() {
        // A new dialog is built on each call and stored in exitDialog.
        exitDialog = new Dialog(BasicStandardNewtoStandardActivity.this, R.style.DialogTheme);
        //填充对话框的布局
        View dialogView = View.inflate(BasicStandardNewtoStandardActivity.this, R.layout.dialog_basic, null);
        //将布局设置给Dialog
        exitDialog.setContentView(dialogView);
        // Not cancelable, so only the two buttons can close the confirmation.
        exitDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(exitDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        exitDialog.show();
        final Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
        final Button btnOk = dialogView.findViewById(R.id.btn_ok);
        // Confirm dismisses the dialog before finishing, so the dialog window is closed before the
        // activity goes away.
        btnOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
                finish();
            }
        });
        // Cancel only dismisses, leaving the form and all entered values intact.
        btnCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event opens the confirmation and is consumed; repeat events from
        // a held key and all other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * @param content 弹窗内容
     * @Description 权限弹窗
     */
    public final void showPermissionDialog(String content) {
        // Non-cancelable explanation dialog shown before photo capture; it can only be left
        // through its OK view.
        Dialog dialog = new Dialog(BasicStandardNewtoStandardActivity.this, R.style.DialogTheme);
        //填充对话框的布局
        View dialogView = View.inflate(BasicStandardNewtoStandardActivity.this, R.layout.dialog_permission, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txRule = dialogView.findViewById(R.id.tx_rule);
        TextView tvOk = dialogView.findViewById(R.id.tv_ok);
        txRule.setText(content);
        // The OK view hands this activity and the dialog to DialogActionListener, which carries
        // out the permission request.
        DialogActionListener requestPermission = new DialogActionListener(this, dialog);
        tvOk.setOnClickListener(requestPermission);
    }
}
