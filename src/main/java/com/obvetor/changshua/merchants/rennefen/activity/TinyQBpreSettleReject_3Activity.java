/*
 * Lets a user correct a rejected settlement record, showing the failure remark, and submit it
 * again. initView fills the form from the RejectDTO.DataDTO passed in the intent, and every later
 * step edits that same settleData object. Picked or captured images come back through
 * onActivityResult and are sent on through SettleQueryPresenter or MerchantApi. Replies return to
 * showResult keyed by a request code, which decides which fields of settleData and which views
 * change. Fields carry state between these steps: filePath, idCardSide, bankInfo, bankPickStep and
 * cardNumberInput must hold values from an earlier step before the reply that reads them arrives.
 * The next button checks settleData in a fixed order and posts it as JSON to
 * MerchantApi.rejectMerchant only when every check passes.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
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

import androidx.fragment.app.FragmentActivity;

import api.MerchantApi;

import mvp.BasePresenter;
import app.callback.CallbackDispatcher;
import app.dialog.BankCardDecoder;
import app.dialog.DatePickListener;
import app.dialog.DialogClickListener;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.TextAppendUtil;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.TinyClickListener;
import app.dialog.TinyPreSettleRejectClickListener;
import app.dialog.TinyQBpreSettleRejectDismissListener;
import app.dialog.TinyRejectDialogListener;
import app.dialog.ViewUtils;
import app.dialog.WindowHelper;
import app.lifecycle.ActivityStack;
import app.permission.PermissionCallback;
import app.presenter3.SettleQueryPresenter;
import app.presenter3.SettleRejectSubmitObserver;
import app.presenter3.AddressObserver;
import text.StringBuilderFactory;
import app.util.ClickDebounce;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.ImageCompressor;
import app.util.IntentBuilder;
import app.util.PermissionHelper;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.RejectDTO;
import com.obvetor.changshua.merchants.model.UpateBankDTO;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

import java.io.File;
import java.util.Calendar;

/**
 * Screen that edits one settlement record and serves as the ErrorResultView for the
 * SettleQueryPresenter that createPresenter returns. Its view callbacks hideLoading, showToast,
 * showResult and onError are that interface's methods, overridden below.
 */
