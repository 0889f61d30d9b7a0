/*
 * Shows a merchant registration that was rejected and lets the user correct and resubmit it. The
 * form is prefilled from a RejectDTO.DataDTO passed in the intent. The user can re-upload ID card
 * and store photos, pick a new business scope and area, and edit the name keywords and address.
 * After validation, the edited record goes to TinyQBpreSettleRejectActivity. A photo tap sets
 * pendingImageType and opens a permission dialog. The picked file comes back through
 * onActivityResult, which calls the presenter's queryByKey. The answer returns through showResult,
 * keyed by query type, and the upload branch reads pendingImageType again to decide which view and
 * fields of rejectData to update.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.annotation.SuppressLint;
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
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AreaQBBean;
import com.obvetor.changshua.merchants.model.RejectDTO;
import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import api.MerchantApi;
import app.callback.CallbackDispatcher;
import app.dialog.AddressPickCallback;
import app.dialog.DatePickListener;
import app.dialog.DialogClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextFocusClickListener;
import app.dialog.IdCardClickListener;
import app.dialog.TextAppendUtil;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.TinyMccPickCallback;
import app.dialog.TinyQBpreRejectClickListener;
import app.dialog.TinyQBpreRejectExitDismissClick;
import app.dialog.TinyRejectDismissClick;
import app.dialog.UploadDtoImageHelper;
import app.dialog.ViewUtils;
import app.dialog.WindowHelper;
import app.lifecycle.ActivityStack;
import mvp.BasePresenter;
import app.picker.AreaQBPickerDialog;
import app.picker.ScopeSearchDialog;
import app.presenter3.AreaListObserver;
import app.presenter3.MultiQueryPresenter;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.UriUtils;
import view.ErrorResultView;

import java.util.Calendar;
import java.util.List;

/**
 * Implements ErrorResultView so query results reach showResult and failures reach onError.
 */
public class TinyQBpreRejectActivity extends BaseActivity implements ErrorResultView {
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
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    /**
     * A new dialog is built and stored here on every tap of the back arrow; the two click
     * listeners receive the activity rather than the dialog.
     */
    public Dialog exitDialog;
    /**
     * Shared record for the whole screen: upload results write into it, submit copies the form
     * into it, and it is replaced when the next screen sends it back under request code 0.
     */
    public RejectDTO.DataDTO rejectData;
    /**
     * Set in onClick before the permission dialog opens, then read both when the file returns and
     * when the upload answer arrives; a new photo tap before an answer arrives changes which
     * target that answer fills.
     */
    public int pendingImageType = 0;    //0:初始值，1:上传身份证正面照，2:上传身份证反面照,3:门头照,4、收银台,5,环境照
    public String lastSearchKey = "";
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Precondition: the launching intent carries a RejectDTO.DataDTO under the key "data", since
     * every view below is filled from it.
     */
    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        ActivityStack.push(this);
        //上一页传入的驳回数据
        rejectData = (RejectDTO.DataDTO) getIntent().getSerializableExtra("data");
        //初始化左上角返回键
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                TinyQBpreRejectActivity activity = TinyQBpreRejectActivity.this;
                activity.exitDialog = new Dialog(activity, R.style.DialogTheme);
                View v = View.inflate(activity, R.layout.dialog_basic, null);
                activity.exitDialog.setContentView(v);
                // Not cancelable, so the confirm dialog closes only through its two buttons, not
                // through the back key or a tap outside.
                activity.exitDialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(activity.exitDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.exitDialog.show();
                Button btn_cancel = v.findViewById(R.id.btn_cancel);
                Button btn_ok = v.findViewById(R.id.btn_ok);
                btn_ok.setOnClickListener(new TinyRejectDismissClick(activity));
                btn_cancel.setOnClickListener(new TinyQBpreRejectExitDismissClick(activity));
            }

