/*
 * Drives the first merchant-registration screen. It collects ID card photos, a live face photo,
 * optional store photos, the merchant name, business scope, region and street address, and submits
 * them through a RegisterPresenter. The presenter answers through the RegisterView callbacks, such
 * as showImageUpload, showResult, showAreas and showIntoResult, which fill the public fields that
 * the next button validates. On success every collected value is handed to
 * BilingInformation_1Activtiy. The uploadType field is shared state: a store-photo click sets it,
 * and onActivityResult and showResult later read it to decide which of the three store pictures a
 * result belongs to.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.BasicDTO;
import com.obvetor.changshua.merchants.model.ClearBasicDataDTO;
import com.obvetor.changshua.merchants.model.DataRegModel;
import com.obvetor.changshua.merchants.model.ScanCodeUploadImage;
import com.obvetor.changshua.merchants.model.TingMccListModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.IntoBean;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;
import com.dallanex.livedetect.UMFPelriLio;

import app.picker.AddressPickerDialog;
import app.picker.MccSearchDialog;
import app.picker.VerifyDialog;

import app.presenter.RegisterPresenter;

import app.dialog.BasicDataFocusClick;
import app.dialog.BasicDataImageClickListener;
import app.dialog.CityPickerCallback;
import app.dialog.DatePickListener;
import app.dialog.DialogClickListener;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogDismissListener;
import app.dialog.DialogViewInflater;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.EditTextEqualsUtil;
import app.dialog.IdCardClickListener;
import app.dialog.RegionPickerCallback;
import app.dialog.ResultCallback;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.ViewUtils;

import app.util.StatusBarHelper;
import util.ShortToast;

import app.lifecycle.ActivityRegistry;
import app.lifecycle.ActivityStack;

import app.callback.CallbackDispatcher;

import view.RegisterView;

import mvp.BasePresenter;

import java.util.Calendar;
import java.util.List;

/**
 * Acts as the RegisterView for the presenter built in createPresenter, so each presenter result
 * arrives through one of the overridden show methods below.
 */
public class BasicData_1Activity extends BaseActivity implements RegisterView {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Hidden in initView, while ly_1 is made visible, so this screen always starts with ly_1
     * showing.
     */
    @BindView(R.id.ly_top_img)
    public ImageView ly_top_img;

    @BindView(R.id.ly_1)
    public LinearLayout ly_1;

    /**
     * Defaults to false, and only showResult type 1 changes it. While it is true, the next button
     * also requires all three store pictures.
     */
    public boolean storePhotoRequired;