public class TinyQBpreSettleReject_3Activity extends BaseActivity implements ErrorResultView {
    /**
     * Bitmap rendered from the template image in the ly_mubanDown dialog; it is replaced each time
     * that dialog opens.
     */
    public Bitmap cardBitmap = null;
    /**
     * Latest successful reply for request code 7. showDatePicker reads its issue and expiry dates
     * to choose where the picker opens, so before any ID upload it is null and the picker opens on
     * today.
     */
    public UploadimgDTO uploadResult;
    //1-身份证正面，2-身份证反面
    public int idCardSide = 0;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Bank-card confirm dialog built by reply code 1. Case 4 dismisses it once the bank is
     * resolved, so it must exist before a step-2 code 4 reply arrives.
     */
    public AlertDialog bankDialog;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.add_card_rl_2)
    public ImageView add_card_rl_2;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.edt_name)
    public EditText edt_name;
    @BindView(R.id.edt_card_num)
    public EditText edt_card_num;
    @BindView(R.id.edt_cardNumber)
    public EditText edt_cardNumber;
    @BindView(R.id.edt_card_phone)
    public EditText edt_card_phone;
    @BindView(R.id.tv_next)
    public TextView tv_next;
    @BindView(R.id.edt_card_time)
    public TextView edt_card_time;
    @BindView(R.id.edt_card_time_end)
    public TextView edt_card_time_end;
    @BindView(R.id.rbLegal)
    public RadioButton rbLegal;
    @BindView(R.id.rbLegal_no)
    public RadioButton rbLegal_no;
    @BindView(R.id.ly_Legal)
    public LinearLayout ly_Legal;
    @BindView(R.id.ly_Legal_no)
    public LinearLayout ly_Legal_no;
    @BindView(R.id.tv_name_right)
    public TextView tv_name_right;
    @BindView(R.id.iv_accredit)
    public ImageView iv_accredit;
    @BindView(R.id.iv_front_id_card)
    public ImageView iv_front_id_card;
    @BindView(R.id.iv_reverse_id_card)
    public ImageView iv_reverse_id_card;
    @BindView(R.id.rg_1)
    public RadioGroup rg_1;
    public Dialog exitDialog;
    /**
     * Directory for compressed picks, set from StorageUtils.getStorageRoot on each pick and joined
     * to fileName by plain concatenation with no separator added.
     */
    public String imageDir = "";
    /**
     * Name of the latest compressed image: the current time in milliseconds plus ".jpg".
     */
    public String fileName;
    /**
     * Path of the last image sent for recognition. The code 4004 branch in showResult uploads this
     * same path again, so it must already be set when that reply comes.
     */
    public String filePath;
    /**
     * Start and end dates read from the ID back side in case 7. endDateText holds "长期" in place of
     * the server's 2999-12-12 expiry.
     */
    public String startDateText;
    public String endDateText;
    /**
     * Card reply kept from code 1, so that a later code 4 reply can copy its resource id and image
     * url into settleData.
     */
    public UpateBankDTO bankInfo;
    /**
     * The record under edit, read from the intent extra "item". Form fields, replies and
     * validation all write into this one object; back returns it and next submits it.
     */
    public RejectDTO.DataDTO settleData;
    public IWXAPI wxApi;
    /**
     * Chooses how a code 4 reply is applied: 1 sets only the bank name, 2 also takes the card
     * photo and number. Any other value, including the initial 0, leaves settleData unchanged.
     */
    public int bankPickStep = 0;
    /**
     * Number field inside bankDialog, filled with the decoded card number. Case 4 copies its text
     * with the spaces removed.
     */
    public EditText cardNumberInput;

    public TinyQBpreSettleReject_3Activity() {
        new LocalMedia();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basicstandardsettle3;
    }

    /**
     * Styles the title bar and fills the form from settleData. The launching intent must carry a
     * RejectDTO.DataDTO under "item", because this method and every later step read settleData
     * without a null check.
     */
    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(TinyQBpreSettleReject_3Activity.this, true, R.color.white);
        ActivityStack.push(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        settleData = (RejectDTO.DataDTO) getIntent().getSerializableExtra("item");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        // A tap on the left of the title bar opens a non-cancelable confirm dialog and does not
        // leave at once. A new dialog is built into exitDialog on every tap.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                //显示dialog
                TinyQBpreSettleReject_3Activity activity = TinyQBpreSettleReject_3Activity.this;
                activity.exitDialog = new Dialog(activity, R.style.DialogTheme);
                View dialogView = View.inflate(activity, R.layout.dialog_basic, null);
                activity.exitDialog.setContentView(dialogView);
                activity.exitDialog.setCancelable(false);
                Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
                Button btn_ok = dialogView.findViewById(R.id.btn_ok);
                DialogWindowLayoutHelper.applyWindowLayout(activity.exitDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.exitDialog.show();
                btn_ok.setOnClickListener(new TinyPreSettleRejectClickListener(activity));
                btn_cancel.setOnClickListener(new TinyQBpreSettleRejectDismissListener(activity));
            }

            @Override
            public void rightClick() {

            }
        });
        // An empty or null remark is replaced by "-" before it is passed on with the "失败原因："
        // prefix.
        TextAppendUtil.appendAndShow(StringBuilderFactory.create("失败原因："), TextUtils.isEmpty(settleData.getRemark()) ? "-" : settleData.getRemark(), tv_remark);
        // Attached before the setChecked calls below. When one of them changes the check state,
        // SettleTypeChangeListener also runs and applies the same type and visibility again.
        rg_1.setOnCheckedChangeListener(new SettleTypeChangeListener());

        // Type 0 shows the legal-person section with only the card photo and the legal name. Any
        // other value, not only 1, shows the second section and restores every stored image and
        // text there.
        if (settleData.getSettleAcctType() == 0) {
            rbLegal.setChecked(true);
            ly_Legal.setVisibility(View.VISIBLE);
            ly_Legal_no.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(settleData.getSettleCardPhotoUrl()))
                Glide.with(this).load(settleData.getSettleCardPhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
            tv_name_right.setText(settleData.getLegalIdcardName());
        } else {
            rbLegal_no.setChecked(true);
            ly_Legal.setVisibility(View.GONE);
            ly_Legal_no.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(settleData.getSettleCardPhotoUrl()))
                Glide.with(this).load(settleData.getSettleCardPhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl_2);
            if (!TextUtils.isEmpty(settleData.getSettleAuthorizedUrl()))
                Glide.with(this).load(settleData.getSettleAuthorizedUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_accredit);
            if (!TextUtils.isEmpty(settleData.getSettleIdcardFrontUrl()))
                Glide.with(this).load(settleData.getSettleIdcardFrontUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_front_id_card);
            if (!TextUtils.isEmpty(settleData.getSettleIdcardBackUrl()))
                Glide.with(this).load(settleData.getSettleIdcardBackUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_reverse_id_card);
            if (!TextUtils.isEmpty(settleData.getSettleIdcardName())) edt_name.setText(settleData.getSettleIdcardName());
            if (!TextUtils.isEmpty(settleData.getSettleIdcardNo()))
                edt_card_num.setText(settleData.getSettleIdcardNo());
            if (!TextUtils.isEmpty(settleData.getSettleIdcardStartDate()))
                edt_card_time.setText(settleData.getSettleIdcardStartDate());
            if (!TextUtils.isEmpty(settleData.getSettleIdcardEndDate()))
                edt_card_time_end.setText(settleData.getSettleIdcardEndDate());
        }
        // Card number and phone belong to both sections, so they are restored whatever the type.
        if (!TextUtils.isEmpty(settleData.getSettleCardNo()))
            edt_cardNumber.setText(settleData.getSettleCardNo());
        if (!TextUtils.isEmpty(settleData.getSettlePhone()))
            edt_card_phone.setText(settleData.getSettlePhone());
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int requestCode, String result) {
        switch (requestCode) {
            case 1: {
                UpateBankDTO dto = JSON.parseObject(result, UpateBankDTO.class);
                if (dto.getCode() == 1) {
                    // A success reply with an empty card number opens nothing and shows no
                    // message.
                    if (!TextUtils.isEmpty(dto.getData().getBankCardNumber())) {
                        bankInfo = dto;
                        // Kept in a field because case 4 dismisses it later.
                        bankDialog = new AlertDialog.Builder(this).create();
                        bankDialog.show();
                        bankDialog.setCancelable(false);
                        Window window = bankDialog.getWindow();
                        if (window != null) {
                            WindowHelper.configure(window, R.layout.dialog_checkinfomation_bank_qb, Gravity.CENTER, R.style.CameraDialog, 0);
                            // Clearing FLAG_ALT_FOCUSABLE_IM lets the editable number field in
                            // this AlertDialog bring up the soft keyboard.
                            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            WindowManager.LayoutParams params = window.getAttributes();
                            // Width is 92% of the screen. For example, 1080 px gives 993.6, which
                            // the int cast turns into 993.
                            params.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
                            params.gravity = Gravity.CENTER;
                            window.setAttributes(params);
                            Button btn_cancel = window.findViewById(R.id.btn_cancel);
                            cardNumberInput = window.findViewById(R.id.number);
                            ImageView uploadtips = window.findViewById(R.id.image_update);
                            Button btn_ok = window.findViewById(R.id.btn_ok);
                            // The number shown comes from BankCardDecoder, converted with new
                            // String. The user may edit it before confirming, and case 4 reads the
                            // edited text.
                            cardNumberInput.setText(new String(BankCardDecoder.decodeBankCardNumber(dto, 0)));
                            // TinyClickListener modes 0, 1 and 2 are bound to the tip image,
                            // cancel and confirm.
                            uploadtips.setOnClickListener(new TinyClickListener(this, 0));
                            btn_cancel.setOnClickListener(new TinyClickListener(this, 1));
                            btn_ok.setOnClickListener(new TinyClickListener(this, 2));
                        }
                    }
                } else if (dto.getCode() == 4004) {
                    // On code 4004 the same local file is uploaded again with type 7, and the
                    // reply goes to the presenter through AddressObserver (code 2).
                    SettleQueryPresenter settlePresenter = (SettleQueryPresenter) presenter;
                    MerchantApi.uploadFile(filePath, 7).compose(RxSchedulersHelper.io_main())
                            .subscribe(new AddressObserver(settlePresenter));
                } else {
                    ShortToast.showToast(activity, dto.getMessage());
                }
                break;
            }
            case 2: {
                UpateBankDTO dto = JSON.parseObject(result, UpateBankDTO.class);
                if (dto.getCode() == 1) {
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    dialog.show();
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // The update dialog is local and not kept in a field. Its buttons get the
                        // dialog itself, cancel with the value 18, and confirm with the activity
                        // and this reply.
                        WindowHelper.configure(window, R.layout.dialog_upate_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams params = window.getAttributes();
                        // 90% of the screen width, so 1080 px gives 972.
                        params.width = (int) (UriUtils.getScreenWidth(this) * 0.9f);
                        params.gravity = Gravity.CENTER;
                        window.setAttributes(params);
                        Button btn_cancel = window.findViewById(R.id.btn_cancel);
                        Button btn_ok = window.findViewById(R.id.btn_ok);
                        btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog, 18));
                        btn_ok.setOnClickListener(new DialogClickListener(this, dto, dialog));
                    }
                } else {
                    ShortToast.showToast(activity, dto.getMessage());
                }
                break;
            }
            case 8: {
                UpateBankDTO dto = JSON.parseObject(result, UpateBankDTO.class);
                if (dto.getCode() == 1) {
                    // The resource id and the image url come from the same reply, so the url that
                    // next checks and the id that is submitted refer to one upload.
                    settleData.setSettleAuthorizedId(dto.getData().getResourceId());
                    settleData.setSettleAuthorizedUrl(dto.getData().getImgUrl());
                    Glide.with(this).load(settleData.getSettleAuthorizedUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_accredit);
                } else {
                    ShortToast.showToast(activity, dto.getMessage());
                }
                break;
            }
            case 7: {
                UploadimgDTO dto = JSON.parseObject(result, UploadimgDTO.class);
                if (dto.getCode() == 1) {
                    uploadResult = dto;
                    // idCardSide picks which half of the reply is used. It must still hold the
                    // side tapped last when the reply arrives, so a tap on the other side before
                    // then changes where this reply goes.
                    if (idCardSide == 1) {
                        // A front reply without a number stops here before any field is set,
                        // although uploadResult already holds it.
                        if (TextUtils.isEmpty(dto.getData().getNum())) {
                            ShortToast.showToast(activity, "获取身份证号失败!");
                            return;
                        }
                        // The number arrives Base64 encoded and is decoded with the default flags
                        // before it is stored and shown.
                        settleData.setSettleIdcardNo(new String(Base64.decode(dto.getData().getNum(), Base64.DEFAULT)));
                        settleData.setSettleIdcardName(dto.getData().getName());
                        settleData.setSettleIdcardFrontId(dto.getData().getResourceId());
                        settleData.setSettleIdcardFrontUrl(dto.getData().getImgUrl());
                        Glide.with(this).load(settleData.getSettleIdcardFrontUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_front_id_card);
                        edt_name.setText(settleData.getSettleIdcardName());
                        edt_card_num.setText(settleData.getSettleIdcardNo());
                    } else if (idCardSide == 2) {
                        startDateText = dto.getData().getIssueDate();
                        // An expiry of exactly 2999-12-12 is shown as "长期", the same text the next
                        // button accepts as never expiring. Any other expiry is kept as sent.
                        endDateText = "2999-12-12".equals(dto.getData().getLoseDate()) ? "长期" : dto.getData().getLoseDate();
                        settleData.setSettleIdcardBackId(dto.getData().getResourceId());
                        settleData.setSettleIdcardBackUrl(dto.getData().getImgUrl());
                        Glide.with(this).load(settleData.getSettleIdcardBackUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_reverse_id_card);
                        edt_card_time.setText(startDateText);
                        edt_card_time_end.setText(endDateText);
                        // Dates go into settleData as well as the fields, though next reads them
                        // again from the fields before checking.
                        settleData.setSettleIdcardStartDate(startDateText);
                        settleData.setSettleIdcardEndDate(endDateText);
                    }
                } else {
                    ShortToast.showToast(activity, dto.getMessage());
                }
                break;
            }
            case 503: {
                DataModel dataModel = JSON.parseObject(result, DataModel.class);
                if (dataModel.getCode() == 1) {
                    // On success the status event is posted before TinyAuditFullQBActivity starts;
                    // this activity is not finished here.
                    EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                    IntentBuilder intentBuilder = IntentBuilder.with(this);
                    intentBuilder.targetClass = TinyAuditFullQBActivity.class;
                    intentBuilder.start();
                } else {
                    ShortToast.showToast(activity, dataModel.getMessage());
                }
                break;
            }
            case 4: {
                BankAndType bankDTO = JSON.parseObject(result, BankAndType.class);
                if (bankDTO.getCode() == 1) {
                    if (bankPickStep == 1) {
                        settleData.setSettleBankName(bankDTO.getData().getBank());
                    } else if (bankPickStep == 2) {
                        // Step 2 reads bankInfo, cardNumberInput and bankDialog, all set by an
                        // earlier successful code 1 reply.
                        settleData.setSettleCardPhotoId(bankInfo.getData().getResourceId());
                        settleData.setSettleCardPhotoUrl(bankInfo.getData().getImgUrl());
                        // The card image goes to whichever card view matches the current account
                        // type: add_card_rl for 0, add_card_rl_2 otherwise.
                        Glide.with(this).load(bankInfo.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(settleData.getSettleAcctType() == 0 ? add_card_rl : add_card_rl_2);
                        settleData.setSettleBankName(bankDTO.getData().getBank());
                        // Spaces are stripped, e.g. "1234 5678" becomes "12345678". The main card
                        // field is then disabled, so the submitted number stays the recognised one
                        // unless another pick replaces it.
                        edt_cardNumber.setText(cardNumberInput.getText().toString().replace(" ", ""));
                        settleData.setSettleCardNo(cardNumberInput.getText().toString().replace(" ", ""));
                        edt_cardNumber.setEnabled(false);
                        bankDialog.dismiss();
                    }
                } else {
                    ShortToast.showToast(activity, bankDTO.getMessage());
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188: {
                    // Only the first picked item is used, and its compressed path is the source
                    // image.
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        String previewImage = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                        try {
                            // The storage directory is created when missing, before the compressed
                            // copy is written into it.
                            imageDir = StorageUtils.getStorageRoot(this);
                            File file = new File(imageDir);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // A millisecond timestamp gives each pick its own file name, so a new
                            // pick does not overwrite the last file.
                            fileName = System.currentTimeMillis() + ".jpg";
                            float targetSize = DensityUtils.dp2px(this, 80.0f);
                            // Compressed to fit within a square of 80 dp converted to pixels.
                            ImageCompressor.compressToBounds(previewImage, imageDir + fileName, targetSize, targetSize, false);
                            File savedImage = new File(imageDir + fileName);
                            // The query is sent only when the compressed file exists; otherwise
                            // nothing happens and no message shows.
                            if (savedImage.exists()) {
                                filePath = imageDir + fileName;
                                ((SettleQueryPresenter) presenter).queryByType(filePath, 3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception in the steps above shows "上传失败！", and nothing is sent.
                            ShortToast.showToast(activity, "上传失败！");
                        }
                    }
                    break;
                }
                case 101: {
                    // A null result from the camera screen is ignored.
                    if (data == null) return;
                    // The captured path is stored in filePath, so a later 4004 re-upload reuses
                    // it.
                    filePath = data.getStringExtra("filePath");
                    ((SettleQueryPresenter) presenter).queryByType(filePath, 3);
                    break;
                }
            }
        }
        // Checked separately from the RESULT_OK switch, so it runs for any requestCode that
        // returns 111.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int idType = data.getIntExtra("type", 0);
            // Types 11 and 1 go to queryByStatus with 0, types 12 and 2 with 2, and types 13 and 3
            // go to queryByKey with 9. Any other type sends nothing.
            if (idType == 11) {
                ((SettleQueryPresenter) presenter).queryByStatus(filePath, 0);
            } else if (idType == 12) {
                ((SettleQueryPresenter) presenter).queryByStatus(filePath, 2);
            } else if (idType == 1) {
                ((SettleQueryPresenter) presenter).queryByStatus(filePath, 0);
            } else if (idType == 2) {
                ((SettleQueryPresenter) presenter).queryByStatus(filePath, 2);
            } else if (idType == 13) {
                ((SettleQueryPresenter) presenter).queryByKey(filePath, 9);
            } else if (idType == 3) {
                ((SettleQueryPresenter) presenter).queryByKey(filePath, 9);
            }
        }
    }

    /**
     * Single handler for all bound views. Taps that ClickDebounce reports as quick repeats are
     * dropped, so a double tap opens one dialog or sends one submission.
     */
    @OnClick({R.id.ly_back,
            R.id.add_card_rl,
            R.id.add_card_rl_2,
            R.id.edt_card_time,
            R.id.edt_card_time_end,
            R.id.btn_next,
            R.id.iv_front_id_card,
            R.id.iv_reverse_id_card,
            R.id.iv_accredit,
            R.id.ly_mubanDown})
    public void onClick(View v) {
        if (ClickDebounce.isQuickRepeat()) return;
        switch (v.getId()) {
            case R.id.ly_back: {
                // Back returns the edited settleData with RESULT_CANCELED, so the caller receives
                // the edits even when leaving without submitting.
                Intent intent = new Intent();
                intent.putExtra("item", settleData);
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            }
            // Both card views open the same permission dialog with listener mode 1, so the card
            // image flow is the same for either account type.
            case R.id.add_card_rl: {
                final Dialog dialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_permission, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tx_rule.setText("上传照片需要打开您的相机和读写照片权限");
                tv_ok.setOnClickListener(new TinyRejectDialogListener(this, dialog, 1));
                break;
            }
            case R.id.add_card_rl_2: {
                final Dialog dialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_permission, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tx_rule.setText("上传照片需要打开您的相机和读写照片权限");
                tv_ok.setOnClickListener(new TinyRejectDialogListener(this, dialog, 1));
                break;
            }
            // Checks run in a fixed order and stop at the first failure with its own message. Each
            // step copies the form value into settleData before testing it, so even a failed
            // attempt leaves the edited values in settleData.
            case R.id.btn_next: {
                if (TextUtils.isEmpty(settleData.getSettleCardPhotoUrl())) {
                    ShortToast.showToast(activity, "请上传银行卡");
                    return;
                }
                // Type 0 takes the name from the legal-name label and skips every ID check below.
                if (settleData.getSettleAcctType() == 0) {
                    settleData.setSettleIdcardName(tv_name_right.getText().toString());
                }
                if (settleData.getSettleAcctType() == 1) {
                    if (TextUtils.isEmpty(settleData.getSettleAuthorizedUrl())) {
                        ShortToast.showToast(activity, "请上传委托收款授权照片");
                        return;
                    }
                    if (TextUtils.isEmpty(settleData.getSettleIdcardFrontUrl())) {
                        ShortToast.showToast(activity, "请上传结算人身份证人像面");
                        return;
                    }
                    if (TextUtils.isEmpty(settleData.getSettleIdcardBackUrl())) {
                        ShortToast.showToast(activity, "请上传结算人身份证国徽面");
                        return;
                    }
                    settleData.setSettleIdcardName(edt_name.getText().toString());
                    settleData.setSettleIdcardNo(edt_card_num.getText().toString());
                    if (TextUtils.isEmpty(settleData.getSettleIdcardName())) {
                        ShortToast.showToast(activity, "请填写真实姓名");
                        return;
                    }
                    // Only the lower bound is checked here: a one-character name fails, a
                    // 46-character one passes.
                    if (settleData.getSettleIdcardName().length() < 2) {
                        ShortToast.showToast(activity, "身份证姓名必须2-45位");
                        return;
                    }
                    if (TextUtils.isEmpty(settleData.getSettleIdcardNo())) {
                        ShortToast.showToast(activity, "请填写身份证号码");
                        return;
                    }
                    // Only the lower bound of 15 characters is checked; longer input passes
                    // whatever its length.
                    if (settleData.getSettleIdcardNo().length() < 15) {
                        ShortToast.showToast(activity, "身份证号位数必须15-18位");
                        return;
                    }
                    settleData.setSettleIdcardEndDate(edt_card_time_end.getText().toString());
                    settleData.setSettleIdcardStartDate(edt_card_time.getText().toString());
                    if (TextUtils.isEmpty(settleData.getSettleIdcardStartDate())) {
                        ShortToast.showToast(activity, "请输入身份证有效期始");
                        return;
                    }
                    if (TextUtils.isEmpty(settleData.getSettleIdcardEndDate())) {
                        ShortToast.showToast(activity, "请输入身份证有效期至");
                        return;
                    }
                    // Dates are compared as numbers with the dashes removed, e.g. "2020-03-01"
                    // becomes 20200301 and "2030-03-01" becomes 20300301, so an end date lower
                    // than its start or than today is rejected. "长期" skips the check. Any other
                    // text that is not digits and dashes makes parseInt throw.
                    Calendar today = Calendar.getInstance();
                    // Today as year*10000 + month*100 + day, with Calendar's zero-based month plus
                    // one; month index 2 and day 15 add 300 + 15 = 315.
                    int todayDate = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
                    if (!settleData.getSettleIdcardEndDate().equals("长期") && (Integer.parseInt(settleData.getSettleIdcardStartDate().replaceAll("-", "")) > Integer.parseInt(settleData.getSettleIdcardEndDate().replaceAll("-", ""))
                            || Integer.parseInt(settleData.getSettleIdcardEndDate().replaceAll("-", "")) < todayDate)) {
                        ShortToast.showToast(activity, "身份证已过期，请检查！");
                        return;
                    }
                }
                // Card number, bank name and phone are required for both types. The bank name is
                // set here only by a code 4 reply or comes with the intent data, so a typed number
                // alone cannot pass.
                settleData.setSettleCardNo(edt_cardNumber.getText().toString());
                if (TextUtils.isEmpty(settleData.getSettleCardNo())) {
                    ShortToast.showToast(activity, "请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(settleData.getSettleBankName())) {
                    ShortToast.showToast(activity, "未识别出开户银行,请重新上传银行卡识别");
                    return;
                }
                settleData.setSettlePhone(edt_card_phone.getText().toString());
                if (TextUtils.isEmpty(settleData.getSettlePhone())) {
                    ShortToast.showToast(activity, "请填写银行卡预留手机号");
                    return;
                }
                // Submits the whole settleData as JSON; the reply observer is given the presenter.
                MerchantApi.rejectMerchant(JSON.toJSONString(settleData)).compose(RxSchedulersHelper.io_main())
                        .subscribe(new SettleRejectSubmitObserver(((SettleQueryPresenter) presenter)));
                break;
            }
            // Start and end fields open the same picker. The flag chooses which date it opens on
            // and is passed on to DatePickListener.
            case R.id.edt_card_time: {
                showDatePicker(uploadResult, false);
                break;
            }
            case R.id.edt_card_time_end: {
                showDatePicker(uploadResult, true);
                break;
            }
            case R.id.iv_front_id_card: {
                // Set before the dialog opens so that the later case 7 reply knows which side it
                // belongs to. The same side goes to the dialog as its type string.
                idCardSide = 1;
                showUploadDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            }
            case R.id.iv_reverse_id_card: {
                idCardSide = 2;
                showUploadDialog("上传照片需要打开您的相机和读写照片权限", "2");
                break;
            }
            case R.id.iv_accredit: {
                final Dialog dialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_permission, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tx_rule.setText("上传照片需要打开您的相机和读写照片权限");
                // The authorization photo uses listener mode 0, where the bank card uses mode 1.
                tv_ok.setOnClickListener(new TinyRejectDialogListener(this, dialog, 0));
                break;
            }
            case R.id.ly_mubanDown: {
                final Dialog dialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_authorizationdown_qb, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView img_pic = dialogView.findViewById(R.id.img_pic);
                ImageView img_close = dialogView.findViewById(R.id.img_close);
                Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
                Button btn_ok = dialogView.findViewById(R.id.btn_ok);
                img_close.setOnClickListener(new DialogDismissClickListener(dialog, 8));
                // Screen size from the default display bounds the template image.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // 获取屏幕宽度和高度
                int screenWidth = displayMetrics.widthPixels;
                int screenHeight = displayMetrics.heightPixels;
                // 调用view.layout()来手动布局
                img_pic.layout(0, 0, screenWidth, screenHeight);
                // Measured at the exact screen width with the height capped at the screen, then
                // laid out again at the measured size. This gives the view bounds when it is drawn
                // into cardBitmap right away, before the dialog's own layout pass.
                img_pic.measure(
                        View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST)
                );
                img_pic.layout(0, 0, img_pic.getMeasuredWidth(), img_pic.getMeasuredHeight());
                cardBitmap = EventTracker.createBitmap(img_pic);
                // Cancel and confirm use listener modes 2 and 3.
                btn_cancel.setOnClickListener(new TinyRejectDialogListener(this, dialog, 2));
                btn_ok.setOnClickListener(new TinyRejectDialogListener(this, dialog, 3));
                break;
            }
        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity, msg);
    }

    @Override
    public BasePresenter createPresenter() {
        return new SettleQueryPresenter();
    }

    /**
     * Asks for camera and both storage permissions together. Only when all are granted does it
     * open CameraActivity with requestCode 101, whose result reaches case 101 in onActivityResult.
     */
    public final void requestCameraPermission(final String type) {
        PermissionHelper.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onAllGranted() {
                Intent intent = new Intent(TinyQBpreSettleReject_3Activity.this, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDeniedForever() {

            }

            @Override
            public void onDenied() {
                showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shows the permission notice with msg. Confirming hands the activity, the dialog and type to
     * DialogClickListener.
     */
    public final void showUploadDialog(String msg, final String type) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        tx_rule.setText(msg);
        tv_ok.setOnClickListener(new DialogClickListener(this, dialog, type));
    }

    @SuppressLint("NewApi")
    public final void showDatePicker(final UploadimgDTO dto, final boolean isEndTime) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (isEndTime) {
                // A card that never expires, 2999-12-12, opens the end picker on 2099 with
                // Calendar month index 1 and day 1.
                if (dto.getData().getLoseDate().equals("2999-12-12")) {
                    selectedDate.set(2099, 1, 1);
                } else {
                    // The expiry is read as yyyyMMdd once any dashes are removed. Calendar months
                    // are zero-based, hence the minus one, e.g. "2030-05-15" gives 2030, 4, 15. A
                    // null result (no upload yet) or any other format throws into the catch below,
                    // and the picker then opens on today.
                    selectedDate.set(Integer.parseInt(dto.getData().getLoseDate().replace("-", "").substring(0, 4)),
                            Integer.parseInt(dto.getData().getLoseDate().replace("-", "").substring(4, 6)) - 1,
                            Integer.parseInt(dto.getData().getLoseDate().replace("-", "").substring(6, 8)));
                }
            } else {
                // The start date is read the same way from the issue date: dashes removed, then
                // year, zero-based month and day.
                selectedDate.set(Integer.parseInt(dto.getData().getIssueDate().replace("-", "").substring(0, 4)),
                        Integer.parseInt(dto.getData().getIssueDate().replace("-", "").substring(4, 6)) - 1,
                        Integer.parseInt(dto.getData().getIssueDate().replace("-", "").substring(6, 8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TimePickerBuilder builder = TimePickerTypeConfig.configureTimePicker(
                new TimePickerBuilder(activity, new DatePickListener(this, isEndTime), new CallbackDispatcher(this)),
                new boolean[]{true, true, true, false, false, false}, "取消", "确定", isEndTime
        );
        builder = TimePickerTitleConfig.applyConfig(builder, 18, "日期选择", false, false);
        builder = TimePickerConfig.applyConfig(builder, 2.5f, 3, selectedDate);
        TimePickerBuilder pickerBuilder = builder.setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(true);
        // The picker is attached to the view found by android.R.id.content.
        ViewGroup dialogContainer = (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content);
        TimePickerHelper.showTimePicker(pickerBuilder, dialogContainer);
    }

    /**
     * Keeps settleData's account type in step with the radio group and swaps the two sections,
     * restoring the images and text stored for the chosen type. It runs the same steps as
     * initView.
     */
    public class SettleTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbLegal:
                    settleData.setSettleAcctType(0);
                    ly_Legal.setVisibility(View.VISIBLE);
                    ly_Legal_no.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(settleData.getSettleCardPhotoUrl()))
                        Glide.with(TinyQBpreSettleReject_3Activity.this).load(settleData.getSettleCardPhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                    // The legal-name label is set even when the name is empty.
                    tv_name_right.setText(settleData.getLegalIdcardName());
                    break;
                case R.id.rbLegal_no:
                    settleData.setSettleAcctType(1);
                    ly_Legal.setVisibility(View.GONE);
                    ly_Legal_no.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(settleData.getSettleCardPhotoUrl()))
                        Glide.with(TinyQBpreSettleReject_3Activity.this).load(settleData.getSettleCardPhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl_2);
                    if (!TextUtils.isEmpty(settleData.getSettleAuthorizedUrl()))
                        Glide.with(TinyQBpreSettleReject_3Activity.this).load(settleData.getSettleAuthorizedUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_accredit);
                    if (!TextUtils.isEmpty(settleData.getSettleIdcardFrontUrl()))
                        Glide.with(TinyQBpreSettleReject_3Activity.this).load(settleData.getSettleIdcardFrontUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_front_id_card);
                    if (!TextUtils.isEmpty(settleData.getSettleIdcardBackUrl()))
                        Glide.with(TinyQBpreSettleReject_3Activity.this).load(settleData.getSettleIdcardBackUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_reverse_id_card);
                    // Fields are filled only when settleData has a value, so text typed but not
                    // yet copied into settleData stays in place when the value is empty.
                    if (!TextUtils.isEmpty(settleData.getSettleIdcardName()))
                        edt_name.setText(settleData.getSettleIdcardName());
                    if (!TextUtils.isEmpty(settleData.getSettleIdcardNo()))
                        edt_card_num.setText(settleData.getSettleIdcardNo());
                    if (!TextUtils.isEmpty(settleData.getSettleIdcardStartDate()))
                        edt_card_time.setText(settleData.getSettleIdcardStartDate());
                    if (!TextUtils.isEmpty(settleData.getSettleIdcardEndDate()))
                        edt_card_time_end.setText(settleData.getSettleIdcardEndDate());
                    break;
            }
        }
    }
}
