/*
 * Lets a merchant update business-licence details for the legal representative named by the
 * cardName intent extra, then returns the entered values to the caller. A tap on the upload image
 * shows a permission notice. A picture that comes back with result code 111 and type 3 or 13 is
 * uploaded through MerchantApi and reported to a ShopCodeObserver built on the presenter. When
 * showResult later receives a successful recognition result, it opens a dialog pre-filled with the
 * recognised name, number and dates. Submitting requires businessLicenseImg and returns the stored
 * fields under result code 102.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.MerchantApi;

import mvp.BasePresenter;
import app.dialog.DialogClickBinder;
import app.dialog.DialogWindowHelper;
import app.dialog.EditTextFocusClickListener;
import app.dialog.IdCardClickListener;
import app.dialog.TextAppender;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.ViewUtils;
import app.dialog.WindowHelper;
import app.dialog.DatePickListener;
import app.dialog.action.DialogActionListener;
import app.listener.BusinesslicenseEditClick;
import app.listener.ListenerDispatcher;
import app.presenter.BusinessLicensePresenter;
import app.presenter.ShopCodeObserver;
import app.util.ClickDebounce;
import app.util.FormatUtils;
import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.UriUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import java.text.ParseException;
import java.util.Calendar;

import text.StringBuilderFactory;
import view.ErrorResultView;

public class BusinesslicenseUpdateActivity extends BaseActivity implements ErrorResultView {
    public static final int defaultRequestCode = 0;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_commissary)
    public TextView tv_commissary;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.ly_mch)
    public LinearLayout ly_mch;
    @BindView(R.id.edt_name)
    public TextView edt_name;
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;
    @BindView(R.id.edt_card_time)
    public TextView edt_card_time;
    @BindView(R.id.ly_submit)
    public LinearLayout ly_submit;

    /**
     * These are sent back to the caller as extras on submit. This class only reads them, so other
     * code must fill these public fields (businessLicenseImg at least) before submit can succeed.
     */
    public String businessLicenseImg;
    public String starTime;
    public String endTime;
    public String mchName;
    public String mchNumber;
    /**
     * Date labels of the recognition dialog, kept as fields so they can still be reached after
     * showResult returns. They are null until a successful result has been shown.
     */
    public TextView startDateView;
    public TextView endDateView;
    /**
     * Name read from the cardName intent extra and placed inside the prompt shown in
     * tv_commissary.
     */
    public  String cardName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_businesslicenseupdate;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BusinessLicensePresenter();
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        cardName = getIntent().getStringExtra("cardName");

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));

        titlebarView.setTitle("营业执照信息更新");

        // The left button finishes without calling setResult, so the caller receives
        // Activity.RESULT_CANCELED and no extras.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        // The prompt is built as the first fixed fragment, then cardName, then the closing
        // fragment, so the name appears between the Chinese quotation marks.
        TextAppender.appendAndSetText(StringBuilderFactory.create("*请更新法人为“"), cardName, "”本人营业执照信息。", tv_commissary);

    }

    /**
     * All three views arrive here already filtered by the binding's DebouncingOnClickListener.
     * ClickDebounce adds a second guard that drops a tap it judges a quick repeat.
     */
    @OnClick({R.id.ly_mch,R.id.add_card_rl,R.id.ly_submit})
    public void OnClick(View view) {
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_submit:
                // Submit stops here while businessLicenseImg is null or empty. A toast is shown
                // and the screen stays open.
                if (TextUtils.isEmpty(businessLicenseImg)){
                    ShortToast.showToast(activity,"请先上传营业执照");
                    return;
                }

                Intent intent =new Intent();
                intent.putExtra("businessLicenseImg" , businessLicenseImg);
                intent.putExtra("mchName" , mchName);
                intent.putExtra("mchNumber" , mchNumber);
                intent.putExtra("starTime" , starTime);
                intent.putExtra("endTime" , endTime);
                // The caller must check result code 102 to read these extras. Any of mchName,
                // mchNumber, starTime and endTime may still be null at this point.
                setResult(102,intent);
                finish();
                break;
            case R.id.ly_mch:
                // Information dialog saying the merchant name must match the licence.
                // setCancelable(false) stops back presses and outside taps from closing it,
                // leaving the tv_ok handler bound by DialogClickBinder as the way out.
                Dialog dialog = new Dialog(BusinesslicenseUpdateActivity.this, R.style.DialogTheme);
                View dialogView = View.inflate(BusinesslicenseUpdateActivity.this, R.layout.dialog_shutdown, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tv_msg = dialogView.findViewById(R.id.title);
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);

                tv_msg.setText("商户名称");
                tx_rule.setText("商户名称必须与营业执照上的名称一致");

                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                DialogClickBinder.bindDismissClick(dialog,Gravity.CENTER,tv_ok);
                break;

            case R.id.add_card_rl:
                // Non-cancelable notice about camera and photo permissions, shown before a picture
                // is taken. Its tv_ok button gets a DialogActionListener that holds both this
                // activity and the dialog.
                Dialog dialog1 = new Dialog(BusinesslicenseUpdateActivity.this, R.style.DialogTheme);
                View permissionView = View.inflate(BusinesslicenseUpdateActivity.this, R.layout.dialog_permission, null);
                dialog1.setContentView(permissionView);
                dialog1.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog1, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tx_rule1 = permissionView.findViewById(R.id.tx_rule);
                TextView tv_ok1 = permissionView.findViewById(R.id.tv_ok);
                tx_rule1.setText("上传照片需要打开您的相机和读写照片权限");

                tv_ok1.setOnClickListener(new DialogActionListener(
                        BusinesslicenseUpdateActivity.this,
                        dialog1
                ));

                break;


        }
    }


    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Text reported through showToast appears in the waiting dialog rather than as a toast.
     * hideLoading later dismisses that dialog.
     */
    @Override
    public void showToast(String text) {
        showWaitingDialog(text);
    }

    /**
     * Only resultCode 1 is handled; any other code is ignored. The JSON is parsed into
     * BusinessLicenseBean. A bean code of 1 opens the edit dialog, and any other bean code shows
     * the bean's message as a toast.
     */
    @Override
    public void showResult(int resultCode, String result) {
        if (resultCode == 1) {
            BusinessLicenseBean businessLicenseBean = JSON.parseObject(result, BusinessLicenseBean.class);
            if (businessLicenseBean.getCode() == 1) {
                BusinessLicenseBean.DataDTO data = businessLicenseBean.getData();
                // The dialog is shown before its window is configured, so the window exists when
                // WindowHelper puts dialog_business_license into it. Back presses cannot close it.
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowHelper.configure(window, R.layout.dialog_business_license, Gravity.CENTER, R.style.CameraDialog, 0);
                    // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the
                    // EditTexts inside this AlertDialog.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                    WindowManager.LayoutParams lp = window.getAttributes();
                    // The dialog is 92 percent of the screen width. For example, a 1080 px screen
                    // gives (int) 993.6, which is 993 px.
                    lp.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
                    lp.gravity = Gravity.CENTER;
                    window.setAttributes(lp);

                    Button btn_cancel = window.findViewById(R.id.btn_cancel);
                    EditText name = window.findViewById(R.id.name);
                    EditText number = window.findViewById(R.id.number);
                    ImageView image_update = window.findViewById(R.id.image_update);
                    ImageView image_update_1 = window.findViewById(R.id.image_update_1);
                    startDateView = (TextView) window.findViewById(R.id.startDate);
                    endDateView = (TextView) window.findViewById(R.id.endDate);
                    Button btn_ok = window.findViewById(R.id.btn_ok);

                    // Both fields are filled from getDwmc and getShxydm of the OCR object, so data
                    // and getBusLicenseOcrDiscernVO() must be non-null here.
                    name.setText(data.getBusLicenseOcrDiscernVO().getDwmc());
                    number.setText(data.getBusLicenseOcrDiscernVO().getShxydm());
                    try {
                        // A missing or invalid getClrq value leaves the start label empty. A
                        // missing or invalid getYxq value shows 长期 (long-term) instead of a date.
                        if (TextUtils.isEmpty(data.getBusLicenseOcrDiscernVO().getClrq()) || !
                                FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getClrq())){
                            startDateView.setText("");
                        }else {
                            startDateView.setText(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()));
                        }

                        if ( TextUtils.isEmpty(data.getBusLicenseOcrDiscernVO().getYxq()) || !
                                FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getYxq())){
                            endDateView.setText("长期");
                        }else {
                            endDateView.setText(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()));
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    btn_cancel.setOnClickListener(new DialogActionListener(this, dialog));

                    image_update.setOnClickListener(new EditTextFocusClickListener(name, 18));
                    image_update_1.setOnClickListener(new EditTextFocusClickListener(number, 19));
                    // The start label gets index 0 and the end label index 1; both share the same
                    // data object.
                    startDateView.setOnClickListener(new BusinesslicenseEditClick(this, data, 0));
                    endDateView.setOnClickListener(new BusinesslicenseEditClick(this, data, 1));

                    // The listener receives the EditTexts themselves rather than their current
                    // text, so edits made after this point are visible to it.
                    btn_ok.setOnClickListener(new IdCardClickListener(
                            this,
                            name,
                            number,
                            data,
                            dialog
                    ));
                }
            } else {
                ShortToast.showToast(activity, businessLicenseBean.getMessage());
            }


        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111, the code CameraActivity sets, is handled, and data must be
        // non-null. CameraActivity sends type 3 for a camera shot and 13 for an album pick when
        // its own type was 3 or unrecognised. Both cases upload the file with argument 5 through
        // RxSchedulersHelper.io_main(). Other types, such as 1, 2, 11, 12, or string types read as
        // 0, are ignored.
        if (resultCode == 111) {
            String path = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 13) {
                BusinessLicensePresenter licensePresenter = (BusinessLicensePresenter) presenter;
                MerchantApi.uploadImage(path, 5).compose(RxSchedulersHelper.io_main()).subscribe(new ShopCodeObserver(licensePresenter));
            } else if (type == 3) {
                BusinessLicensePresenter licensePresenter = (BusinessLicensePresenter) presenter;
                MerchantApi.uploadImage(path, 5).compose(RxSchedulersHelper.io_main()).subscribe(new ShopCodeObserver(licensePresenter));
            }
        }
    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(activity, error);
    }


    @SuppressLint("NewApi")
    public final void showDatePicker(BusinessLicenseBean.DataDTO data, boolean isEvtime) {

        // 获取当前时间作为默认时间

        Calendar selectedDate = Calendar.getInstance();
        // If any exception occurs, for example a string from parseChineseDate that is too short,
        // the reassignment of selectedDate is skipped and it stays at the current moment.
        try {
            if (isEvtime) {
                Calendar selectedDate1 = Calendar.getInstance();
                if (TextUtils.isEmpty(data.getBusLicenseOcrDiscernVO().getYxq()) || !
                        FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getYxq())) {
                    // Calendar months are 0-based, so 0 here means January.
                    selectedDate1.set(2099, 0, 1);
                } else {

                    String chineseDate = FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq());
                    // Dashes are removed so fixed offsets can be used. The first four digits
                    // become the year, digits five and six minus one become the Calendar month (so
                    // 07 gives 6), and digits seven and eight become the day.
                    chineseDate = chineseDate.replaceAll("-", "");
                    selectedDate1.set(Integer.parseInt(chineseDate.substring(0, 4)), Integer.parseInt(chineseDate.substring(4, 6)) - 1, Integer.parseInt(chineseDate.substring(6, 8)));
                }
                selectedDate = selectedDate1;
            } else {
                Calendar selectedDate1 = Calendar.getInstance();
                if (TextUtils.isEmpty(data.getBusLicenseOcrDiscernVO().getClrq()) || !
                        FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getClrq())) {
                    // Setting today's year, month and day keeps the current time of day, so this
                    // branch matches the initial Calendar value.
                    selectedDate1.set(selectedDate1.get(Calendar.YEAR), selectedDate1.get(Calendar.MONTH), selectedDate1.get(Calendar.DAY_OF_MONTH));
                } else {

                    String chineseDate = FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq());
                    chineseDate = chineseDate.replaceAll("-", "");
                    selectedDate1.set(Integer.parseInt(chineseDate.substring(0, 4)), Integer.parseInt(chineseDate.substring(4, 6)) - 1, Integer.parseInt(chineseDate.substring(6, 8)));
                }
                selectedDate = selectedDate1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The builder's boolean array turns on only the year, month and day columns and hides
        // hour, minute and second. As a result, the last three of the six labels set below never
        // appear. isEvtime is passed both to DatePickListener and to configureTimePicker.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(activity, new DatePickListener(this, isEvtime), new ListenerDispatcher(this));
        // 配置时间选择器
        TimePickerBuilder configuredPickerBuilder = TimePickerTypeConfig.configureTimePicker(
                pickerBuilder,
                new boolean[]{true, true, true, false, false, false},
                "取消", "确定", isEvtime
        );

        // 配置标题
        TimePickerBuilder titleConfig = TimePickerTitleConfig.applyConfig(
                configuredPickerBuilder,
                18,
                "日期选择",
                false,
                false
        );

        // 应用配置
        TimePickerBuilder pvTime = TimePickerConfig.applyConfig(
                titleConfig,
                2.5f,
                3,
                selectedDate
        );

        // 显示日期选择器
        TimePickerHelper.showTimePicker(
                pvTime.setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(true),(ViewGroup) ViewUtils.findViewById(activity, android.R.id.content)
        );
    }
}