    /**
     * tv_1, tv_2 and tv_3 are shown together when store photos are not required and hidden
     * together when they are, driven by showResult type 1.
     */
    @BindView(R.id.tv_1)
    public TextView tv_1;
    @BindView(R.id.tv_2)
    public TextView tv_2;
    @BindView(R.id.tv_3)
    public TextView tv_3;

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.edt_business_name)
    public EditText mEdtBusinessName;

    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;

    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;

    @BindView(R.id.btn_next)
    public Button btn_next;

    @BindView(R.id.iv_front_id_card)
    public ImageView mIvFront;

    @BindView(R.id.iv_reverse_id_card)
    public ImageView mIvReverse;

    @BindView(R.id.iv_living_id)
    public ImageView mLiving;

    /**
     * Bound as a TextView, and its text is read as the owner name when the next button is pressed.
     */
    @BindView(R.id.ed_name)
    public TextView tv_name;

    @BindView(butterknife.R.id.time)
    public TextView time;

    @BindView(R.id.img_door_head)
    public ImageView img_door_head;

    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;

    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;

    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.tv_fanwei)
    public TextView tv_fanwei;

    /**
     * ownerName and ownerCertId are overwritten from the name and card-number views on each press
     * of the next button, just before validation.
     */
    public String ownerName = "";
    public String ownerCertId = "";
    public String merchantName;
    public String detailedAddress;
    /**
     * Only provinceCode is checked for emptiness on submit. cityCode and districtCode are joined
     * into areaCode as they stand, so a null one appears there as the text "null".
     */
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    public String provinceName;
    public String cityName;
    public String districtName;

    /**
     * This class only reads idCardFront and idCardBack. The next button refuses to submit while
     * either is empty, and both are forwarded to the next screen.
     */
    public String idCardFront = "";
    public String idCardBack = "";
    /**
     * Built on each press of the next button as "province,city,district" codes, for example
     * "11,1101,110101", and areaName is built the same way from the names.
     */
    public String areaCode = "";
    public String areaName = "";
    /**
     * issueDate and loseDate are forwarded to the next screen. loseDate is also the first argument
     * to submitMerchantInfo, while issueDate is not submitted.
     */
    public String issueDate = "";
    public String loseDate = "";
    public String livingPhoto = "";
    /**
     * Starts empty and is passed as the last argument of submitMerchantInfo.
     */
    public String extraInfo = "";

    // 图片路径
    public String storeFrontPic = "";
    public String storeCashdeskPic = "";
    public String storeIndoorPic = "";
    /**
     * At most one address picker is kept. showAreas dismisses and drops the previous one before
     * building a new one.
     */
    public AddressPickerDialog areaDialog;

    /**
     * Assigned when the ID-card-back dialog is built in showImageUpload, and kept as fields rather
     * than locals so they can still be reached after that method returns.
     */
    public TextView startDateView;
    public TextView endDateView;
    /**
     * Replaced by a new dialog on every showExitDialog call, so the field always refers to the
     * most recently opened exit dialog.
     */
    public Dialog exitDialog;
    public Dialog secondDialog;

    /**
     * Holds the business-scope picker between showResult type 3 calls and decides whether the next
     * call shows a new dialog or dismisses this one.
     */
    public MccSearchDialog rangeDialog;
    /**
     * Takes 2 for the door-head photo, 3 for the cashier-desk photo and 4 for the indoor photo.
     */
    public int uploadType;//上传图片的类型
    /**
     * mccCode must be non-empty before submission. Both values are forwarded to the next screen
     * under the keys mermcc and mermccName.
     */
    public String mccName;
    public String mccCode;

    public TingMccListModel mccListModel;
    /**
     * Read from the launching intent's "clearBasic" extra in initView and passed on unchanged
     * under the same key in showIntoResult.
     */
    public ClearBasicDataDTO.DataDTO clearBasicData;


    @Override
    public BasePresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_data;
    }

    @Override
    public void initView() {
        // Registering in ActivityRegistry lets the exit dialog close this screen together with the
        // others through ActivityRegistry.finishAll.
        ActivityStack.push(this);
        ActivityRegistry.push(this);

        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);

        clearBasicData = (ClearBasicDataDTO.DataDTO) getIntent().getSerializableExtra("clearBasic");
        this.titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        // The left title button opens the same exit confirmation as the hardware back key, so both
        // exits ask before leaving.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });

        // Sets up the face-detection library with a ResultCallback bound to this activity.
        // onDestroy removes the callback again.
        UMFPelriLio.init(this, false, "umf-mer-face-android", "idl-license.face-android", new ResultCallback(this));

        ly_top_img.setVisibility(View.GONE);
        ly_1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String errorMsg) {

        ShortToast.showToast(this, errorMsg);
    }

    @Override
    public void initData() {
        ((RegisterPresenter) presenter).loadBankOptions();
    }

    //点击事件
    @OnClick({R.id.btn_next, R.id.iv_front_id_card, R.id.iv_reverse_id_card,
            R.id.iv_living_id, R.id.tv_city, R.id.tv_fanwei, R.id.img_door_head, R.id.img_cashier_desk, R.id.img_indoor_setting
    })
    public void onViewClicked(View view) {
        // Each camera-related click only opens a permission dialog. The type string tells
        // DialogClickListener which capture to start: "1" front ID, "2" back ID, "0" live photo,
        // "4" any store photo.
        switch (view.getId()) {
            case R.id.iv_front_id_card:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            case R.id.iv_living_id:
                showPermissionDialog("上传活体照片需要打开您的相机和读写照片权限", "0");
                break;

            case R.id.iv_reverse_id_card:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");
                break;
            case R.id.btn_next:

                // Fields are read from the views before validation, so they hold the latest input
                // even when a check below returns early.
                merchantName = mEdtBusinessName.getText().toString().trim();
                detailedAddress = edt_detailed_address.getText().toString().trim();
                // The codes are joined before provinceCode is checked. With no region chosen this
                // yields "null,null,null", but the check on provinceCode stops submission before
                // it is used.
                areaCode = provinceCode + "," + cityCode + "," + districtCode;
                areaName = provinceName + "," + cityName + "," + districtName;
                ownerName = tv_name.getText().toString();
                ownerCertId = edt_card_num.getText().toString();

                // Checks run in screen order and stop at the first missing item with one toast: ID
                // front, ID back, live photo, store photos if required, name, scope, region,
                // address.
                if (TextUtils.isEmpty(idCardFront)) {
                    ShortToast.showToast(this, "请上传身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(idCardBack)) {
                    ShortToast.showToast(this, "请上传身份证国徽面");
                    return;
                }
                if (TextUtils.isEmpty(livingPhoto)) {
                    ShortToast.showToast(this, "请上传活体照片");
                    return;
                }
                if (storePhotoRequired) {
                    if (TextUtils.isEmpty(storeFrontPic)) {
                        ShortToast.showToast(this, "请上传门头照");
                        return;
                    }
                    if (TextUtils.isEmpty(storeCashdeskPic)) {
                        ShortToast.showToast(this, "请上传收银台照");
                        return;
                    }
                    if (TextUtils.isEmpty(storeIndoorPic)) {
                        ShortToast.showToast(this, "请上传经营场所照");
                        return;
                    }
                }
                // The name was already trimmed into merchantName, but this check compares the view
                // itself with the empty string.
                if (EditTextEqualsUtil.equalsText(mEdtBusinessName, "")) {
                    ShortToast.showToast(this, "请填写商户名称");
                    return;
                }
                if (TextUtils.isEmpty(mccCode)) {
                    ShortToast.showToast(this, "请选择经营范围");
                    return;
                }
                if (TextUtils.isEmpty(provinceCode)) {
                    ShortToast.showToast(this, "请选择地区");
                    return;
                }
                if (EditTextEqualsUtil.equalsText(edt_detailed_address, "")) {
                    ShortToast.showToast(this, "请填写详细地址");
                    return;
                }
                ((RegisterPresenter) presenter).submitMerchantInfo(loseDate, idCardFront, idCardBack,
                        ownerName, ownerCertId, merchantName, areaCode,
                        detailedAddress.replace(" ", ""), 0, extraInfo);
                break;
            // Only starts a presenter load. The region picker itself is built later in showAreas.
            case R.id.tv_city:
                ((RegisterPresenter) presenter).loadMerchantList();
                break;
            // Only starts a presenter load. The scope list later returns through showResult with
            // type 3.
            case R.id.tv_fanwei:
                ((RegisterPresenter) presenter).loadConfig();
                break;
            //门头照
            case R.id.img_door_head:
                // uploadType is set before the dialog opens, because the photo result returns
                // asynchronously and is routed by this value.
                uploadType = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            //收银台照
            case R.id.img_cashier_desk:
                uploadType = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            //经营场所照
            case R.id.img_indoor_setting:
                uploadType = 4;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;


        }
    }

    /**
     * Not cancellable by touching outside or pressing back, so the user must choose a button.
     * Confirming dismisses the dialog and finishes every activity in ActivityRegistry.
     */
    public final void showExitDialog() {
        exitDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_basic, null);
        exitDialog.setContentView(view);
        exitDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(exitDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        exitDialog.show();
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_ok = view.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
                ActivityRegistry.finishAll();
            }
        });
        btn_cancel.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
            }
        });
    }

    /**
     * The dialog is not cancellable and only its confirm view gets a listener. That listener
     * receives the dialog and the type code, and starts the matching capture.
     */
    public final void showPermissionDialog(String content, String type) {
        Dialog permission = new Dialog(this, R.style.DialogTheme);
        View view_permission = View.inflate(this, R.layout.dialog_permission, null);
        permission.setContentView(view_permission);
        permission.setCancelable(false);
        DialogWindowHelper.showDialogWindow(permission, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view_permission.findViewById(R.id.tx_rule);
        TextView tv_ok = view_permission.findViewById(R.id.tv_ok);
        tx_rule.setText(content);

        tv_ok.setOnClickListener(new DialogClickListener(this, permission, type));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 111 carries a captured image. The intent then holds the file path and an
        // int "type" that defaults to 0 when absent.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            //判断是哪种类型的操作：正面，反面，门店照片
            int type = data.getIntExtra("type", 0);
            // Types 11 and 1 send the file as the ID front (presenter code 0), 12 and 2 as the ID
            // back (code 2), and 13 and 3 as a store photo. For example, a type 3 result after
            // tapping the cashier desk (uploadType 3) goes to uploadFileByPath. A store photo is
            // uploaded only while uploadType is 2, 3 or 4.
            if (type == 11) {
                ((RegisterPresenter) presenter).uploadImageResult(filePath, 0);
            } else if (type == 12) {
                ((RegisterPresenter) presenter).uploadImageResult(filePath, 2);
            } else if (type == 13) {
                //判断uploadType
                if (uploadType == 2) {
                    ((RegisterPresenter) presenter).uploadFileByPath(filePath);
                } else if (uploadType == 3) {
                    ((RegisterPresenter) presenter).uploadFileByPath(filePath);
                } else if (uploadType == 4) {
                    ((RegisterPresenter) presenter).uploadFileByPath(filePath);
                }
            } else if (type == 1) {
                ((RegisterPresenter) presenter).uploadImageResult(filePath, 0);
            } else if (type == 2) {
                ((RegisterPresenter) presenter).uploadImageResult(filePath, 2);
            } else if (type == 3) {
                //判断uploadType
                if (uploadType == 2) {
                    ((RegisterPresenter) presenter).uploadFileByPath(filePath);
                } else if (uploadType == 3) {
                    ((RegisterPresenter) presenter).uploadFileByPath(filePath);
                } else if (uploadType == 4) {
                    ((RegisterPresenter) presenter).uploadFileByPath(filePath);
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // 用户取消操作或发生错误
            ShortToast.showToast(this, "取消");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes the callback set by UMFPelriLio.init in initView.
        UMFPelriLio.removeCallback();
    }

    //证件有效期的日期选择
    public final void showDatePicker(UploadImageBean registerBean, boolean isEndDate) {
        // Starts at the current moment, which remains the preset whenever the date below cannot be
        // read.
        Calendar selectedDate = Calendar.getInstance();

        try {
            if (isEndDate) {
                // The text "2999-12-12" marks a long-term card and presets the picker to year 2099
                // with month index 1, which is 1 February 2099.
                if (registerBean.getLoseDate().equals("2999-12-12")) {
                    selectedDate.set(2099, 1, 1);
                } else {
                    // This reads the end date as yyyyMMdd by position, once any dashes are removed,
                    // and subtracts one from the month. For example, "2030-12-31" becomes year 2030,
                    // month index 11 and day 31.
                    // The arguments are parsed before set() is called, so if parsing fails nothing
                    // is set.
                    selectedDate.set(Integer.parseInt(registerBean.getLoseDate().replace("-", "").substring(0, 4)), Integer.parseInt(registerBean.getLoseDate().replace("-", "").substring(4, 6)) - 1, Integer.parseInt(registerBean.getLoseDate().replace("-", "").substring(6, 8)));
                }
            } else {
                // The issue date is read positionally like the end date, so "2020-01-05" gives
                // year 2020, month index 0 and day 5.
                selectedDate.set(Integer.parseInt(registerBean.getIssueDate().replace("-", "").substring(0, 4)), Integer.parseInt(registerBean.getIssueDate().replace("-", "").substring(4, 6)) - 1, Integer.parseInt(registerBean.getIssueDate().replace("-", "").substring(6, 8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Initialize the time picker dialog
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(activity, new DatePickListener(this, isEndDate), new CallbackDispatcher(this));
        // The flags show year, month and day and hide hour, minute and second, so only the first
        // three labels set below are visible.
        timePickerBuilder = TimePickerTypeConfig.configureTimePicker(timePickerBuilder, new boolean[]{true, true, true, false, false, false}, "取消", "确定", isEndDate);
        timePickerBuilder = TimePickerTitleConfig.applyConfig(timePickerBuilder, 18, "日期选择", false, false);
        timePickerBuilder = TimePickerConfig.applyConfig(timePickerBuilder, 2.5f, 3, selectedDate);

        timePickerBuilder = timePickerBuilder
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true);


        // The picker is attached to the activity's content view, which the helper uses as its
        // parent.
        ViewGroup content = (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content);
        TimePickerHelper.showTimePicker(timePickerBuilder, content);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is consumed, so the exit dialog opens once per press.
        // Other keys fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showToast(String errorMsg) {
        // Shows the blocking waiting dialog with the message rather than a toast. hideLoading
        // removes it.
        showWaitingDialog(errorMsg);
    }

    @Override
    public void showTip(String tip) {

        ShortToast.showToast(this, tip);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showAreas(List<AreaBeanVO> areas) {
        // An empty list only shows a toast and leaves any existing picker as it is. Otherwise the
        // old picker is dismissed before a new one is made.
        if (areas.isEmpty()) {
            ShortToast.showToast(activity, "暂无地区信息");
            return;
        } else {
            if (areaDialog != null) {
                areaDialog.dialog.dismiss();
                areaDialog = null;
            }
        }

        areaDialog = new AddressPickerDialog(this, "所在地区", areas);
        // CityPickerCallback receives this activity, through which the chosen region can reach the
        // public province, city and district fields.
        areaDialog.setOnBtnOnClickListener(new CityPickerCallback(this));
        areaDialog.dialog.show();
    }

    @Override
    public void showIntoResult(IntoBean intoBean) {
        final int state = intoBean.getState();
        // State 0 means the submission was accepted. Any other state shows the server text and
        // keeps the user on this screen.
        if (state == 0) {
            //填写信息跳转
            Intent intent = new Intent(this, BilingInformation_1Activtiy.class);
            Bundle bundle = new Bundle();
            bundle.putString("issueDate", issueDate);
            bundle.putString("loseDate", loseDate);
            bundle.putString("idCardFront", idCardFront);
            bundle.putString("idCardBack", idCardBack);
            bundle.putString("livingPhoto", livingPhoto);
            bundle.putString("owner_name", ownerName);
            bundle.putString("owner_cert_id", ownerCertId);
            // The merchant name goes into the bundle as a Serializable, and the scope values go
            // straight onto the intent. putExtras below merges the bundle into the same extras, so
            // the next screen reads them all alike.
            bundle.putSerializable("mch_name", merchantName);
            intent.putExtra("mermcc", mccCode);
            intent.putExtra("mermccName", mccName);
            bundle.putString("area_code", areaCode);
            bundle.putString("area_name", areaName);
            // All spaces are removed from the address again, matching the value that was
            // submitted.
            bundle.putString("addressDetail", detailedAddress.replaceAll(" ", ""));
            bundle.putSerializable("clearBasic", clearBasicData);
            bundle.putString("storeFrontPic", storeFrontPic);
            bundle.putString("storeCashdeskPic", storeCashdeskPic);
            bundle.putString("storeIndoorPic", storeIndoorPic);

            intent.putExtras(bundle);
            startActivity(intent);

        } else {
            ShortToast.showToast(this, intoBean.getTxt());

        }
    }

    @Override
    public void showRegModel(DataRegModel regModel) {

    }


    @Override
    public void showScanUpload(ScanCodeUploadImage url, int size) {

    }

    @Override
    public void showImageUpload(UploadImageBean url, int type) {
        //0 正面  2 反面
        if (type == 0) {
            // Without an ID number nothing further happens. The number arrives Base64-encoded and
            // is decoded below for display.
            if (TextUtils.isEmpty(url.getNum())) {
                ShortToast.showToast(activity, "获取身份证号失败!");
                return;
            }
            // The dialog cannot be cancelled from outside, so it closes only through its own
            // cancel or confirm views.
            VerifyDialog dialogRenzheng = new VerifyDialog(activity, R.style.DialogTheme);
            View renzheng_view = View.inflate(activity, R.layout.dialog_renzheng, null);
            dialogRenzheng.setContentView(renzheng_view);
            //设置不可取消
            dialogRenzheng.setCancelable(false);
            Window dialogRenzhengWindow = dialogRenzheng.getWindow();
            dialogRenzhengWindow.setGravity(Gravity.CENTER);
            dialogRenzhengWindow.setWindowAnimations(R.style.main_menu_animStyle);
            dialogRenzhengWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogRenzheng.show();

            EditText ed_name = renzheng_view.findViewById(R.id.ed_name);
            EditText ed_card = renzheng_view.findViewById(R.id.ed_card);
            ImageView btn_up = renzheng_view.findViewById(R.id.btn_up);
            ImageView btn_up_1 = renzheng_view.findViewById(R.id.btn_up_1);
            ed_name.setText(url.getName());
            // The decoded bytes are turned into text with the platform default charset, and the
            // result is placed in an editable field for the user to correct.
            String deStr = new String(Base64.decode(url.getNum(), Base64.DEFAULT));
            ed_card.setText(deStr);
            TextView tv_cancel = renzheng_view.findViewById(R.id.tv_cancel);
            TextView tv_ok = renzheng_view.findViewById(R.id.tv_ok);

            // Each small image button gives focus to its paired field, so the user can edit the
            // recognised name or number.
            btn_up.setOnClickListener(new BasicDataFocusClick(this, ed_name));
            btn_up_1.setOnClickListener(new BasicDataFocusClick(this, ed_card));
            // Confirm hands both edited fields, the recognition result and the dialog to
            // IdCardClickListener, which receives everything it needs to accept the values and
            // close the dialog.
            tv_ok.setOnClickListener(new IdCardClickListener(this, ed_name, ed_card, url, dialogRenzheng));
            tv_cancel.setOnClickListener(new DialogDismissListener(dialogRenzheng, 0));
        } else if (type == 2) {
            Dialog dialogRenzhengTime = new Dialog(activity, R.style.DialogTheme);
            View renzhengTime_view = DialogViewInflater.inflateIntoDialog(activity, R.layout.dialog_renzheng_time,
                    null, dialogRenzhengTime, false);
            DialogWindowHelper.showDialogWindow(dialogRenzhengTime, Gravity.CENTER,
                    R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ImageView btn_up = renzhengTime_view.findViewById(R.id.btn_up);
            ImageView btn_up_1 = renzhengTime_view.findViewById(R.id.btn_up_1);
            startDateView = renzhengTime_view.findViewById(R.id.sTime);
            endDateView = renzhengTime_view.findViewById(R.id.eTime);
            TextView tv_cancel = renzhengTime_view.findViewById(R.id.tv_cancel);
            TextView tv_ok = renzhengTime_view.findViewById(R.id.tv_ok);

            // These locals shadow the fields of the same names, so showing the recognised dates
            // here does not change the fields forwarded to the next screen.
            String issueDate = url.getIssueDate();
            String loseDate = url.getLoseDate();

            startDateView.setText(issueDate);
            // The long-term marker "2999-12-12" is shown as "长期" instead of the raw date.
            if ("2999-12-12".equals(loseDate)) {
                loseDate = "长期";
            }
            endDateView.setText(loseDate);

            // Codes 0 and 1 tie the start and end date views to their listener, and 2 and 3 tie
            // the two image buttons to theirs, all sharing the same recognition result.
            startDateView.setOnClickListener(new BasicDataImageClickListener(this, url, 0));
            endDateView.setOnClickListener(new BasicDataImageClickListener(this, url, 1));
            btn_up.setOnClickListener(new BasicDataImageClickListener(this, url, 2));
            btn_up_1.setOnClickListener(new BasicDataImageClickListener(this, url, 3));
            tv_cancel.setOnClickListener(new DialogDismissClickListener(dialogRenzhengTime, 0));

            tv_ok.setOnClickListener(new DialogClickListener(this, url, dialogRenzhengTime));
        }
    }

    @Override
    public void showImageResult(UploadImageBean result) {

        // The live photo is recorded only from this callback, which is what lets the next button's
        // live-photo check pass.
        livingPhoto = result.getImgUrl();

        Glide.with(this).load(livingPhoto).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mLiving);
    }

    @Override
    public void showResult(int type, String result) {

        //类型 1：是否需要上传门店照片
        if (type == 1) {
            // Success is signalled by code 1. Any other code only shows the server message and
            // leaves storePhotoRequired unchanged.
            BasicDTO basicDTO = JSON.parseObject(result, BasicDTO.class);
            if (basicDTO.getCode() == 1) {
                storePhotoRequired = basicDTO.isData();
                // For example, when data is true all three hints become GONE, and when it is false
                // all three become VISIBLE.
                tv_1.setVisibility(storePhotoRequired ? View.GONE : View.VISIBLE);
                tv_2.setVisibility(storePhotoRequired ? View.GONE : View.VISIBLE);
                tv_3.setVisibility(!storePhotoRequired ? View.VISIBLE : View.GONE);

            } else {
                ShortToast.showToast(this, basicDTO.getMessage());
            }

        } else if (type == 2) {
            UploadimgDTO UploadimgDTO = JSON.parseObject(result, UploadimgDTO.class);
            // On success the URL is stored in the field for the last tapped store photo and shown
            // in its image view. If uploadType is not 2, 3 or 4, the result is dropped.
            if (UploadimgDTO.getCode() == 1) {
                //上传成功
                if (uploadType == 2) {
                    storeFrontPic = UploadimgDTO.getData().getImgUrl();
                    Glide.with(this).load(storeFrontPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
                } else if (uploadType == 3) {
                    storeCashdeskPic = UploadimgDTO.getData().getImgUrl();
                    Glide.with(this).load(storeCashdeskPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);

                } else if (uploadType == 4) {
                    storeIndoorPic = UploadimgDTO.getData().getImgUrl();
                    Glide.with(this).load(storeIndoorPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);

                }


            } else {

                ShortToast.showToast(activity, UploadimgDTO.getMessage());
            }

        } else if (type == 3) {
            // The parsed list is kept in mccListModel even when the code signals failure.
            mccListModel = JSON.parseObject(result, TingMccListModel.class);
            if (mccListModel.getCode() == 1) {
                List<TingMccListModel.DataDTO> data = mccListModel.getData();
                // A picker is built and shown only when none is held. If one is held, it is
                // dismissed and cleared instead.
                if (rangeDialog != null) {
                    rangeDialog.dialog.dismiss();
                    rangeDialog = null;
                } else {
                    rangeDialog = new MccSearchDialog(this, "请选择经营范围", data);
                    // RegionPickerCallback receives this activity, through which the chosen scope
                    // can reach the public mccCode and mccName fields.
                    rangeDialog.setOnBtnOnClickListener(new RegionPickerCallback(this));
                    rangeDialog.dialog.show();
                }
            } else {
                ShortToast.showToast(activity, mccListModel.getMessage());

            }


        }


    }


}
