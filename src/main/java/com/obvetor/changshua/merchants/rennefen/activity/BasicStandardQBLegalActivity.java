/*
 * Runs one step of a merchant sign-up flow in which the legal person's ID card is captured:
 * initView copies many registration fields from the launching Intent into public fields and shows
 * any ID card images, name, number and validity period already present. Tapping a card tile
 * records the side in idCardSide and opens a permission dialog, and a picked photo returns through
 * onActivityResult with result code 111, where its path goes to PhotoUploadPresenter.queryByKey.
 * OCR JSON arriving in showResult with type 1 opens a confirmation dialog for the name and number
 * or for the validity dates, and showDatePicker edits those dates. Next forwards every field to
 * BasicStandardQBSettleActivity with request code 0, while the back row returns the legal and
 * settle fields with RESULT_CANCELED.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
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
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.callback.CallbackDispatcher;
import app.dialog.BasicLegalCloseListener;
import app.dialog.BasicLegalDismissListener;
import app.dialog.BasicLegalImageClickListener;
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
import app.dialog.ViewUtils;
import app.dialog.WindowHelper;
import app.lifecycle.ActivityRegistry;
import app.lifecycle.ActivityStack;
import app.presenter3.PhotoUploadPresenter;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.UriUtils;
import mvp.BasePresenter;
import view.ErrorResultView;

import java.util.Calendar;

/**
 * Implements ErrorResultView so the presenter created in createPresenter can report loading,
 * messages, OCR results and errors back to this screen.
 */
public class BasicStandardQBLegalActivity extends BaseActivity implements ErrorResultView {


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    //请上传身份证正面
    @BindView(R.id.iv_front_id_card)
    public ImageView iv_front_id_card;
    //请上传身份证国徽面
    @BindView(R.id.iv_reverse_id_card)
    public ImageView iv_reverse_id_card;
    //身份证姓名
    @BindView(R.id.edt_name)
    public TextView edt_name;
    //身份证有效期
    @BindView(R.id.edt_card_time)
    public TextView edt_card_time;
    //身份证号码
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;
    /**
     * Stays 0 until a card tile is tapped, and showResult shows no dialog for a successful result
     * while it is 0.
     */
    public int idCardSide = 0;//1:正面，2：反面
    public TextView startDateView;
    public TextView endDateView;
    /**
     * 传递参数
     */
    public String settleIdcardName;
    /**
     * The settle fields are never shown on this screen; they are only carried between the screen
     * before and the settle screen after, in both directions.
     */
    public String settleIdcardNo;
    public String settleIdcardFrontId;
    public String settleIdcardFrontUrl;
    public String settleIdcardBackId;
    public String settleIdcardBackUrl;
    public String settleIdcardStartDate;
    public String settleIdcardEndDate;
    public String settleAuthorizedId;
    public String settleAuthorizedUrl;
    public String settleCardPhotoId;
    public String settleCardPhotoUrl;
    public String settleBankName;
    public String settleCardNo;
    public String settlePhone;
    public String settleCardType;

    public String licenseName;
    public String licenseNo;
    public String licensePhotoId;
    public String licensePhotoUrl;
    public String licenceStartDate;
    public String licenceEndDate;
    public String licenseBusAmt;

    public int jumpType;//跳转的类型
    public String sn;
    public String operNo;
    /**
     * The empty defaults do not survive initView, because getStringExtra there returns null for
     * any absent extra.
     */
    public String storeFrontIdValue = "";//门店前面
    public String storeCashdeskIdValue = "";//门店台面
    public String storeIndoorIdValue = "";//门店内部
    public String storeFrontUrlValue = "";//门店前面
    public String storeCashdeskUrlValue = "";//门店台面
    public String storeIndoorUrlValue = "";//门店内部


