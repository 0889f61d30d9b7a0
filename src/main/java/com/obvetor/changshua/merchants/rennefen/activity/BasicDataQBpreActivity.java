/*
 * Collects the first half of a merchant registration through a chain of callbacks. A tap on a
 * photo slot sets pendingImageType and opens the permission dialog. The photo then returns in
 * onActivityResult and goes to the presenter, and the upload reply comes back through
 * showResult(1), where pendingImageType picks between an ID-check dialog and a store-photo slot.
 * Scope and area lists return through showResult(2) and showResult(3) and open pickers. Fields
 * such as idFrontUrl, mcc and the bus* values are never assigned in this class; onNext only reads
 * them, checks them in a fixed order and forwards them as extras.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AreaQBBean;
import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import api.MerchantApi;
import app.callback.CallbackDispatcher;
import app.dialog.BasicDataDismissAndResetClick;
import app.dialog.BasicDataDismissClick;
import app.dialog.BasicDataRegionCallback;
import app.dialog.CityPickCallback;
import app.dialog.DatePickListener;
import app.dialog.DialogClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextFocusClickListener;
import app.dialog.IdCardClickListener;
import app.dialog.ImageUploadClickListener;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.ViewUtils;
import app.dialog.WindowHelper;
import app.lifecycle.ActivityStack;
import app.picker.AreaQBPickerDialog;
import app.picker.ScopeSearchDialog;
import app.presenter3.AreaListObserver;
import app.presenter3.MultiQueryPresenter;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import app.util.UriUtils;
import util.ShortToast;
import view.ErrorResultView;

import java.util.Calendar;
import java.util.List;

/**
 * 钱宝小微商户注册, first page: the legal person's ID card (both sides, read by OCR and checked in
 * a dialog), the three store photos, the name keyword, business scope and address. Next opens
 * TinyCardQBActivity with everything collected here. "typeJump" and "sn" come from the screen that
 * opened it and are passed on.
 */