            @Override
            public void rightClick() {
            }
        });
        //初始化驳回原因
        TextAppendUtil.appendAndShow(new StringBuilder("失败原因："), TextUtils.isEmpty(rejectData.getRemark()) ? "-" : rejectData.getRemark(), tv_remark);
        // Each image loads only when its URL is non-empty; otherwise the view keeps whatever the
        // layout shows. DiskCacheStrategy.ALL caches both the source and the cropped result.
        if (!TextUtils.isEmpty(rejectData.getLegalIdcardFrontUrl())) com.bumptech.glide.Glide.with(this).load(rejectData.getLegalIdcardFrontUrl()).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(mIvFront);
        if (!TextUtils.isEmpty(rejectData.getLegalIdcardBackUrl())) com.bumptech.glide.Glide.with(this).load(rejectData.getLegalIdcardBackUrl()).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(mIvReverse);
        mEdtName.setText(rejectData.getLegalIdcardName());
        mEdtCardNum.setText(rejectData.getLegalIdcardNo());
        // Validity period is shown as start and end joined by " 至 ", for example "2020-03-15 至
        // 2040-03-15".
        edt_card_time.setText(rejectData.getLegalIdcardStartDate() + " 至 " + rejectData.getLegalIdcardEndDate());
        if (!TextUtils.isEmpty(rejectData.getStoreFrontUrl())) com.bumptech.glide.Glide.with(this).load(rejectData.getStoreFrontUrl()).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(img_door_head);
        if (!TextUtils.isEmpty(rejectData.getStoreIndoorUrl())) com.bumptech.glide.Glide.with(this).load(rejectData.getStoreIndoorUrl()).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(img_indoor_setting);
        if (!TextUtils.isEmpty(rejectData.getStoreCashdeskUrl())) com.bumptech.glide.Glide.with(this).load(rejectData.getStoreCashdeskUrl()).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(img_cashier_desk);
        // Keywords and mcc name are set here before the input filter is installed, so prefilled
        // text is never run through that filter.
        edt_card_phone.setText(TextUtils.isEmpty(rejectData.getKeyWords()) ? "" : rejectData.getKeyWords());
        tv_fanwei.setText(rejectData.getMccName());
        // Business name is keywords followed by the scope name, e.g. keywords "张记" and scope "餐饮"
        // give "张记餐饮"; empty keywords give just the scope name.
        tv_businessName.setText(new StringBuilder().append(!TextUtils.isEmpty(rejectData.getKeyWords()) ? rejectData.getKeyWords() : "").append(rejectData.getMccName()).toString());
        // Province, city and county names are joined with no separator.
        tv_city.setText(rejectData.getBusProvinceName() + rejectData.getBusCityName() + rejectData.getBusCountyName());
        edt_detailed_address.setText(rejectData.getBusAddr());

        // Returning "" drops the whole inserted chunk if any one character is outside the listed
        // CJK, punctuation and fullwidth blocks; returning null accepts the insertion unchanged.
        // Pasting "ab中" therefore inserts nothing.
        edt_card_phone.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    Character.UnicodeBlock ub = Character.UnicodeBlock.of(source.charAt(i));
                    if (ub != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS && ub != Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS && ub != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A && ub != Character.UnicodeBlock.GENERAL_PUNCTUATION && ub != Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION && ub != Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)
                        return "";
                }
                return null;
            }
        }});
        //给keywords添加一个监控，随时更新businessName
        edt_card_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the business-name label in step with every keystroke, using the same
                // keywords plus mcc name rule as the initial fill.
                tv_businessName.setText(s.toString() + rejectData.getMccName());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tinyreject_qb;
    }

    @Override
    public BasePresenter createPresenter() {
        // Every later use casts presenter to MultiQueryPresenter, so this must keep returning that
        // type.
        return new MultiQueryPresenter();
    }

    /**
     * Scope picker is created once and reused for later scope results; the area picker is rebuilt
     * on each area result.
     */
    public ScopeSearchDialog scopePicker;
    public AreaQBPickerDialog areaPicker;
    public String lastInputText = "";

    /**
     * Query type 1 is an image upload, 2 the business-scope list and 3 the area list; any other
     * type is ignored. In each branch, a response code of 1 means success, and any other code
     * shows the server message as a toast.
     */
    @Override
    public void showResult(int queryType, String json) {
        switch (queryType) {
            case 1:
                UploadimgDTO uploadimgBean = JSON.parseObject(json, UploadimgDTO.class);
                if (uploadimgBean.getCode() == 1) {
                    // Front of the ID card: a recognised number is required, otherwise a toast is
                    // shown and nothing is stored.
                    if (pendingImageType == 1) {
                        if (TextUtils.isEmpty(uploadimgBean.getData().getNum())) {
                            ShortToast.showToast(activity, "获取身份证号失败!");
                            return;
                        }
                        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
                        dialog.show();
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            WindowHelper.configure(window, R.layout.dialog_checkinfomation_idcard, 17, R.style.CameraDialog, 0);
                            window.clearFlags(131072);
                            WindowManager.LayoutParams lp = window.getAttributes();
                            // Dialog width is 92% of the screen width, truncated to an int, e.g.
                            // 1080 px gives 993 px.
                            lp.width = (int) (UriUtils.getScreenWidth(this) * 0.92F);
                            lp.gravity = 17;
                            window.setAttributes(lp);
                            Button btn_cancel = window.findViewById(R.id.btn_cancel);
                            EditText name = window.findViewById(R.id.name);
                            EditText number = window.findViewById(R.id.number);
                            ImageView image_update = window.findViewById(R.id.image_update);
                            ImageView image_update_1 = window.findViewById(R.id.image_update_1);
                            Button btn_ok = window.findViewById(R.id.btn_ok);
                            name.setText(uploadimgBean.getData().getName());
                            // The ID number arrives Base64-encoded; flag 0 is Base64.DEFAULT, and
                            // the decoded bytes become a String in the platform default charset.
                            number.setText(new String(Base64.decode(uploadimgBean.getData().getNum(), 0)));
                            btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog, 15));
                            image_update.setOnClickListener(new EditTextFocusClickListener(name, 12));
                            image_update_1.setOnClickListener(new EditTextFocusClickListener(number, 13));
                            // Confirmation is left to IdCardClickListener, which gets the editable
                            // name and number fields along with the upload response and the
                            // dialog.
                            btn_ok.setOnClickListener(new IdCardClickListener(this, name, number, uploadimgBean, dialog));
                        }
                    } else if (pendingImageType == 2) {
                        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
                        dialog.show();
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            WindowHelper.configure(window, R.layout.dialog_checkinfomation_idcard2, 17, R.style.CameraDialog, 0);
                            window.clearFlags(131072);
                            WindowManager.LayoutParams lp = window.getAttributes();
                            lp.width = (int) (UriUtils.getScreenWidth(this) * 0.92F);
                            lp.gravity = 17;
                            window.setAttributes(lp);
                            Button btn_cancel = window.findViewById(R.id.btn_cancel);
                            // The date views are kept in fields rather than locals, so they
                            // outlive this method and can be updated after the date picker closes.
                            startTimeView = window.findViewById(R.id.sTime);
                            endTimeView = window.findViewById(R.id.eTime);
                            ImageView image_update = window.findViewById(R.id.image_update);
                            ImageView image_update_1 = window.findViewById(R.id.image_update_1);
                            Button btn_ok = window.findViewById(R.id.btn_ok);
                            String sTime = uploadimgBean.getData().getIssueDate();
                            String eTime = uploadimgBean.getData().getLoseDate();
                            startTimeView.setText(sTime);
                            // The expiry "2999-12-12" is shown as "长期"; showDatePicker checks the
                            // same value.
                            endTimeView.setText("2999-12-12".equals(eTime) ? "长期" : eTime);
                            startTimeView.setOnClickListener(new TinyQBpreRejectClickListener(this, uploadimgBean, 0));
                            endTimeView.setOnClickListener(new TinyQBpreRejectClickListener(this, uploadimgBean, 1));
                            image_update.setOnClickListener(new TinyQBpreRejectClickListener(this, uploadimgBean, 2));
                            image_update_1.setOnClickListener(new TinyQBpreRejectClickListener(this, uploadimgBean, 3));
                            btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog, 16));
                            btn_ok.setOnClickListener(new DialogClickListener(this, uploadimgBean, dialog));
                        }
                    } else if (pendingImageType == 3) {
                        rejectData.setStoreFrontId(uploadimgBean.getData().getResourceId());
                        rejectData.setStoreFrontUrl(uploadimgBean.getData().getImgUrl());
                        UploadDtoImageHelper.loadUploadDtoImage(uploadimgBean, com.bumptech.glide.Glide.with(this)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(img_door_head);
                    } else if (pendingImageType == 4) {
                        // The cashier-desk photo is stored like the others, but btn_next checks
                        // only the door-head and indoor ids, so this one is optional at submit.
                        rejectData.setStoreCashdeskId(uploadimgBean.getData().getResourceId());
                        rejectData.setStoreCashdeskUrl(uploadimgBean.getData().getImgUrl());
                        UploadDtoImageHelper.loadUploadDtoImage(uploadimgBean, com.bumptech.glide.Glide.with(this)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(img_cashier_desk);

                    } else if (pendingImageType == 5) {
                        rejectData.setStoreIndoorId(uploadimgBean.getData().getResourceId());
                        rejectData.setStoreIndoorUrl(uploadimgBean.getData().getImgUrl());
                        UploadDtoImageHelper.loadUploadDtoImage(uploadimgBean, com.bumptech.glide.Glide.with(this)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(img_indoor_setting);

                    }
                } else {
                    ShortToast.showToast(activity, uploadimgBean.getMessage());
                }
                break;
            case 2:
                ScopeQBBean scopeBean = JSON.parseObject(json, ScopeQBBean.class);
                if (scopeBean.getCode() == 1) {
                    List<ScopeQBBean.DataDTO> data = scopeBean.getData();
                    // The first scope result creates and shows the dialog; later results only
                    // refresh the existing picker's data and do not call show again.
                    if (scopePicker != null) {
                        scopePicker.updateData(data);
                    } else {
                        scopePicker = new ScopeSearchDialog(this, "请选择经营范围", data);
                        scopePicker.setOnBtnOnClickListener(new TinyMccPickCallback(this));
                        scopePicker.dialog.show();
                    }

                } else {
                    ShortToast.showToast(activity, scopeBean.getMessage());
                }
                break;
            case 3:
                AreaQBBean areaBean = JSON.parseObject(json, AreaQBBean.class);
                if (areaBean.getCode() == 1) {
                    // An empty area list is treated as a failure even when the code is 1.
                    if (areaBean.getData().size() == 0) {
                        ShortToast.showToast(activity, "获取地区失败");
                    } else {
                        List<AreaQBBean.DataDTO> data = areaBean.getData();
                        // Any earlier area dialog is dismissed and dropped first, so at most one
                        // area picker from this screen is open at a time.
                        if (areaPicker != null) {
                            areaPicker.dialog.dismiss();
                            areaPicker = null;
                        }
                        areaPicker = new AreaQBPickerDialog(this, "所在地区", data);
                        areaPicker.setOnBtnOnClickListener(new AddressPickCallback(this));
                        areaPicker.dialog.show();
                    }
                } else {
                    ShortToast.showToast(activity, areaBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    /**
     * Seeds the picker's initial date from the recognised ID dates, then opens a year-month-day
     * picker attached to the content root.
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(final UploadimgDTO dto, boolean isEndTime) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (isEndTime) {
                // For the long-term value the calendar is set to 2099 with month index 1 and day
                // 1; since Calendar months count from zero, that is February 1, 2099.
                if (dto.getData().getLoseDate().equals("2999-12-12")) {
                    calendar.set(2099, 1, 1);
                } else {
                    // The date is read by position as yyyyMMdd once any dashes are removed. For
                    // example, "2020-03-15" gives year 2020, month 3-1=2 (March) and day 15. If
                    // parsing fails, the exception is caught and the picker opens at the current date.
                    int year = Integer.parseInt(dto.getData().getLoseDate().replace("-", "").substring(0, 4));
                    int month = Integer.parseInt(dto.getData().getLoseDate().replace("-", "").substring(4, 6)) - 1;
                    int day = Integer.parseInt(dto.getData().getLoseDate().replace("-", "").substring(6, 8));
                    calendar.set(year, month, day);
                }
            } else {
                // Issue dates use the same positional parse. calendar.set runs only after all
                // three parses succeed, so a failure leaves the whole calendar at the current
                // date, never partly set.
                int year = Integer.parseInt(dto.getData().getIssueDate().replace("-", "").substring(0, 4));
                int month = Integer.parseInt(dto.getData().getIssueDate().replace("-", "").substring(4, 6)) - 1;
                int day = Integer.parseInt(dto.getData().getIssueDate().replace("-", "").substring(6, 8));
                calendar.set(year, month, day);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(activity, new DatePickListener(this, isEndTime), new CallbackDispatcher(this));
        // The boolean array enables year, month and day and hides hour, minute and second;
        // isEndTime is passed to both the listener and the type config.
        TimePickerHelper.showTimePicker(TimePickerConfig.applyConfig(TimePickerTitleConfig.applyConfig(TimePickerTypeConfig.configureTimePicker(timePickerBuilder, new boolean[]{true, true, true, false, false, false}, "取消", "确定", isEndTime), 18, "日期选择", false, false), 2.5f, 3, calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true), (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));
    }

    public TextView startTimeView;
    public TextView endTimeView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 carries a picked file; its "type" extra defaults to 0, which
        // matches no branch, so nothing is queried.
        if (resultCode == 111) {
            String path = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            // Types 11 and 1, 12 and 2, 13 and 3 route the same way: front card to key 0, back
            // card to key 2, and store photos by pendingImageType (3 to key 4, 4 to key 7, 5 to
            // key 6). Any other pendingImageType sends nothing.
            if (type == 11) {
                ((MultiQueryPresenter) presenter).queryByKey(path, 0);
            } else if (type == 12) {
                ((MultiQueryPresenter) presenter).queryByKey(path, 2);
            } else if (type == 13) {
                if (pendingImageType == 3)//门头照
                {
                    ((MultiQueryPresenter) presenter).queryByKey(path, 4);
                } else if (pendingImageType == 4)//收银台
                {
                    ((MultiQueryPresenter) presenter).queryByKey(path, 7);
                } else if (pendingImageType == 5)//环境照
                {
                    ((MultiQueryPresenter) presenter).queryByKey(path, 6);
                }
            } else if (type == 1) {
                ((MultiQueryPresenter) presenter).queryByKey(path, 0);
            } else if (type == 2) {
                ((MultiQueryPresenter) presenter).queryByKey(path, 2);
            } else if (type == 3) {
                if (pendingImageType == 3)//门头照
                {
                    ((MultiQueryPresenter) presenter).queryByKey(path, 4);
                } else if (pendingImageType == 4)//收银台
                {
                    ((MultiQueryPresenter) presenter).queryByKey(path, 7);
                } else if (pendingImageType == 5)//环境照
                {
                    ((MultiQueryPresenter) presenter).queryByKey(path, 6);
                }
            }
        }
        // Request code 0 is the launch made by btn_next; when that screen returns canceled with
        // data, its "item" replaces rejectData. The form views are not refilled from it here.
        if (requestCode == 0 && resultCode == RESULT_CANCELED && data != null) {
            RejectDTO.DataDTO item = (RejectDTO.DataDTO) data.getSerializableExtra("item");
            rejectData = item;
        }
    }

    @OnClick({R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.btn_next, R.id.img_door_head, R.id.img_cashier_desk, R.id.img_indoor_setting, R.id.rl_fanwei, R.id.rl_address})
    public void onClick(View view) {
        // Repeated quick taps are ignored before any state changes, so pendingImageType is not
        // overwritten by a double tap.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {
            case R.id.img_door_head:
                pendingImageType = 3;
                // All three store photos pass type "4" to the permission dialog; only
                // pendingImageType tells them apart later.
                uploadCardPhoto("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            case R.id.img_cashier_desk:
                pendingImageType = 4;
                uploadCardPhoto("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            case R.id.img_indoor_setting:
                pendingImageType = 5;
                uploadCardPhoto("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            case R.id.iv_front_id_card:
                pendingImageType = 1;
                uploadCardPhoto("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            case R.id.iv_reverse_id_card:
                pendingImageType = 2;
                uploadCardPhoto("上传照片需要打开您的相机和读写照片权限", "2");
                break;
            case R.id.rl_address: {
                //获取地区列表，结果回调到showResult(3, ...)
                MultiQueryPresenter areaPresenter = (MultiQueryPresenter) presenter;
                // The area list is fetched straight from MerchantApi rather than through a
                // presenter query method; the observer is given the presenter so the list still
                // arrives in showResult as type 3.
                MerchantApi.getAreaList().compose(RxSchedulersHelper.io_main()).subscribe(new AreaListObserver(areaPresenter));
                break;
            }
            case R.id.rl_fanwei:
                ((MultiQueryPresenter) presenter).queryByCode(1, "");
                break;
            case R.id.btn_next:
                //表单校验
                rejectData.setBusAddr(edt_detailed_address.getText().toString());//添加详细地址
                rejectData.setKeyWords(edt_card_phone.getText().toString());//添加商户名关键字
                rejectData.setBusinessName(rejectData.getKeyWords() + rejectData.getMccName());//添加商户名
                // Checks run in a fixed order and stop at the first failure with its toast: ID
                // front, ID back, door head, indoor, keywords, keyword length, scope, area,
                // address.
                if (TextUtils.isEmpty(rejectData.getLegalIdcardFrontUrl())) {
                    ShortToast.showToast(activity, "请上传身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(rejectData.getLegalIdcardBackUrl())) {
                    ShortToast.showToast(activity, "请上传身份证国徽面");
                    return;
                }
                if (TextUtils.isEmpty(rejectData.getStoreFrontId())) {
                    ShortToast.showToast(activity, "请上传门头照");
                    return;
                }
                if (TextUtils.isEmpty(rejectData.getStoreIndoorId())) {
                    ShortToast.showToast(activity, "请上传环境照");
                    return;
                }
                if (TextUtils.isEmpty(rejectData.getKeyWords())) {
                    ShortToast.showToast(activity, "请填写商户名关键词");
                    return;
                }
                // Keyword length counts chars and must be 2 to 4, e.g. "张记" passes and "张" fails;
                // the input filter already restricts which characters can be typed.
                if (rejectData.getKeyWords().length() < 2) {
                    ShortToast.showToast(activity, "请填写商户名关键词(2~4个汉字)");
                    return;
                }
                if (rejectData.getKeyWords().length() > 4) {
                    ShortToast.showToast(activity, "请填写商户名关键词(2~4个汉字)");
                    return;
                }
                if (TextUtils.isEmpty(rejectData.getMcc())) {
                    ShortToast.showToast(activity, "请选择经营范围");
                    return;
                }
                if (TextUtils.isEmpty(rejectData.getBusProvinceId())) {
                    ShortToast.showToast(activity, "请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(rejectData.getBusAddr())) {
                    ShortToast.showToast(activity, "请输入详细地址");
                    return;
                }
                // Request code 0 here is what onActivityResult matches to take back the updated
                // record.
                IntentBuilder intentBuilder = IntentBuilder.with(this);
                intentBuilder.getExtras().putSerializable("item", rejectData);
                intentBuilder.targetClass = TinyQBpreSettleRejectActivity.class;
                intentBuilder.requestCode = 0;
                intentBuilder.start();
                break;
            default:
                break;
        }
    }


    /**
     * Shows a non-cancelable explanation dialog before the photo flow; its ok button hands the
     * dialog and the type string to DialogClickListener.
     */
    public final void uploadCardPhoto(String content, String type) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View v = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(v);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txRule = v.findViewById(R.id.tx_rule);
        TextView txOk = v.findViewById(R.id.tv_ok);
        txRule.setText(content);
        txOk.setOnClickListener(new DialogClickListener(this, dialog, type));
    }


    /**
     * Presenter errors are shown as a short toast with the message unchanged.
     */
    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity, msg);
    }
}