    /**
     * Read with getIntExtra and a default of 0, so a missing extra gives 0 rather than null.
     */
    public int merchantType = 0;//商户认证类别
    public int settleAcctType = 0;//结算账号类别
    public String mccName;//行业名称
    public String mcc;//所属行业
    public String busProvinceName;//省
    public String busProvinceId;
    public String busCityName;//市
    public String busCityId;
    public String busCountyName;//县、区
    public String busCountyId;
    public String busAddr;//经营地址
    //身份证信息
    public String legalIdcardName;
    public String legalIdcardNo;
    public String legalIdcardFrontId;
    public String legalIdcardFrontUrl;
    public String legalIdcardBackId;
    public String legalIdcardBackUrl;
    public String legalIdcardStartDate;
    public String legalIdcardEndDate;
    /**
     * Holds the leave-confirmation dialog built on each title-bar back tap, so a second tap
     * replaces the reference with a new dialog.
     */
    public Dialog dialog;

    @Override
    public int getLayoutId() {
        // The layout must contain every view id bound with @BindView and listed in @OnClick, or
        // binding and the click handler have no view to use.
        return R.layout.activity_basicstandardqblegal;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Registers the activity with both ActivityStack and ActivityRegistry before anything else
        // in setup.
        ActivityStack.push(this);
        ActivityRegistry.push(this);

        // An absent typeJump extra gives 0; the value is only passed on unchanged under the same
        // key when Next is pressed.
        this.jumpType = getIntent().getIntExtra("typeJump", 0);
        this.sn = getIntent().getStringExtra("sn");
        this.operNo = getIntent().getStringExtra("operNo");
        this.storeFrontIdValue = getIntent().getStringExtra("storeFrontId");
        this.storeCashdeskIdValue = getIntent().getStringExtra("storeCashdeskId");
        this.storeIndoorIdValue = getIntent().getStringExtra("storeIndoorId");
        this.storeFrontUrlValue = getIntent().getStringExtra("storeFrontUrl");
        this.storeCashdeskUrlValue = getIntent().getStringExtra("storeCashdeskUrl");
        this.storeIndoorUrlValue = getIntent().getStringExtra("storeIndoorUrl");
        // The extra keys read here must match the keys written by the screen that starts this one
        // and the keys used again in onClick, or a value is silently dropped as null.
        this.licensePhotoUrl = getIntent().getStringExtra("licensePhotoUrl");
        this.licensePhotoId = getIntent().getStringExtra("licensePhotoId");
        this.merchantType = getIntent().getIntExtra("merchantType", 0);
        this.licenseName = getIntent().getStringExtra("licenseName");
        this.licenseNo = getIntent().getStringExtra("licenseNo");
        this.licenceStartDate = getIntent().getStringExtra("licenceStartDate");
        this.licenceEndDate = getIntent().getStringExtra("licenceEndDate");
        this.licenseBusAmt = getIntent().getStringExtra("licenseBusAmt");
        this.mccName = getIntent().getStringExtra("mccName");
        this.mcc = getIntent().getStringExtra("mcc");
        this.busProvinceName = getIntent().getStringExtra("busProvinceName");
        this.busProvinceId = getIntent().getStringExtra("busProvinceId");
        this.busCityName = getIntent().getStringExtra("busCityName");
        this.busCityId = getIntent().getStringExtra("busCityId");
        this.busCountyName = getIntent().getStringExtra("busCountyName");
        this.busCountyId = getIntent().getStringExtra("busCountyId");
        this.busAddr = getIntent().getStringExtra("busAddr");
        this.legalIdcardFrontId = getIntent().getStringExtra("legalIdcardFrontId");
        this.legalIdcardFrontUrl = getIntent().getStringExtra("legalIdcardFrontUrl");
        this.legalIdcardBackId = getIntent().getStringExtra("legalIdcardBackId");
        this.legalIdcardBackUrl = getIntent().getStringExtra("legalIdcardBackUrl");
        this.legalIdcardName = getIntent().getStringExtra("legalIdcardName");
        this.legalIdcardNo = getIntent().getStringExtra("legalIdcardNo");
        this.legalIdcardStartDate = getIntent().getStringExtra("legalIdcardStartDate");
        this.legalIdcardEndDate = getIntent().getStringExtra("legalIdcardEndDate");
        // settleAcctType is the only settle value read with getIntExtra, and it is put back with
        // putInt, so its type must stay int on both sides.
        this.settleAcctType = getIntent().getIntExtra("settleAcctType", 0);
        this.settleCardPhotoId = getIntent().getStringExtra("settleCardPhotoId");
        this.settleCardPhotoUrl = getIntent().getStringExtra("settleCardPhotoUrl");
        this.settleIdcardName = getIntent().getStringExtra("settleIdcardName");
        this.settleCardNo = getIntent().getStringExtra("settleCardNo");
        this.settleBankName = getIntent().getStringExtra("settleBankName");
        this.settlePhone = getIntent().getStringExtra("settlePhone");
        this.settleCardType = getIntent().getStringExtra("settleCardType");
        this.settleAuthorizedId = getIntent().getStringExtra("settleAuthorizedId");
        this.settleAuthorizedUrl = getIntent().getStringExtra("settleAuthorizedUrl");
        this.settleIdcardBackId = getIntent().getStringExtra("settleIdcardBackId");
        this.settleIdcardBackUrl = getIntent().getStringExtra("settleIdcardBackUrl");
        this.settleIdcardEndDate = getIntent().getStringExtra("settleIdcardEndDate");
        this.settleIdcardFrontId = getIntent().getStringExtra("settleIdcardFrontId");
        this.settleIdcardFrontUrl = getIntent().getStringExtra("settleIdcardFrontUrl");
        this.settleIdcardNo = getIntent().getStringExtra("settleIdcardNo");
        this.settleIdcardStartDate = getIntent().getStringExtra("settleIdcardStartDate");

        // Title-bar appearance is fixed here; only the left click has behaviour, and rightClick is
        // left empty.
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The dialog is not cancelable, so the only way to close it is through the two
                // buttons wired below, each handed the activity rather than the dialog.
                dialog = new Dialog(BasicStandardQBLegalActivity.this, R.style.DialogTheme);
                View view = View.inflate(BasicStandardQBLegalActivity.this, R.layout.dialog_basic, null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                //设置窗口位置
                DialogWindowLayoutHelper.applyWindowLayout(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //显示dialog
                dialog.show();

                Button btn_cancel = view.findViewById(R.id.btn_cancel);
                Button btn_ok = view.findViewById(R.id.btn_ok);
                //确定
                btn_ok.setOnClickListener(new BasicLegalDismissListener(BasicStandardQBLegalActivity.this));
                //取消
                btn_cancel.setOnClickListener(new BasicLegalCloseListener(BasicStandardQBLegalActivity.this));

            }

            @Override
            public void rightClick() {

            }
        });
        // Images are loaded only when a URL came in with the Intent, so a first visit leaves the
        // placeholders in the tiles; DiskCacheStrategy.ALL keeps both the source and the resized
        // image on disk.
        if (!TextUtils.isEmpty(legalIdcardFrontUrl)) {
            Glide.with(BasicStandardQBLegalActivity.this)
                    .load(legalIdcardFrontUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存
                    .into(iv_front_id_card);
        }
        if (!TextUtils.isEmpty(legalIdcardBackUrl)) {
            Glide.with(BasicStandardQBLegalActivity.this)
                    .load(legalIdcardBackUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存
                    .into(iv_reverse_id_card);
        }
        // Name and number are filled only when non-empty, leaving the layout's hint text
        // otherwise.
        if (!TextUtils.isEmpty(legalIdcardName)) {
            edt_name.setText(legalIdcardName);
        }
        if (!TextUtils.isEmpty(legalIdcardNo)) {
            edt_card_num.setText(legalIdcardNo);
        }
        // The period is shown only when both dates exist, as start, the "至" separator and end,
        // e.g. "2020-01-01至2030-01-01".
        if (!TextUtils.isEmpty(legalIdcardStartDate) && !TextUtils.isEmpty(legalIdcardEndDate)) {
            TextAppendUtil.appendAndShow(new StringBuilder().append(legalIdcardStartDate).append("至"), legalIdcardEndDate, edt_card_time);
        }
    }

    @Override
    public void hideLoading() {
        // Closes the waiting dialog that showToast opens, so the presenter's show and hide calls
        // are expected to come in pairs.
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String message) {
        // Shows the message inside the waiting dialog rather than as a toast; hideLoading removes
        // it.
        showWaitingDialog(message);
    }

    @Override
    public void showResult(int type, String json) {

        // Only type 1 is handled, and any other type is ignored without feedback.
        if (type == 1) {
            //身份证识别
            UploadimgDTO uploadimgDTO = JSON.parseObject(json, UploadimgDTO.class);
            // A code of 1 means the OCR succeeded; any other code shows the server message as a
            // toast and no dialog.
            if (uploadimgDTO.getCode() == 1) {
                // idCardSide was set by the last tile tap, so the dialog shown matches the side
                // the user chose, not anything read from the response.
                if (idCardSide == 1) {
                    // A front result with no number stops here with a toast, before any dialog is
                    // created.
                    if (TextUtils.isEmpty(uploadimgDTO.getData().getNum())) {
                        ShortToast.showToast(activity, "获取身份证号失败!");
                        return;
                    }
                    // show() comes before the window is configured because an AlertDialog builds
                    // its own content when shown, and the custom layout set afterwards replaces
                    // it.
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    dialog.show();
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window == null) {
                        return;
                    }
                    WindowHelper.configure(window, R.layout.dialog_checkinfomation_idcard, Gravity.CENTER, R.style.CameraDialog, 0);
                    // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditTexts in this dialog bring up
                    // the soft keyboard.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    WindowManager.LayoutParams params = window.getAttributes();
                    // The dialog takes 92% of the screen width, truncated to whole pixels: a 1080
                    // px wide screen gives 993 px.
                    params.width = (int) (UriUtils.getScreenWidth(BasicStandardQBLegalActivity.this) * 0.92F);
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                    Button btn_cancel = window.findViewById(R.id.btn_cancel);
                    EditText name = window.findViewById(R.id.name);
                    EditText num = window.findViewById(R.id.number);
                    ImageView update_name = window.findViewById(R.id.image_update);
                    ImageView update_num = window.findViewById(R.id.image_update_1);

                    Button btn_ok = window.findViewById(R.id.btn_ok);
                    //添加数据
                    name.setText(uploadimgDTO.getData().getName());
                    // The number arrives Base64-encoded in the OCR response and is decoded to
                    // bytes, then turned into text with the platform default charset, before the
                    // user sees it.
                    num.setText(new String(Base64.decode(uploadimgDTO.getData().getNum(), Base64.DEFAULT)));

                    //取消弹窗
                    btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog, 2));
                    //跳转焦点
                    update_name.setOnClickListener(new EditTextFocusClickListener(name, 2));
                    // Each edit icon is tied to its own EditText, with 2 for the name and 3 for
                    // the number.
                    update_num.setOnClickListener(new EditTextFocusClickListener(num, 3));
                    //点击确定后
                    btn_ok.setOnClickListener(new IdCardClickListener(BasicStandardQBLegalActivity.this, name, num, uploadimgDTO, dialog));

                } else if (idCardSide == 2) {
                    // The back side gets the same dialog setup as the front side but with the date
                    // layout, and it has no check for empty data.
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    dialog.show();
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window == null) {
                        return;
                    }
                    WindowHelper.configure(window, R.layout.dialog_checkinfomation_idcard2, Gravity.CENTER, R.style.CameraDialog, 0);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = (int) (UriUtils.getScreenWidth(BasicStandardQBLegalActivity.this) * 0.92F);
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                    Button btn_cancel = window.findViewById(R.id.btn_cancel);
                    // Kept in fields rather than locals, so the views stay reachable through the
                    // activity after this method returns.
                    startDateView = window.findViewById(R.id.sTime);
                    endDateView = window.findViewById(R.id.eTime);
                    ImageView update_s_time = window.findViewById(R.id.image_update);
                    ImageView update_e_time = window.findViewById(R.id.image_update_1);
                    Button btn_ok = window.findViewById(R.id.btn_ok);

                    //添加数据
                    String issueDate = uploadimgDTO.getData().getIssueDate();
                    String loseDate = uploadimgDTO.getData().getLoseDate();
                    startDateView.setText(issueDate);
                    // The end date "2999-12-12" is shown as the long-term label "长期";
                    // showDatePicker tests for the same string.
                    endDateView.setText("2999-12-12".equals(loseDate) ? "长期" : loseDate);
                    // The two date texts and two edit icons all share one parsed response and are
                    // told apart only by the index 0 to 3.
                    startDateView.setOnClickListener(new BasicLegalImageClickListener(BasicStandardQBLegalActivity.this, uploadimgDTO, 0));
                    endDateView.setOnClickListener(new BasicLegalImageClickListener(BasicStandardQBLegalActivity.this, uploadimgDTO, 1));
                    update_s_time.setOnClickListener(new BasicLegalImageClickListener(BasicStandardQBLegalActivity.this, uploadimgDTO, 2));
                    update_e_time.setOnClickListener(new BasicLegalImageClickListener(BasicStandardQBLegalActivity.this, uploadimgDTO, 3));

                    //取消弹窗
                    btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog, 3));

                    //点击确定后
                    btn_ok.setOnClickListener(new DialogClickListener(BasicStandardQBLegalActivity.this, uploadimgDTO, dialog));
                }
            } else {
                // getMessage from a failed OCR response is shown as it is.
                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The custom result code 111 marks a returned photo; its data is read without a null
        // check.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            // Types 11 and 1 both send the path with key 0 (front), and 12 and 2 with key 2
            // (back); any other type is ignored.
            if (type == 11) {//身份证正面
                //身份证OCR识别
                ((PhotoUploadPresenter) presenter).queryByKey(filePath, 0);
            } else if (type == 12) {//身份证 反面

                ((PhotoUploadPresenter) presenter).queryByKey(filePath, 2);
            } else if (type == 1) { //身份证正面
                ((PhotoUploadPresenter) presenter).queryByKey(filePath, 0);
            } else if (type == 2) { //身份证反面
                ((PhotoUploadPresenter) presenter).queryByKey(filePath, 2);
            }

        }
        // requestCode 0 matches the one used to start BasicStandardQBSettleActivity. RESULT_CANCELED
        // carries the settle fields back, so they are re-sent if the user moves forward again.
        if (requestCode == 0 && resultCode == RESULT_CANCELED && data != null) {
            // Refreshes only the settle fields; the legal and store fields keep the values this
            // screen already has.
            this.settleAcctType = data.getIntExtra("settleAcctType", 0);
            this.settleCardPhotoId = data.getStringExtra("settleCardPhotoId");
            this.settleCardPhotoUrl = data.getStringExtra("settleCardPhotoUrl");
            this.settleIdcardName = data.getStringExtra("settleIdcardName");
            this.settleCardNo = data.getStringExtra("settleCardNo");
            this.settleBankName = data.getStringExtra("settleBankName");
            this.settlePhone = data.getStringExtra("settlePhone");
            this.settleCardType = data.getStringExtra("settleCardType");
            this.settleAuthorizedId = data.getStringExtra("settleAuthorizedId");
            this.settleAuthorizedUrl = data.getStringExtra("settleAuthorizedUrl");
            this.settleIdcardBackId = data.getStringExtra("settleIdcardBackId");
            this.settleIdcardBackUrl = data.getStringExtra("settleIdcardBackUrl");
            this.settleIdcardEndDate = data.getStringExtra("settleIdcardEndDate");
            this.settleIdcardFrontId = data.getStringExtra("settleIdcardFrontId");
            this.settleIdcardFrontUrl = data.getStringExtra("settleIdcardFrontUrl");
            this.settleIdcardNo = data.getStringExtra("settleIdcardNo");
            this.settleIdcardStartDate = data.getStringExtra("settleIdcardStartDate");

        }
    }

    @OnClick(value = {R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.btn_next, R.id.ly_back})
    public void onClick(View view) {
        // Taps repeated too quickly are dropped before any branch runs, so double taps cannot
        // start two screens or open two dialogs.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_next:
                // The front image is checked before the back, so only one missing-image toast is
                // shown at a time.
                if (TextUtils.isEmpty(legalIdcardFrontUrl)) {
                    ShortToast.showToast(activity, "请上传身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(legalIdcardBackUrl)) {
                    ShortToast.showToast(activity, "请上传身份证国徽面");
                    return;
                }
                // Every field read in initView is forwarded under the same key, and the receiving
                // screen depends on those keys matching.
                IntentBuilder with = IntentBuilder.with(this);
                with.getExtras().putInt("typeJump", jumpType);
                with.getExtras().putString("sn", sn);
                with.getExtras().putString("operNo", operNo);
                with.getExtras().putString("storeFrontId", storeFrontIdValue);
                with.getExtras().putString("storeIndoorId", storeIndoorIdValue);
                with.getExtras().putString("storeCashdeskId", storeCashdeskIdValue);
                with.getExtras().putString("storeFrontUrl", storeFrontUrlValue);
                with.getExtras().putString("storeIndoorUrl", storeIndoorUrlValue);
                with.getExtras().putString("storeCashdeskUrl", storeCashdeskUrlValue);
                with.getExtras().putString("licensePhotoUrl", licensePhotoUrl);
                with.getExtras().putString("licensePhotoId", licensePhotoId);
                with.getExtras().putInt("merchantType", merchantType);
                with.getExtras().putString("licenseName", licenseName);
                with.getExtras().putString("licenseNo", licenseNo);
                with.getExtras().putString("licenceStartDate", licenceStartDate);
                with.getExtras().putString("licenceEndDate", licenceEndDate);
                with.getExtras().putString("licenseBusAmt", licenseBusAmt);
                with.getExtras().putString("mccName", mccName);
                with.getExtras().putString("mcc", mcc);
                with.getExtras().putString("busProvinceName", busProvinceName);
                with.getExtras().putString("busProvinceId", busProvinceId);
                with.getExtras().putString("busCityName", busCityName);
                with.getExtras().putString("busCityId", busCityId);
                with.getExtras().putString("busCountyName", busCountyName);
                with.getExtras().putString("busCountyId", busCountyId);
                with.getExtras().putString("busAddr", busAddr);
                with.getExtras().putString("legalIdcardFrontId", legalIdcardFrontId);
                with.getExtras().putString("legalIdcardFrontUrl", legalIdcardFrontUrl);
                with.getExtras().putString("legalIdcardBackId", legalIdcardBackId);
                with.getExtras().putString("legalIdcardBackUrl", legalIdcardBackUrl);
                with.getExtras().putString("legalIdcardName", legalIdcardName);
                with.getExtras().putString("legalIdcardNo", legalIdcardNo);
                with.getExtras().putString("legalIdcardStartDate", legalIdcardStartDate);
                with.getExtras().putString("legalIdcardEndDate", legalIdcardEndDate);
                // putInt keeps settleAcctType an int, matching the getIntExtra reads in initView
                // and onActivityResult.
                with.getExtras().putInt("settleAcctType", settleAcctType);
                with.getExtras().putString("settleAuthorizedId", settleAuthorizedId);
                with.getExtras().putString("settleAuthorizedUrl", settleAuthorizedUrl);
                with.getExtras().putString("settleCardNo", settleCardNo);
                with.getExtras().putString("settleBankName", settleBankName);
                with.getExtras().putString("settleCardPhotoId", settleCardPhotoId);
                with.getExtras().putString("settleCardPhotoUrl", settleCardPhotoUrl);
                with.getExtras().putString("settleCardType", settleCardType);
                with.getExtras().putString("settleIdcardBackId", settleIdcardBackId);
                with.getExtras().putString("settleIdcardBackUrl", settleIdcardBackUrl);
                with.getExtras().putString("settleIdcardEndDate", settleIdcardEndDate);
                with.getExtras().putString("settleIdcardFrontId", settleIdcardFrontId);
                with.getExtras().putString("settleIdcardFrontUrl", settleIdcardFrontUrl);
                with.getExtras().putString("settleIdcardName", settleIdcardName);
                with.getExtras().putString("settleIdcardNo", settleIdcardNo);
                with.getExtras().putString("settleIdcardStartDate", settleIdcardStartDate);
                with.getExtras().putString("settlePhone", settlePhone);
                with.targetClass = BasicStandardQBSettleActivity.class;
                // Request code 0 is the value onActivityResult tests when the settle screen
                // returns its fields.
                with.requestCode = 0;
                with.start();
                break;
            case R.id.iv_front_id_card://正面
                //检查权限
                idCardSide = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            case R.id.iv_reverse_id_card://反面
                //检查权限
                idCardSide = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");
                break;
            case R.id.ly_back:
                //返回数据给上一个页面
                Intent intent = new Intent();
                intent.putExtra("legalIdcardFrontUrl", legalIdcardFrontUrl);
                intent.putExtra("legalIdcardFrontId", legalIdcardFrontId);
                intent.putExtra("legalIdcardBackUrl", legalIdcardBackUrl);
                intent.putExtra("legalIdcardBackId", legalIdcardBackId);
                intent.putExtra("legalIdcardNo", legalIdcardNo);
                intent.putExtra("legalIdcardName", legalIdcardName);
                intent.putExtra("legalIdcardStartDate", legalIdcardStartDate);
                intent.putExtra("legalIdcardEndDate", legalIdcardEndDate);
                intent.putExtra("settleAcctType", settleAcctType);
                intent.putExtra("settleCardPhotoId", settleCardPhotoId);
                intent.putExtra("settleCardPhotoUrl", settleCardPhotoUrl);
                intent.putExtra("settleIdcardName", settleIdcardName);
                intent.putExtra("settleCardNo", settleCardNo);
                intent.putExtra("settleBankName", settleBankName);
                intent.putExtra("settlePhone", settlePhone);
                intent.putExtra("settleCardType", settleCardType);
                intent.putExtra("settleAuthorizedId", settleAuthorizedId);
                intent.putExtra("settleAuthorizedUrl", settleAuthorizedUrl);
                intent.putExtra("settleIdcardBackId", settleIdcardBackId);
                intent.putExtra("settleIdcardBackUrl", settleIdcardBackUrl);
                intent.putExtra("settleIdcardEndDate", settleIdcardEndDate);
                intent.putExtra("settleIdcardFrontId", settleIdcardFrontId);
                intent.putExtra("settleIdcardFrontUrl", settleIdcardFrontUrl);
                intent.putExtra("settleIdcardNo", settleIdcardNo);
                intent.putExtra("settleIdcardStartDate", settleIdcardStartDate);
                // RESULT_CANCELED is what the previous screen receives together with these extras.
                this.setResult(RESULT_CANCELED, intent);
                // finish() follows setResult so the previous screen receives this Intent as the
                // result.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String error) {

        // Presenter errors are shown as a toast and do not close the waiting dialog.
        ShortToast.showToast(activity, error);
    }


    @Override
    public BasePresenter createPresenter() {
        // onActivityResult casts presenter to PhotoUploadPresenter, so this must keep returning
        // that type.
        return new PhotoUploadPresenter();
    }

    /*
     * 权限申请
     * */
    public final void showPermissionDialog(String msg, final String type) {
        //创建dialog
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        //获得dialog的view
        View view = View.inflate(this, R.layout.dialog_permission, null);
        //设置view
        dialog.setContentView(view);
        // With cancel disabled, the tv_ok listener set below is the only handler attached here
        // that can respond.
        dialog.setCancelable(false);
        //设置窗口位置
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView textView = view.findViewById(R.id.tx_rule);
        final TextView jishu = view.findViewById(R.id.tv_ok);
        textView.setText(msg);
        // The listener gets the activity, the dialog and the side type, so it can dismiss the
        // dialog and carry on for the chosen side.
        jishu.setOnClickListener(new DialogClickListener(BasicStandardQBLegalActivity.this, dialog, type));
    }

    /**
     * 时间选择器
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(final UploadimgDTO uploadimgDTO, final boolean isSelected) {

        // Starts as the current date and time and is the picker's initial date for both start and
        // end, despite its name.
        Calendar endDate = Calendar.getInstance();

        try {

            // isSelected true edits the expiry date and false the issue date; the same flag goes
            // on to DatePickListener and the type config.
            if (isSelected) {//结束时间

                if (uploadimgDTO.getData().getLoseDate().equals("2999-12-12")) {//长期
                    // The long-term date opens the picker at 2099-02-01, since "02" parses to 2
                    // and minus 1 gives month index 1, which Calendar reads as February.
                    endDate.set(Integer.parseInt("2099"), Integer.parseInt("02") - 1, Integer.parseInt("01"));
                } else {
                    // Other dates are read as yyyyMMdd from fixed offsets once any dashes are
                    // removed, e.g. "2030-12-15" gives year 2030, month index 11, day 15. A date
                    // shorter than 8 digits throws, and the picker falls back to today.
                    endDate.set(Integer.parseInt(uploadimgDTO.getData().getLoseDate().replace("-", "").substring(0, 4)), Integer.parseInt(uploadimgDTO.getData().getLoseDate().replace("-", "").substring(4, 6)) - 1, Integer.parseInt(uploadimgDTO.getData().getLoseDate().replace("-", "").substring(6, 8)));
                }

            } else {//开始时间

                // The issue date is parsed the same way as a normal expiry date, e.g. "2020-03-05"
                // gives year 2020, month index 2, day 5.
                endDate.set(Integer.parseInt(uploadimgDTO.getData().getIssueDate().replace("-", "").substring(0, 4)), Integer.parseInt(uploadimgDTO.getData().getIssueDate().replace("-", "").substring(4, 6)) - 1, Integer.parseInt(uploadimgDTO.getData().getIssueDate().replace("-", "").substring(6, 8)));
            }

        } catch (Exception e) {
            // Any parse failure or null value is caught, and the picker then opens at the current
            // date instead of failing.
            e.printStackTrace();
        }
        // The builder is wrapped from the inside out: it is created with DatePickListener and
        // CallbackDispatcher, then given the type settings with only year, month and day enabled
        // plus the button texts, then the title settings, and last the config that receives
        // endDate as the initial date.
        TimePickerBuilder timePickerBuilder = TimePickerConfig.applyConfig(
                TimePickerTitleConfig.applyConfig(
                        TimePickerTypeConfig.configureTimePicker(
                                new TimePickerBuilder(activity, new DatePickListener(BasicStandardQBLegalActivity.this, isSelected), new CallbackDispatcher(this)),
                                new boolean[]{true, true, true, false, false, false}, "取消", "确定", isSelected),
                        18, "日期选择", false, false),
                2.5f, 3, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(true);

        // The picker is shown in dialog mode and attached to the activity's content root view.
        ViewGroup targetView = (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content);
        TimePickerHelper.showTimePicker(timePickerBuilder, targetView);
    }


}