public class BasicDataQBpreActivity extends BaseActivity<MultiQueryPresenter> implements ErrorResultView {
    public static final int defaultIndex = 0;
    public static final int DEFAULT_VALUE = 0;

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_fanwei)
    public TextView tv_fanwei;
    @BindView(R.id.edt_card_phone)
    public EditText edt_card_phone;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;
    @BindView(R.id.img_door_head)
    public ImageView img_door_head;
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;
    @BindView(R.id.iv_front_id_card)
    public ImageView mIvFront;
    @BindView(R.id.iv_reverse_id_card)
    public ImageView mIvReverse;
    @BindView(R.id.edt_card_num)
    public TextView mEdtCardNum;
    @BindView(R.id.edt_name)
    public TextView mEdtName;
    @BindView(R.id.edt_card_time)
    public TextView edt_card_time;
    @BindView(R.id.tv_businessName)
    public TextView tv_businessName;

    /** The leave-registration confirmation. */
    public Dialog basicDialog;
    /**
     * Comes from the "typeJump" extra and is 0 when that extra is absent; onNext forwards it
     * unchanged.
     */
    public int jumpType;
    /**
     * Null when the opener gave no "sn"; forwarded as is.
     */
    public String sn;
    /** 0 none, 1 ID front, 2 ID back, 3 door head, 4 cashier desk, 5 environment. */
    public int pendingImageType = 0;

    /**
     * onNext stops with a toast while idFrontUrl is empty and forwards all four as the
     * legalIdcard* front, name and number extras.
     */
    public String idCardName, idCardNo, idFrontUrl, idFrontId;
    /**
     * onNext requires reverseImgUrl; reverseResourceId goes out as legalIdcardBackId.
     */
    public String reverseImgUrl, reverseResourceId;
    /**
     * Forwarded as legalIdcardStartDate and legalIdcardEndDate without any check in onNext.
     */
    public String startDate, endDate;
    /** Dates chosen in the back-side dialog, and its two date views. */
    public String idCardStartDate, idCardEndDate;
    /**
     * Reassigned on every showBackDialog call, so they always point at the newest dialog's views.
     */
    public TextView tvStartTime, tvEndTime;

    /**
     * Written by showResult(1) from the upload reply. onNext requires storeFrontId and
     * storeIndoorId, while the cashier-desk pair is forwarded without a check.
     */
    public String storeFrontId, storeFrontUrl, storeCashdeskId, storeCashdeskUrl, storeIndoorId, storeIndoorUrl;
    /**
     * mccName is appended to the keyword to form the business name; while it is null, the preview
     * shows the keyword alone.
     */
    public String mcc, mccName;
    public String busProvinceName, busProvinceId, busCityName, busCityId, busCountyName, busCountyId;

    /**
     * Created on the first scope reply and reused afterwards, so later searches only refresh its
     * list.
     */
    public ScopeSearchDialog scopePicker;
    /**
     * Replaced on every non-empty area reply, after the older picker is dismissed.
     */
    public AreaQBPickerDialog areaPicker;
    public String lastSearchKey = "";
    public String lastInputText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_basicdata_qbpre;
    }

    @Override
    public MultiQueryPresenter createPresenter() {
        return new MultiQueryPresenter();
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        ActivityStack.push(this);
        // A missing extra gives 0.
        jumpType = getIntent().getIntExtra("typeJump", 0);
        sn = getIntent().getStringExtra("sn");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Leaving asks first; OK closes the whole registration, cancel stays.
                basicDialog = new Dialog(BasicDataQBpreActivity.this, R.style.DialogTheme);
                View v = View.inflate(BasicDataQBpreActivity.this, R.layout.dialog_basic, null);
                basicDialog.setContentView(v);
                // Not cancelable, so only its two buttons close it.
                basicDialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(basicDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                basicDialog.show();
                Button btn_cancel = v.findViewById(R.id.btn_cancel);
                Button btn_ok = v.findViewById(R.id.btn_ok);
                btn_ok.setOnClickListener(new BasicDataDismissAndResetClick(BasicDataQBpreActivity.this));
                btn_cancel.setOnClickListener(new BasicDataDismissClick(BasicDataQBpreActivity.this));
            }

            @Override
            public void rightClick() {
            }
        });
        // The keyword takes Chinese characters and punctuation only; a chunk with anything else is
        // dropped whole.
        edt_card_phone.setFilters(new InputFilter[]{new InputFilter() {
            // Returning null keeps the typed text unchanged. Example: typing "奶茶" passes, but
            // pasting "奶茶A" returns "", so none of that paste is inserted.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    Character.UnicodeBlock ub = Character.UnicodeBlock.of(source.charAt(i));
                    // Fullwidth letters and digits are in HALFWIDTH_AND_FULLWIDTH_FORMS and pass,
                    // while ASCII letters, digits and spaces do not.
                    if (ub != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS && ub != Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS && ub != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A && ub != Character.UnicodeBlock.GENERAL_PUNCTUATION && ub != Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION && ub != Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)
                        return "";
                }
                return null;
            }
        }});
        // The business name is keyword + scope name, rebuilt on every keystroke.
        edt_card_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: keyword "奶茶" with mccName "餐饮" previews "奶茶餐饮"; the same concatenation
                // goes out as businessName in onNext.
                tv_businessName.setText(s.toString() + (mccName == null ? "" : mccName));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showResult(int queryType, String json) {
        // The query types seen here are 1 for an upload reply, 2 for the scope list and 3 for the
        // area list.
        switch (queryType) {
            case 1:
                UploadimgDTO upload = JSON.parseObject(json, UploadimgDTO.class);
                // A code other than 1 shows the server message and leaves every photo field and
                // slot unchanged.
                if (upload.getCode() != 1) {
                    ShortToast.showToast(activity, upload.getMessage());
                    return;
                }
                // Only pendingImageType links a reply to its slot, so the reply lands in whichever
                // slot was tapped last.
                if (pendingImageType == 1) {
                    showFrontDialog(upload);
                } else if (pendingImageType == 2) {
                    showBackDialog(upload);
                } else if (pendingImageType == 3) {
                    storeFrontId = upload.getData().getResourceId();
                    storeFrontUrl = upload.getData().getImgUrl();
                    // Glide shows the image from the returned URL, not the local file, and caches
                    // both the source and the cropped result on disk.
                    Glide.with(this).load(upload.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
                } else if (pendingImageType == 4) {
                    storeCashdeskId = upload.getData().getResourceId();
                    storeCashdeskUrl = upload.getData().getImgUrl();
                    Glide.with(this).load(upload.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
                } else if (pendingImageType == 5) {
                    storeIndoorId = upload.getData().getResourceId();
                    storeIndoorUrl = upload.getData().getImgUrl();
                    Glide.with(this).load(upload.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
                }
                break;
            case 2:
                ScopeQBBean scopeBean = JSON.parseObject(json, ScopeQBBean.class);
                if (scopeBean.getCode() == 1) {
                    List<ScopeQBBean.DataDTO> data = scopeBean.getData();
                    // An open picker only gets the new search result.
                    if (scopePicker != null) {
                        scopePicker.updateData(data);
                    } else {
                        // The first reply builds the picker, hands its callback this activity and
                        // shows it.
                        scopePicker = new ScopeSearchDialog(this, "请选择经营范围", data);
                        scopePicker.setOnBtnOnClickListener(new BasicDataRegionCallback(this));
                        scopePicker.dialog.show();
                    }
                } else {
                    ShortToast.showToast(activity, scopeBean.getMessage());
                }
                break;
            case 3:
                AreaQBBean areaBean = JSON.parseObject(json, AreaQBBean.class);
                if (areaBean.getCode() == 1) {
                    // An empty list only shows a toast, and any open picker stays as it was.
                    if (areaBean.getData().size() == 0) {
                        ShortToast.showToast(activity, "获取地区失败");
                    } else {
                        if (areaPicker != null) {
                            // Dismissing the old picker first keeps only one area picker on
                            // screen.
                            areaPicker.dialog.dismiss();
                            areaPicker = null;
                        }
                        areaPicker = new AreaQBPickerDialog(this, "所在地区", areaBean.getData());
                        areaPicker.setOnBtnOnClickListener(new CityPickCallback(this));
                        areaPicker.dialog.show();
                    }
                } else {
                    ShortToast.showToast(activity, areaBean.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /** The OCR result of the ID card's portrait side, to be checked and confirmed. */
    public final void showFrontDialog(UploadimgDTO upload) {
        // Without an ID number, the method returns before any dialog is built.
        if (TextUtils.isEmpty(upload.getData().getNum())) {
            ShortToast.showToast(activity, "获取身份证号失败!");
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowHelper.configure(window, R.layout.dialog_checkinfomation_idcard, 17, R.style.CameraDialog, 0);
        // AlertDialog blocks the soft keyboard for its own content; the custom fields need it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 92% of the screen width, truncated; for example, 1080 px gives 993 px.
        // Gravity 17 is Gravity.CENTER.
        lp.width = (int) (UriUtils.getScreenWidth(this) * 0.92F);
        lp.gravity = 17;
        window.setAttributes(lp);
        Button btn_cancel = window.findViewById(R.id.btn_cancel);
        EditText name = window.findViewById(R.id.name);
        EditText number = window.findViewById(R.id.number);
        ImageView image_update = window.findViewById(R.id.image_update);
        ImageView image_update_1 = window.findViewById(R.id.image_update_1);
        Button btn_ok = window.findViewById(R.id.btn_ok);
        name.setText(upload.getData().getName());
        // The ID number arrives Base64-encoded.
        number.setText(new String(Base64.decode(upload.getData().getNum(), Base64.DEFAULT)));
        btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog, 0));
        image_update.setOnClickListener(new EditTextFocusClickListener(name, 0));
        image_update_1.setOnClickListener(new EditTextFocusClickListener(number, 1));
        // The listener gets the editable fields, so whatever the user corrected is available to it
        // alongside the original upload.
        btn_ok.setOnClickListener(new IdCardClickListener(this, name, number, upload, dialog));
    }

    /** The OCR result of the ID card's emblem side: the validity period, to be checked. */
    public final void showBackDialog(UploadimgDTO upload) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowHelper.configure(window, R.layout.dialog_checkinfomation_idcard2, 17, R.style.CameraDialog, 0);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (UriUtils.getScreenWidth(this) * 0.92F);
        lp.gravity = 17;
        window.setAttributes(lp);
        Button btn_cancel = window.findViewById(R.id.btn_cancel);
        tvStartTime = window.findViewById(R.id.sTime);
        tvEndTime = window.findViewById(R.id.eTime);
        ImageView image_update = window.findViewById(R.id.image_update);
        ImageView image_update_1 = window.findViewById(R.id.image_update_1);
        Button btn_ok = window.findViewById(R.id.btn_ok);
        idCardStartDate = upload.getData().getIssueDate();
        String loseDate = upload.getData().getLoseDate();
        // "2999-12-12" marks a long-term card.
        idCardEndDate = "2999-12-12".equals(loseDate) ? "长期" : loseDate;
        tvStartTime.setText(idCardStartDate);
        tvEndTime.setText(idCardEndDate);
        // One listener class serves both date views and both edit icons, told apart by the index 0
        // to 3.
        tvStartTime.setOnClickListener(new ImageUploadClickListener(this, upload, 0));
        tvEndTime.setOnClickListener(new ImageUploadClickListener(this, upload, 1));
        image_update.setOnClickListener(new ImageUploadClickListener(this, upload, 2));
        image_update_1.setOnClickListener(new ImageUploadClickListener(this, upload, 3));
        btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog, 1));
        btn_ok.setOnClickListener(new DialogClickListener(this, upload, dialog));
    }

    @SuppressLint("NewApi")
    public final void showDatePicker(UploadimgDTO dto, boolean isEndTime) {
        // Parsing runs before calendar.set, so any failure leaves the calendar at the current
        // date, and the picker opens there.
        Calendar calendar = Calendar.getInstance();
        try {
            // The OCR dates read yyyyMMdd once dashes are removed; the long-term marker opens the picker at 2099-02-01.
            String date = isEndTime ? dto.getData().getLoseDate() : dto.getData().getIssueDate();
            if (isEndTime && "2999-12-12".equals(date)) {
                calendar.set(2099, 1, 1);
            } else {
                // Example: "2021-03-15" becomes "20210315" and sets 2021, month 2, day 15; one is
                // subtracted because Calendar months start at 0. A null or short date throws and
                // is caught below.
                calendar.set(Integer.parseInt(date.replace("-", "").substring(0, 4)), Integer.parseInt(date.replace("-", "").substring(4, 6)) - 1,
                        Integer.parseInt(date.replace("-", "").substring(6, 8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(activity, new DatePickListener(this, isEndTime), new CallbackDispatcher(this));
        // The boolean array shows year, month and day and hides hours, minutes and seconds, so
        // only the first three labels are used.
        TimePickerHelper.showTimePicker(TimePickerConfig.applyConfig(TimePickerTitleConfig.applyConfig(TimePickerTypeConfig.configureTimePicker(timePickerBuilder, new boolean[]{true, true, true, false, false, false}, "取消", "确定", isEndTime), 18, "日期选择", false, false), 2.5f, 3, calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true), (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the camera / album result: types 1 / 11 are the ID front, 2 / 12 the back and
        // 3 / 13 a store photo, sent as 4, 7 or 6 by the slot.
        if (resultCode != 111 || data == null) {
            return;
        }
        String path = data.getStringExtra("filePath");
        int type = data.getIntExtra("type", 0);
        if (type == 1 || type == 11) {
            presenter.queryByKey(path, 0);
        } else if (type == 2 || type == 12) {
            presenter.queryByKey(path, 2);
        } else if (type == 3 || type == 13) {
            // For a store photo, pendingImageType picks the key; if it is not 3, 4 or 5, nothing
            // is sent.
            if (pendingImageType == 3) {
                presenter.queryByKey(path, 4);
            } else if (pendingImageType == 4) {
                presenter.queryByKey(path, 7);
            } else if (pendingImageType == 5) {
                presenter.queryByKey(path, 6);
            }
        }
    }

    @OnClick({R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.btn_next, R.id.img_door_head, R.id.img_cashier_desk, R.id.img_indoor_setting, R.id.rl_fanwei, R.id.rl_address})
    public void onClick(View view) {
        // A second tap in quick succession is dropped before any state changes.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {
            case R.id.img_door_head:
                // Set before the permission dialog so that the later reply lands in this slot; all
                // three store slots ask with kind "4".
                pendingImageType = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            case R.id.img_cashier_desk:
                pendingImageType = 4;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            case R.id.img_indoor_setting:
                pendingImageType = 5;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            case R.id.iv_front_id_card:
                pendingImageType = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            case R.id.iv_reverse_id_card:
                pendingImageType = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");
                break;
            case R.id.rl_address:
                // The area list answers in showResult(3, ...).
                MerchantApi.getAreaList().compose(RxSchedulersHelper.io_main()).subscribe(new AreaListObserver(presenter));
                break;
            case R.id.rl_fanwei:
                // An empty search term; the reply arrives in showResult(2).
                presenter.queryByCode(1, "");
                break;
            case R.id.btn_next:
                onNext();
                break;
            default:
                break;
        }
    }

    /** Checks the page in order and opens the settlement card page with everything collected. */
    public final void onNext() {
        String keyWords = edt_card_phone.getText().toString();
        String busAddr = edt_detailed_address.getText().toString();
        // The checks stop at the first failure. Example: with both ID sides and the store photos
        // done, a one-character keyword such as "奶" gets the 2~4 toast, as does a five-character
        // one.
        if (TextUtils.isEmpty(idFrontUrl)) {
            ShortToast.showToast(activity, "请上传身份证人像面");
        } else if (TextUtils.isEmpty(reverseImgUrl)) {
            ShortToast.showToast(activity, "请上传身份证国徽面");
        } else if (TextUtils.isEmpty(storeFrontId)) {
            ShortToast.showToast(activity, "请上传门头照");
        } else if (TextUtils.isEmpty(storeIndoorId)) {
            ShortToast.showToast(activity, "请上传环境照");
        } else if (TextUtils.isEmpty(keyWords)) {
            ShortToast.showToast(activity, "请填写商户名关键词");
        } else if (keyWords.length() < 2 || keyWords.length() > 4) {
            ShortToast.showToast(activity, "请填写商户名关键词(2~4个汉字)");
        } else if (TextUtils.isEmpty(mcc)) {
            ShortToast.showToast(activity, "请选择经营范围");
        } else if (TextUtils.isEmpty(busProvinceId)) {
            ShortToast.showToast(activity, "请选择省市区");
        } else if (TextUtils.isEmpty(busAddr)) {
            ShortToast.showToast(activity, "请输入详细地址");
        } else {
            IntentBuilder builder = IntentBuilder.with(this);
            builder.getExtras().putInt("typeJump", jumpType);
            builder.getExtras().putString("sn", sn);
            builder.getExtras().putString("storeFrontId", storeFrontId);
            builder.getExtras().putString("storeFrontUrl", storeFrontUrl);
            builder.getExtras().putString("storeIndoorId", storeIndoorId);
            builder.getExtras().putString("storeIndoorUrl", storeIndoorUrl);
            builder.getExtras().putString("storeCashdeskId", storeCashdeskId);
            builder.getExtras().putString("storeCashdeskUrl", storeCashdeskUrl);
            builder.getExtras().putString("keyWords", keyWords);
            // Built with the same concatenation as the live preview, from the keyword and mccName
            // at the moment of the tap.
            builder.getExtras().putString("businessName", keyWords + mccName);
            builder.getExtras().putString("mcc", mcc);
            builder.getExtras().putString("mccName", mccName);
            builder.getExtras().putString("busProvinceName", busProvinceName);
            builder.getExtras().putString("busProvinceId", busProvinceId);
            builder.getExtras().putString("busCityName", busCityName);
            builder.getExtras().putString("busCityId", busCityId);
            builder.getExtras().putString("busCountyName", busCountyName);
            builder.getExtras().putString("busCountyId", busCountyId);
            builder.getExtras().putString("busAddr", busAddr);
            builder.getExtras().putString("legalIdcardFrontId", idFrontId);
            builder.getExtras().putString("legalIdcardFrontUrl", idFrontUrl);
            builder.getExtras().putString("legalIdcardBackId", reverseResourceId);
            builder.getExtras().putString("legalIdcardBackUrl", reverseImgUrl);
            builder.getExtras().putString("legalIdcardName", idCardName);
            builder.getExtras().putString("legalIdcardNo", idCardNo);
            builder.getExtras().putString("legalIdcardStartDate", startDate);
            builder.getExtras().putString("legalIdcardEndDate", endDate);
            builder.targetClass = TinyCardQBActivity.class;
            builder.start();
        }
    }

    /** The permission notice; its OK asks for the camera with the given photo kind. */
    public final void showPermissionDialog(String content, String type) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View v = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(v);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txRule = v.findViewById(R.id.tx_rule);
        TextView txOk = v.findViewById(R.id.tv_ok);
        txRule.setText(content);
        // The kind string comes from onClick: "1" for the ID front, "2" for the back and "4" for
        // every store photo.
        txOk.setOnClickListener(new DialogClickListener(this, dialog, type));
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String message) {
        // This opens the waiting dialog with the message rather than a toast; hideLoading closes
        // it.
        showWaitingDialog(message);
    }

    @Override
    public void onError(String message) {
        // Errors only toast, so pendingImageType and any open picker stay as they were.
        ShortToast.showToast(activity, message);
    }
}
