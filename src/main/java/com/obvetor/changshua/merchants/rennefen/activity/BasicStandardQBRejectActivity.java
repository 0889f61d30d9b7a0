/*
 * Shows a merchant registration that was rejected, lets the user replace its photos and licence
 * details, and passes the edited record on to the next registration step. initView copies the
 * RejectDTO.DataDTO from the launching intent into the views. Taps in onClick either start a photo
 * flow (permission dialog, then an activity result with a file path, then an upload through the
 * presenter), open a picker, or validate and move on. The presenter reports back through
 * showResult, keyed 1 for uploads, 2 for business scopes and 3 for areas, and those handlers write
 * into the same rejectDto that btn_next validates and forwards. rejectData carries the photo kind
 * from the tap to both the upload call and its response, so a response is applied to whichever
 * photo was tapped last.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import api.MerchantApi;

import app.callback.CallbackDispatcher;
import app.dialog.BasicRejectRegionCallback;
import app.dialog.BasicStandardQBRejectClickListener;
import app.dialog.BasicStandardRejectDismissClick;
import app.dialog.DatePickListener;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.MccPickCallback;
import app.dialog.MerchantTypePickListener;
import app.dialog.TextAppendUtil;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.ViewUtils;
import app.lifecycle.ActivityStack;
import mvp.BasePresenter;
import app.picker.AreaQBPickerDialog;
import app.picker.ScopeDialog;
import app.presenter3.AddressSubscriber;
import app.presenter3.QBMerchantPresenter;
import text.StringBuilderFactory;
import app.util.ClickDebounce;
import app.util.FormatUtils;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.obvetor.changshua.merchants.model.RejectDTO;
import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import view.ErrorResultView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.RejectCameraPermissionCallback;
public class BasicStandardQBRejectActivity extends BaseActivity implements ErrorResultView {
    /**
     * Confirmation dialog built anew on each tap of the title bar's back button; the field holds
     * the latest one.
     */
    public Dialog basicDialog;
    /**
     * The record being edited: form text, upload results and OCR data are all written into it, and
     * it is what btn_next validates and forwards and what a cancelled second step hands back.
     */
    public RejectDTO.DataDTO rejectDto;
    /**
     * End date taken from the latest licence OCR result, or 长期 when that result had no valid date.
     */
    public String endDateText;

    @BindView(R.id.img_door_head)
    public ImageView img_door_head;
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;
    @BindView(R.id.iv_businessLicense)
    public ImageView iv_businessLicense;


    @BindView(R.id.edt_card_time)
    public TextView edt_card_time;
    @BindView(R.id.edt_card_time_end)
    public TextView edt_card_time_end;

    /**
     * Start date taken from the latest licence OCR result, or empty when it had no valid one.
     */
    public String DEFAULT_FLAG;

    // 当前上传的图片类型：1营业执照 2门头照 3收银台照 4环境照
    public int rejectData = 0;

    /**
     * Request code for the second step; onActivityResult restores the record only when requestCode
     * is 0, which is this value.
     */
    public static final int DEFAULT_CODE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_basicstandardqbreject;
    }

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.tv_choose_mch)
    public TextView tv_choose_mch;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.tv_fanwei)
    public TextView tv_fanwei;
    @BindView(R.id.tv_city)
    public TextView tv_city;

    @BindView(R.id.edt_name)
    public EditText edt_name;

    @BindView(R.id.edt_card_num)
    public EditText edt_card_num;

    @BindView(R.id.edt_ziben)
    public EditText edt_ziben;


    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;


    /**
     * Merchant-type picker, rebuilt on every tap of rl_choose.
     */
    public OptionsPickerView startTimeView;
    /**
     * Option list for that picker; it is cleared before each build so repeated opens do not pile
     * up duplicate 个体/企业 entries.
     */
    public ArrayList<String> pendingPhotoType = new ArrayList<>();

    /**
     * Business-scope dialog, created on the first successful scope response and afterwards only
     * refreshed.
     */
    public ScopeDialog pendingText;
    /**
     * Area picker dialog, dismissed and replaced on every successful area response.
     */
    public AreaQBPickerDialog secondaryPendingText;

    /**
     * Data of the latest successful upload response; showDatePicker reads its OCR dates to preset
     * the pickers, and it stays null until an upload succeeds.
     */
    public BusinessLicenseBean.DataDTO endTimeView;

    public BasicStandardQBRejectActivity() {
        new LocalMedia();
    }

    @Override
    public void initView() {
        // initView dereferences this record straight away, so the launching intent must carry a
        // RejectDTO.DataDTO under "data".
        rejectDto = (RejectDTO.DataDTO) getIntent().getSerializableExtra("data");
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        ActivityStack.push(BasicStandardQBRejectActivity.this);
        int typeJump = getIntent().getIntExtra("typeJump", 0);
        String sn = getIntent().getStringExtra("sn");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        // The left button asks for confirmation in a non-cancelable dialog instead of leaving at
        // once; its ok and cancel buttons get listeners that receive this activity.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                BasicStandardQBRejectActivity rejectActivity = BasicStandardQBRejectActivity.this;
                rejectActivity.basicDialog = new Dialog(rejectActivity, R.style.DialogTheme);
                View dialogView = View.inflate(rejectActivity, R.layout.dialog_basic, null);
                rejectActivity.basicDialog.setContentView(dialogView);
                rejectActivity.basicDialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(rejectActivity.basicDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rejectActivity.basicDialog.show();
                Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
                Button btn_ok = dialogView.findViewById(R.id.btn_ok);
                btn_ok.setOnClickListener(new BasicStandardRejectDismissClick(rejectActivity));
                btnCancel.setOnClickListener(new BasicStandardQBRejectClickListener(rejectActivity));

            }

            @Override
            public void rightClick() {

            }
        });

        // Shows the rejection reason after the 失败原因： prefix, or a dash when the remark is empty or
        // null, since TextUtils.isEmpty covers both.
        TextAppendUtil.appendAndShow(StringBuilderFactory.newBuilder("失败原因："), TextUtils.isEmpty(rejectDto.getRemark()) ? "-" : rejectDto.getRemark(), tv_remark);
        // Each stored photo is loaded only when its URL is present, so an empty slot keeps
        // whatever image the layout gives it.
        if (!TextUtils.isEmpty(rejectDto.getStoreFrontUrl())) {
            Glide.with(this).load(rejectDto.getStoreFrontUrl()
            ).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
        }
        if (!TextUtils.isEmpty(rejectDto.getStoreIndoorUrl())) {
            Glide.with(this).load(rejectDto.getStoreIndoorUrl()
            ).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
        }

        if (!TextUtils.isEmpty(rejectDto.getStoreCashdeskUrl())) {
            Glide.with(this).load(rejectDto.getStoreCashdeskUrl()
            ).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
        }

        if (!TextUtils.isEmpty(rejectDto.getLicensePhotoUrl())) {
            Glide.with(this).load(rejectDto.getLicensePhotoUrl()
            ).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_businessLicense);
        }
        // Merchant type 2 shows 个体; every other value, including 0, which btn_next treats as
        // unselected, shows 企业.
        tv_choose_mch.setText(rejectDto.getMerchantType() == 2 ? "个体" : "企业");
        edt_name.setText(rejectDto.getLicenseName());
        edt_card_num.setText(rejectDto.getLicenseNo());
        edt_card_time.setText(rejectDto.getLicenseStartDate());
        edt_card_time_end.setText(rejectDto.getLicenseEndDate());
        edt_ziben.setText(rejectDto.getLicenseBusAmt());

        tv_fanwei.setText(rejectDto.getMccName());
        // Province, city and county names are joined with no separator.
        tv_city.setText(rejectDto.getBusProvinceName() + rejectDto.getBusCityName() + rejectDto.getBusCountyName());
        edt_detailed_address.setText(rejectDto.getBusAddr());


    }

    @Override
    public BasePresenter createPresenter() {
        return new QBMerchantPresenter();
    }

    @OnClick({R.id.img_door_head, R.id.img_indoor_setting, R.id.img_cashier_desk, R.id.iv_businessLicense,
            R.id.edt_card_time, R.id.edt_card_time_end, R.id.rl_fanwei, R.id.rl_address, R.id.rl_choose, R.id.btn_next, R.id.img_demo})
    public void onClick(View view) {
        // Repeated taps inside the debounce window are dropped before any branch runs.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {
            case R.id.img_door_head://门头照
                // The code set here is read later by onActivityResult to pick the upload type and
                // by showResult to pick which fields and preview receive the response.
                rejectData = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");

                break;
            case R.id.img_indoor_setting://环境照
                rejectData = 4;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_cashier_desk://收银台照
                rejectData = 3;

                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");

                break;
            // Sample-photo dialog; it cannot be dismissed by back or an outside tap, only through
            // its close icon.
            case R.id.img_demo:
                Dialog demoDialog = new Dialog(this, R.style.DialogTheme);
                View demoInflate = View.inflate(this, R.layout.dialog_demo_qb, null);
                demoDialog.setContentView(demoInflate);
                demoDialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(demoDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView img_close = demoInflate.findViewById(R.id.img_close);
                img_close.setOnClickListener(new DialogDismissClickListener(demoDialog, 1));
                break;
            case R.id.iv_businessLicense:// 营业执照
                rejectData = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.edt_card_time: // 开始时间
                // When endTimeView is still null, dereferencing it inside showDatePicker's try
                // block throws, the catch swallows it, and the picker opens on the current date.
                showDatePicker(endTimeView, false);
                break;
            case R.id.edt_card_time_end:// 结束日期
                // The same preset rules apply with flag true, which selects the expiry date and
                // its 2099 fallback.
                showDatePicker(endTimeView, true);
                break;
            case R.id.btn_next:
                // The typed text is copied into the record before validation, so these edits are
                // kept even when a check below fails.
                rejectDto.setLicenseName(edt_name.getText().toString());
                rejectDto.setLicenseBusAmt(edt_ziben.getText().toString());
                rejectDto.setLicenseNo(edt_card_num.getText().toString());
                rejectDto.setBusAddr(edt_detailed_address.getText().toString());

                // Checks run in screen order and stop at the first failure with a toast, so each
                // tap shows at most one message.
                if (TextUtils.isEmpty(rejectDto.getStoreFrontId())) {
                    ShortToast.showToast(activity, "请上传门头照");
                    return;
                }
                if (TextUtils.isEmpty(rejectDto.getStoreIndoorId())) {
                    ShortToast.showToast(activity, "请上传环境照");
                    return;
                }
                // The licence needs both its image URL and its resource id, while the store photos
                // above are checked by id alone.
                if (TextUtils.isEmpty(rejectDto.getLicensePhotoUrl()) || TextUtils.isEmpty(rejectDto.getLicensePhotoId())) {
                    ShortToast.showToast(activity, "请上传营业执照");
                    return;
                }
                // 0 means no merchant type has been chosen yet.
                if (rejectDto.getMerchantType() == 0) {
                    ShortToast.showToast(activity, "请选择执照类型");
                    return;
                }
                if (TextUtils.isEmpty(rejectDto.getLicenseName())) {
                    ShortToast.showToast(activity, "请输入营业执照名称");
                    return;
                }
                if (TextUtils.isEmpty(rejectDto.getLicenseNo())) {
                    ShortToast.showToast(activity, "请输入营业执照编号");
                    return;
                }
                // The dates are not read from the TextViews here, so they must already be in the
                // record, either from the rejected data, from an OCR result in showResult, or from
                // the date-pick handling.
                if (TextUtils.isEmpty(rejectDto.getLicenseStartDate())) {
                    ShortToast.showToast(activity, "请选择开始日期");
                    return;
                }
                if (TextUtils.isEmpty(rejectDto.getLicenseEndDate())) {
                    ShortToast.showToast(activity, "请选择结束日期");
                    return;
                }
                if (TextUtils.isEmpty(rejectDto.getLicenseBusAmt())) {
                    ShortToast.showToast(activity, "请填写注册资本");
                    return;
                }
                // Scope needs both the code and its display name, while the region check below
                // looks only at the province id.
                if (TextUtils.isEmpty(rejectDto.getMcc()) || TextUtils.isEmpty(rejectDto.getMccName())) {
                    ShortToast.showToast(activity, "请选择经营范围");
                    return;
                }
                if (TextUtils.isEmpty(rejectDto.getBusProvinceId())) {
                    ShortToast.showToast(activity, "请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(rejectDto.getBusAddr())) {
                    ShortToast.showToast(activity, "请输入详细地址");
                    return;
                }

                // The whole record travels to the second step under "item"; if that step returns
                // RESULT_CANCELED with data, onActivityResult takes the record back.
                IntentBuilder intentBuilder = IntentBuilder.with(this);
                intentBuilder.getExtras().putSerializable("item", rejectDto);
                intentBuilder.targetClass = BasicStandardQBReject_2Activity.class;
                intentBuilder.requestCode = DEFAULT_CODE;
                intentBuilder.start();
                break;
            case R.id.rl_choose:
                pendingPhotoType.clear();
                // The selection listener receives this activity, and
                // BasicStandardQBRejectDialogLayout supplies the custom layout's view setup.
                startTimeView = new OptionsPickerBuilder(this, new MerchantTypePickListener(this))
                        .setTextColorCenter(getResources().getColor(R.color.color_333333))
                        .setLayoutRes(R.layout.pickerview_custom_options, new BasicStandardQBRejectDialogLayout(this)).build();

                Dialog pickerDialog = startTimeView.getDialog();
                // When the picker runs as a dialog, its container is stretched to full width at
                // the bottom and the window slides in from below with a light 0.1 dim; with no
                // dialog, the default placement stays.
                if (pickerDialog != null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    startTimeView.getDialogContainerLayout().setLayoutParams(params);
                    Window dialogWindow = pickerDialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.1f);
                    }
                }
                //添加数据
                pendingPhotoType.add("个体");
                pendingPhotoType.add("企业");
                startTimeView.setPicker(pendingPhotoType);//添加数据源
                startTimeView.show();
                break;
            case R.id.rl_address:
                //获取地址
                QBMerchantPresenter addressPresenter = (QBMerchantPresenter) presenter;
                // The area list is fetched here straight through MerchantApi, composed with
                // RxSchedulersHelper.io_main() before subscribing, and AddressSubscriber is handed
                // the presenter.
                MerchantApi.getAreaList().compose(RxSchedulersHelper.io_main()).subscribe(new AddressSubscriber(addressPresenter));
                break;
            case R.id.rl_fanwei:
                //获取经营范围
                ((QBMerchantPresenter) presenter).requestData(2, "");
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 111 carries a picked image path under "filePath"; the early return keeps it
        // from reaching the second-step check below.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int fileType = data.getIntExtra("type", 0);
            // Maps the tap code to the upload type: licence 1 to 5, door 2 to 4, cashier desk 3 to
            // 7, indoor 4 to 6. If rejectData is still 0, no upload is made.
            if (rejectData == 1) {
                ((QBMerchantPresenter) presenter).uploadImage(filePath, 5);
            } else if (rejectData == 2) {
                ((QBMerchantPresenter) presenter).uploadImage(filePath, 4);
            } else if (rejectData == 3) {
                ((QBMerchantPresenter) presenter).uploadImage(filePath, 7);
            } else if (rejectData == 4) {
                ((QBMerchantPresenter) presenter).uploadImage(filePath, 6);
            }
            return;
        }
        // 修改提交之后回显数据
        if (requestCode == 0 && resultCode == RESULT_CANCELED && data != null) {
            rejectDto = (RejectDTO.DataDTO) data.getSerializableExtra("item");
        }
    }

    @Override
    public void showResult(int requestCode, String result) {
        // Here requestCode is the kind of presenter reply, not an activity request code: 1 upload,
        // 2 scope list, 3 area list.
        switch (requestCode) {
            case 1:
                BusinessLicenseBean businessLicenseBean = JSON.parseObject(result, BusinessLicenseBean.class);
                // Response code 1 is success; any other code shows the server message as a toast.
                if (businessLicenseBean.getCode() == 1) {
                    // Stored for every photo kind, so a store-photo upload also replaces the data
                    // the date pickers later read.
                    endTimeView = businessLicenseBean.getData();
                    if (rejectData == 1) {
                        // For the licence, OCR fills the number and name, and the record takes the
                        // new image's id and URL, both of which btn_next requires.
                        rejectDto.setLicenseNo(endTimeView.getBusLicenseOcrDiscernVO().getShxydm());
                        rejectDto.setLicenseName(endTimeView.getBusLicenseOcrDiscernVO().getDwmc());
                        rejectDto.setLicensePhotoId(endTimeView.getResourceId());
                        rejectDto.setLicensePhotoUrl(endTimeView.getImgUrl());
                        Glide.with(this).load(endTimeView.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_businessLicense);
                        edt_name.setText(rejectDto.getLicenseName());
                        edt_card_num.setText(rejectDto.getLicenseNo());
                        try {
                            String clrq = endTimeView.getBusLicenseOcrDiscernVO().getClrq();
                            // A valid OCR founding date is converted and used as the start date;
                            // anything else clears the start date, so a date from the rejected
                            // data is not kept.
                            if (!TextUtils.isEmpty(clrq) && FormatUtils.isValidChineseDate(clrq)) {
                                String s = FormatUtils.parseChineseDate(clrq);
                                DEFAULT_FLAG = s;
                                edt_card_time.setText(s);
                                rejectDto.setLicenseStartDate(DEFAULT_FLAG);
                            } else {
                                DEFAULT_FLAG = "";
                                edt_card_time.setText(DEFAULT_FLAG);
                                rejectDto.setLicenseStartDate(DEFAULT_FLAG);
                            }
                            String yxq = endTimeView.getBusLicenseOcrDiscernVO().getYxq();
                            // A missing or unreadable validity date is treated as 长期 and written
                            // to both the view and the record.
                            if (!TextUtils.isEmpty(yxq) && FormatUtils.isValidChineseDate(yxq)) {
                                endDateText = FormatUtils.parseChineseDate(yxq);
                                edt_card_time_end.setText(endDateText);
                                rejectDto.setLicenseEndDate(endDateText);
                            } else {
                                endDateText = "长期";
                                edt_card_time_end.setText(endDateText);
                                rejectDto.setLicenseEndDate(endDateText);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (rejectData == 2) {
                        // Store photos only update their URL, resource id and preview; no OCR data
                        // is used.
                        rejectDto.setStoreFrontUrl(endTimeView.getImgUrl());
                        rejectDto.setStoreFrontId(endTimeView.getResourceId());
                        Glide.with(this).load(endTimeView.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
                    } else if (rejectData == 3) {
                        rejectDto.setStoreCashdeskUrl(endTimeView.getImgUrl());
                        rejectDto.setStoreCashdeskId(endTimeView.getResourceId());
                        Glide.with(this).load(endTimeView.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
                    } else if (rejectData == 4) {
                        rejectDto.setStoreIndoorId(endTimeView.getResourceId());
                        rejectDto.setStoreIndoorUrl(endTimeView.getImgUrl());
                        Glide.with(this).load(endTimeView.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);

                    }
                } else {
                    ShortToast.showToast(activity, businessLicenseBean.getMessage());
                }
                break;
            case 2:
                ScopeQBBean scopeBean = JSON.parseObject(result, ScopeQBBean.class);
                if (scopeBean.getCode() == 1) {
                    List<ScopeQBBean.DataDTO> scopeList = scopeBean.getData();
                    // The scope dialog is created once and later responses only refresh its list;
                    // this branch calls show itself only when it creates the dialog.
                    if (pendingText != null) {
                        pendingText.updateScopes(scopeList);
                    } else {
                        pendingText = new ScopeDialog(this, "请选择经营范围", scopeList);
                        // MccPickCallback receives this activity to handle the chosen scope.
                        pendingText.setOnBtnOnClickListener(new MccPickCallback(BasicStandardQBRejectActivity.this));
                        pendingText.dialog.show();
                    }
                } else {
                    ShortToast.showToast(activity, scopeBean.getMessage());
                }
                break;
            case 3:
                AreaQBBean areaBean = JSON.parseObject(result, AreaQBBean.class);
                if (areaBean.getCode() == 1) {
                    // An empty area list counts as a failure and leaves any existing picker
                    // untouched.
                    if (areaBean.getData().size() == 0) {
                        ShortToast.showToast(activity, "获取地区失败");
                        return;
                    }
                    List<AreaQBBean.DataDTO> areaList = areaBean.getData();
                    // Any previous area picker is dismissed and dropped, so each response opens
                    // one fresh dialog with the new list.
                    if (secondaryPendingText != null) {
                        secondaryPendingText.dialog.dismiss();
                        secondaryPendingText = null;
                    }
                    secondaryPendingText = new AreaQBPickerDialog(this, "所在地区", areaList);
                    secondaryPendingText.setOnBtnOnClickListener(new BasicRejectRegionCallback(BasicStandardQBRejectActivity.this));
                    secondaryPendingText.dialog.show();
                } else {
                    ShortToast.showToast(activity, areaBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        // Routed to the waiting dialog with msg rather than to a toast; hideLoading closes that
        // dialog.
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void onError(String msg) {
        // Errors are the presenter messages this activity shows as toasts.
        ShortToast.showToast(activity, msg);
    }

    /**
     * 相册拍照的弹窗
     */
    public final void showPermissionDialog(String title) {
        // Explains why camera and storage access is needed before asking; the dialog is
        // non-cancelable, so the flow continues only through tv_ok.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tx_view = dialogView.findViewById(R.id.tx_rule);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        tx_view.setText(title);
        tv_ok.setOnClickListener(clicked -> {
            dialog.dismiss();
            // The dialog is dismissed first, then camera, read-storage and write-storage are
            // requested together; RejectCameraPermissionCallback receives this activity and "4".
            PermissionHelper.requestPermissions(this, new RejectCameraPermissionCallback(this, "4"), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });

    }

    @SuppressLint("NewApi")
    public final void showDatePicker(BusinessLicenseBean.DataDTO dto, boolean flag) {
        // Starts as now; only a fully parsed OCR date or the 2099 fallback replaces it.
        Calendar c = Calendar.getInstance();
        try {
            // flag true configures the end-date picker and false the start-date picker; the same
            // flag goes to DatePickListener and to the type config.
            if (flag) {
                String yxq = dto.getBusLicenseOcrDiscernVO().getYxq();
                if (!TextUtils.isEmpty(yxq) && FormatUtils.isValidChineseDate(yxq)) {
                    String dgmc = FormatUtils.parseChineseDate(dto.getBusLicenseOcrDiscernVO().getYxq());
                    // Dashes are stripped and the first eight characters are read as year, month
                    // and day. For example, 2021-07-09 becomes 20210709, which gives year 2021,
                    // month 7 (set as 6 because Calendar months start at 0) and day 9.
                    String s = dgmc.replaceAll("-", "");
                    String yearStr = s.substring(0, 4);
                    int year = Integer.parseInt(yearStr);
                    String monthStr = s.substring(4, 6);
                    int month = Integer.parseInt(monthStr);
                    String dateStr = s.substring(6, 8);
                    int day = Integer.parseInt(dateStr);
                    c.set(year, month - 1, day);
                } else {
                    // Without a valid expiry date, the picker opens on 1 January 2099 (month index
                    // 0).
                    c.set(2099, 0, 1);
                }
            } else {
                //解析起始时间
                String startTime = dto.getBusLicenseOcrDiscernVO().getClrq();
                if (!TextUtils.isEmpty(startTime) && FormatUtils.isValidChineseDate(startTime)) {
                    String dgmc = FormatUtils.parseChineseDate(dto.getBusLicenseOcrDiscernVO().getClrq());
                    String s = dgmc.replaceAll("-", "");
                    String yearStr = s.substring(0, 4);
                    int year = Integer.parseInt(yearStr);
                    String monthStr = s.substring(4, 6);
                    int month = Integer.parseInt(monthStr);
                    String dateStr = s.substring(6, 8);
                    int day = Integer.parseInt(dateStr);
                    c.set(year, month - 1, day);
                } else {
                    // Writes back today's own date fields, so the calendar keeps the current day.
                    c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                }
            }
        } catch (Exception e) {
            // Any failure above, such as a null record or a string shorter than eight digits,
            // leaves the calendar at its last set value, and the picker still opens.
            e.printStackTrace();
        }
        // 时间选择器
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(activity, new DatePickListener(BasicStandardQBRejectActivity.this, flag),
                new CallbackDispatcher(this));
        // The array enables the year, month and day columns and hides hour, minute and second.
        TimePickerBuilder timePickerBuilder1 = TimePickerTypeConfig.configureTimePicker(timePickerBuilder,
                new boolean[]{true, true, true, false, false, false}, "取消", "确定", flag);
        TimePickerBuilder timePickerBuilder2 = TimePickerTitleConfig.applyConfig(timePickerBuilder1, 18, "日期选择", false, false);
        TimePickerBuilder timePickerBuilder3 = TimePickerConfig.applyConfig(timePickerBuilder2, 2.5f, 3, c);
        timePickerBuilder3.setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true);
        // The picker is attached to the activity's content root, android.R.id.content.
        TimePickerHelper.showTimePicker(timePickerBuilder3, (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));
    }
}
