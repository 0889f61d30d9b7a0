/*
 * Collects and checks the legal person's ID card details for a store filing that failed, then
 * passes the whole merchant record on to the next card screen or back to the caller. initView
 * fills the form from Intent extras, then from the serialized clearStand record, and then starts a
 * store lookup keyed by dmCode. accountType sets the mode: 1 shows the registrant's old* values
 * read-only, and 2 lets the user upload ID card photos and edit the fields. A picked photo arrives
 * in onActivityResult and goes through a recognise-or-manual dialog. The upload response then
 * comes back through showResult, where pendingImageSide says which side of the card it belongs to.
 */
package com.obvetor.changshua.merchants.ui.activity.standard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.RzStoreModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.HistoryPresenter;
import app.presenter.HistoryResultObserver;

import app.dialog.DialogDismissClickListener;
import app.dialog.TextAppender;
import app.dialog.DatePickListener;
import app.dialog.EditTextTrimmedLengthUtil;
import dialog.PermissionClickListener;
import app.dialog.ViewUtils;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerHelper;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;

import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.ClickDebounce;

import app.lifecycle.ActivityRegistry;
import app.picker.EditTextUtil;
import app.picker.TextViewHelper;
import app.picker.ClickDispatcher;
import app.dialog.action.DialogActionListener;
import ui.click.LegalItemClickListener;
import app.listener.ListenerDispatcher;
import view.ErrorResultView;
import mvp.BasePresenter;

import text.StringBuilderFactory;

import java.util.Calendar;

/**
 * Implements ErrorResultView so the HistoryPresenter built in createPresenter can report loading
 * state, results and errors back to this screen.
 */
public class RzStandardLegalActivity extends BaseActivity implements ErrorResultView {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.iv_front_id_card)
    public ImageView mIvFront;
    @BindView(R.id.iv_reverse_id_card)
    public ImageView mIvReverse;
    @BindView(R.id.edt_name)
    public EditText mEdtName;
    @BindView(R.id.edt_card_num)
    public EditText mEdtCardNum;
    /**
     * Holds the ID validity start date; tapping it opens a date picker instead of a keyboard, and
     * recognition results also fill it.
     */
    @BindView(R.id.edt_card_time)
    public TextView edt_card_time;
    /**
     * Validity end date; the text "长期" (long-term) marks a card with no end date and skips the
     * date order check in the next-step handler.
     */
    @BindView(R.id.edt_card_time_end)
    public TextView edt_card_time_end;
    /**
     * Its text is built in initView from commissary or merName, depending on accountType.
     */
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    /**
     * Rebuilt on each showExitDialog call and kept in a field so the button listeners can dismiss
     * it.
     */
    public Dialog exitDialog;

    /**
     * Image URLs of the ID card front and back, passed in or set from upload responses; for
     * accountType 2, both must be non-empty before the user can go to the next step.
     */
    public String idCardFrontPic;
    public String idCardBackPic;
    /**
     * Side the next upload belongs to: 1 is front, 2 is back, 0 means none chosen yet. It is set
     * on image click and read in showResult to route the returned URL.
     */
    public int pendingImageSide = 0;
    /**
     * The recognise-or-manual dialog; showResult dismisses it only when an upload response reports
     * code 1.
     */
    public Dialog uploadDialog;
    /**
     * Last recognition payload, used to seed the date pickers; it stays null until a nextStep 2
     * response succeeds.
     */
    public UploadimgDTO.DataDTO uploadData;

    /**
     * Merchant values read from the Intent in initView and forwarded as extras to the card screen;
     * dmCode also keys the store lookup, and commissary appears in the accountType 1 remark.
     */
    public String commissary;
    public String dmCode;
    public String bsMerNo;
    /**
     * 1 means the registrant's own details are used and locked, 2 means separate legal-person
     * details are entered. initView replaces this initializer, and a missing extra yields
     * DEFAULT_INDEX 0, which runs neither mode's setup.
     */
    public int accountType = 1;
    public int merchantType;
    public String businessLicenseImg;
    public String storeFrontImg;
    public String checkstandPic;
    public String indoorPic;
    public String merName;
    public String busiLicCode;
    public String busiLicEffective;
    public String busiLicExpired;
    public String mermcc;
    public String mermccName;
    public String merArea;
    public String merCode;
    public String merAddress;
    /**
     * Current legal-person values, refreshed from the form just before leaving so the extras carry
     * what was typed; the two dates travel under the idCardBack* keys.
     */
    public String legalName;
    public String legalCerno;
    public String legalCerStartDate;
    public String legalCerEndDate;


    /**
     * The registrant's recorded details: the locked form content for accountType 1, and the ID
     * number an accountType 2 entry must not equal.
     */
    public String oldLegalName;
    public String oldLegalCerno;
    public String oldIdCardFrontPic;
    public String oldIdCardBackPic;
    public String oldLegalCerStartDate;
    public String oldLegalCerEndDate;

    public String authorCertificatePic;
    /**
     * Serves as the request code for the card screen and as the result code this screen both sets
     * and accepts, so records can be handed back and forth.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Store record passed in as the serializable clearStand extra; when present it overrides
     * Intent values in initView, and it is forwarded to the card screen.
     */
    public RzStoreModel.DataDTO clearStand;

    @Override
    public int getLayoutId() {
        return R.layout.activity_standardlegal_rz;
    }

    /**
     * Handles all six bound controls in one switch; a quick repeated tap is dropped before any
     * branch runs.
     */
    @OnClick({R.id.btn_next, R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.ly_back, R.id.edt_card_time, R.id.edt_card_time_end})
    public void OnClick(View view) {
        // 检查是否是快速重复点击
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_back:
                // Back saves the visible field values and returns the record to the caller, then
                // finishes; commissary, dmCode, bsMerNo and clearStand are not included in these
                // extras.
                legalName = mEdtName.getText().toString().trim();
                legalCerno = mEdtCardNum.getText().toString().trim();
                legalCerStartDate = edt_card_time.getText().toString();
                legalCerEndDate = edt_card_time_end.getText().toString();
                Intent intent = new Intent();

                intent.putExtra("accountType", accountType);
                intent.putExtra("merchantType", merchantType);
                intent.putExtra("businessLicenseImg", businessLicenseImg);
                intent.putExtra("storeFrontImg", storeFrontImg);
                intent.putExtra("checkstandPic", checkstandPic);
                intent.putExtra("indoorPic", indoorPic);
                intent.putExtra("merName", merName);
                intent.putExtra("busiLicCode", busiLicCode);
                intent.putExtra("busiLicEffective", busiLicEffective);
                intent.putExtra("busiLicExpired", busiLicExpired);
                intent.putExtra("mermcc", mermcc);
                intent.putExtra("mermccName", mermccName);
                intent.putExtra("merArea", merArea);
                intent.putExtra("merCode", merCode);
                intent.putExtra("merAddress", merAddress);


                intent.putExtra("legalName", legalName);
                intent.putExtra("legalCerno", legalCerno);
                intent.putExtra("idCardHeadsPic", idCardFrontPic);
                intent.putExtra("idCardTailsPic", idCardBackPic);

                intent.putExtra("idCardBackStartDate", legalCerStartDate);
                intent.putExtra("idCardBackEndDate", legalCerEndDate);
                intent.putExtra("oldlegalName", oldLegalName);
                intent.putExtra("oldlegalCerno", oldLegalCerno);
                intent.putExtra("oldidCardHeadsPic", oldIdCardFrontPic);
                intent.putExtra("oldidCardTailsPic", oldIdCardBackPic);

                intent.putExtra("oldidCardBackStartDate", oldLegalCerStartDate);
                intent.putExtra("oldidCardBackEndDate", oldLegalCerEndDate);

                intent.putExtra("authorCertificatePic", authorCertificatePic);
                // Result code DEFAULT_INDEX (0) is the value onActivityResult in this class
                // accepts for a returned record.
                setResult(DEFAULT_INDEX, intent);
                finish();
                break;
            case R.id.btn_next:
                // Only accountType 2 is validated; accountType 1 shows locked registrant data and
                // goes straight on. The checks run in order and stop at the first failure with a
                // toast: front photo, back photo, name, name length, number, number length, start
                // date, end date.
                if (accountType == 2) {
                    if (TextUtils.isEmpty(idCardFrontPic)) {
                        ShortToast.showToast(activity, "请上传身份证正面");
                        return;
                    }
                    if (TextUtils.isEmpty(idCardBackPic)) {
                        ShortToast.showToast(activity, "请上传身份证反面");
                        return;
                    }
                    if (EditTextUtil.isEmpty(mEdtName)) {
                        ShortToast.showToast(activity, "请输入身份证姓名！");
                        return;
                    }
                    // Only the minimum trimmed length is checked here; a one-character name such
                    // as "A" stops at this step.
                    if (EditTextTrimmedLengthUtil.getTrimmedLength(mEdtName) < 2) {
                        ShortToast.showToast(activity, "身份证姓名必须2-45位");
                        return;
                    }
                    if (EditTextUtil.isEmpty(mEdtCardNum)) {
                        ShortToast.showToast(activity, "请输入身份证号！");
                        return;
                    }
                    // Only the minimum of 15 characters is enforced here, so a 14-digit entry is
                    // rejected.
                    if (EditTextTrimmedLengthUtil.getTrimmedLength(mEdtCardNum) < 15) {
                        ShortToast.showToast(activity, "身份证号位数必须15-18位");
                        return;
                    }

                    if (TextViewHelper.isEmpty(edt_card_time)) {
                        ShortToast.showToast(activity, "请选择身份证有效期始！");
                        return;
                    }
                    if (TextViewHelper.isEmpty(edt_card_time_end)) {
                        ShortToast.showToast(activity, "请选择身份证有效期至！");
                        return;
                    }
                    // Values are stored only after every check passes, so a failed check leaves
                    // the saved fields unchanged.
                    legalName = mEdtName.getText().toString().trim();
                    legalCerno = mEdtCardNum.getText().toString().trim();
                    legalCerStartDate = edt_card_time.getText().toString();
                    legalCerEndDate = edt_card_time_end.getText().toString();

                    // Dates compare as integers once hyphens are removed. A start of "2020-03-15"
                    // becomes 20200315 and an end of "2019-01-01" becomes 20190101; start is
                    // larger, so the card is reported expired. An end of "长期" skips this check.
                    // parseInt is unguarded here, so both texts must be all digits once the
                    // hyphens are gone.
                    if (!legalCerEndDate.equals("长期")) {
                        int startDate = Integer.parseInt(legalCerStartDate.replaceAll("-", ""));
                        int endDate = Integer.parseInt(legalCerEndDate.replaceAll("-", ""));
                        if (startDate > endDate) {
                            ShortToast.showToast(activity, "身份证已过期，请检查！");
                            return;
                        }
                    }
                    //与注册人证件号相同
                    if (legalCerno.equals(oldLegalCerno)) {
                        // An ID number equal to the registrant's blocks the step. A non-cancelable
                        // dialog asks the user to switch settlement to the legal person, or to
                        // cancel and change the details. The method then returns without
                        // navigating; confirm goes to LegalItemClickListener and cancel to
                        // DialogDismissClickListener.
                        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
                        View views = View.inflate(this, R.layout.dialog_binging, null);
                        dialog.setContentView(views);
                        dialog.setCancelable(false);
                        //使得点击对话框外部不消失对话框
                        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        TextView rule = views.findViewById(R.id.tx_rule);
                        rule.setText("法人与注册商户相同，请修改结算方式为法人结算，如非法人结算请点击“取消”并更换法人信息");
                        TextView btn_cancel = views.findViewById(R.id.tv_cancel);
                        TextView btn_ok = views.findViewById(R.id.tv_ok);
                        btn_ok.setOnClickListener(new LegalItemClickListener(this, dialog));
                        btn_cancel.setOnClickListener(new DialogDismissClickListener(dialog, 28));
                        return;
                    }
                }

                // Moves on to RzStandardCardActivtiy with the whole record, including commissary,
                // dmCode, bsMerNo and clearStand, which the back path leaves out.
                Intent cardIntent = new Intent(this, RzStandardCardActivtiy.class);
                cardIntent.putExtra("commissary", commissary);
                cardIntent.putExtra("dmCode", dmCode);
                cardIntent.putExtra("bsMerNo", bsMerNo);
                cardIntent.putExtra("accountType", accountType);
                cardIntent.putExtra("merchantType", merchantType);
                cardIntent.putExtra("businessLicenseImg", businessLicenseImg);
                cardIntent.putExtra("storeFrontImg", storeFrontImg);
                cardIntent.putExtra("checkstandPic", checkstandPic);
                cardIntent.putExtra("indoorPic", indoorPic);
                cardIntent.putExtra("merName", merName);
                cardIntent.putExtra("busiLicCode", busiLicCode);
                cardIntent.putExtra("busiLicEffective", busiLicEffective);
                cardIntent.putExtra("busiLicExpired", busiLicExpired);
                cardIntent.putExtra("mermcc", mermcc);
                cardIntent.putExtra("mermccName", mermccName);
                cardIntent.putExtra("merArea", merArea);
                cardIntent.putExtra("merCode", merCode);
                cardIntent.putExtra("merAddress", merAddress);

                cardIntent.putExtra("oldlegalName", oldLegalName);
                cardIntent.putExtra("oldlegalCerno", oldLegalCerno);
                cardIntent.putExtra("oldidCardHeadsPic", oldIdCardFrontPic);
                cardIntent.putExtra("oldidCardTailsPic", oldIdCardBackPic);

                cardIntent.putExtra("oldidCardBackStartDate", oldLegalCerStartDate);
                cardIntent.putExtra("oldidCardBackEndDate", oldLegalCerEndDate);

                cardIntent.putExtra("legalName", legalName);
                cardIntent.putExtra("legalCerno", legalCerno);
                cardIntent.putExtra("idCardHeadsPic", idCardFrontPic);
                cardIntent.putExtra("idCardTailsPic", idCardBackPic);

                cardIntent.putExtra("idCardBackStartDate", legalCerStartDate);
                cardIntent.putExtra("idCardBackEndDate", legalCerEndDate);
                cardIntent.putExtra("authorCertificatePic", authorCertificatePic);
                cardIntent.putExtra("clearStand", clearStand);
                // Started for a result with request code DEFAULT_INDEX, so a record sent back is
                // merged in onActivityResult.
                startActivityForResult(cardIntent, DEFAULT_INDEX);
                break;
            case R.id.iv_front_id_card:
                // In accountType 1 the ID images stay locked to the registrant's photos, so taps
                // are ignored.
                if (accountType == 1) {
                    return;
                }
                // The side is recorded before the permission dialog opens, and is also passed as
                // the string wtn, so the later upload response is applied to the image that was
                // tapped.
                pendingImageSide = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            case R.id.iv_reverse_id_card:
                if (accountType == 1) {
                    return;
                }
                pendingImageSide = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");
                break;

            // Both date fields open the same picker; the flag chooses which recognised date seeds
            // it and is passed on to its listener.
            case R.id.edt_card_time:
                showDatePicker(uploadData, false);
                break;
            case R.id.edt_card_time_end:
                showDatePicker(uploadData, true);
                break;

        }
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Registered in ActivityRegistry, whose finishAll is called when the exit dialog is
        // confirmed.
        ActivityRegistry.push(this);

        commissary = getIntent().getStringExtra("commissary");
        dmCode = getIntent().getStringExtra("dmCode");
        bsMerNo = getIntent().getStringExtra("bsMerNo");
        // A missing accountType or merchantType extra gives DEFAULT_INDEX, which is 0.
        accountType = getIntent().getIntExtra("accountType", DEFAULT_INDEX);
        merchantType = getIntent().getIntExtra("merchantType", DEFAULT_INDEX);
        businessLicenseImg = getIntent().getStringExtra("businessLicenseImg");
        storeFrontImg = getIntent().getStringExtra("storeFrontImg");
        checkstandPic = getIntent().getStringExtra("checkstandPic");
        indoorPic = getIntent().getStringExtra("indoorPic");
        merName = getIntent().getStringExtra("merName");
        busiLicCode = getIntent().getStringExtra("busiLicCode");
        busiLicEffective = getIntent().getStringExtra("busiLicEffective");
        busiLicExpired = getIntent().getStringExtra("busiLicExpired");
        mermcc = getIntent().getStringExtra("mermcc");
        mermccName = getIntent().getStringExtra("mermccName");
        merArea = getIntent().getStringExtra("merArea");
        merCode = getIntent().getStringExtra("merCode");
        merAddress = getIntent().getStringExtra("merAddress");
        legalName = getIntent().getStringExtra("legalName");
        legalCerno = getIntent().getStringExtra("legalCerno");
        idCardFrontPic = getIntent().getStringExtra("idCardHeadsPic");
        idCardBackPic = getIntent().getStringExtra("idCardTailsPic");

        legalCerStartDate = getIntent().getStringExtra("idCardBackStartDate");
        legalCerEndDate = getIntent().getStringExtra("idCardBackEndDate");

        oldLegalName = getIntent().getStringExtra("oldlegalName");
        oldLegalCerno = getIntent().getStringExtra("oldlegalCerno");
        oldIdCardFrontPic = getIntent().getStringExtra("oldidCardHeadsPic");
        oldIdCardBackPic = getIntent().getStringExtra("oldidCardTailsPic");

        oldLegalCerStartDate = getIntent().getStringExtra("oldidCardBackStartDate");
        oldLegalCerEndDate = getIntent().getStringExtra("oldidCardBackEndDate");

        authorCertificatePic = getIntent().getStringExtra("authorCertificatePic");

        // Null when no clearStand extra was sent; the override block further down runs only when
        // it is present.
        clearStand = (RzStoreModel.DataDTO) getIntent().getSerializableExtra("clearStand");

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("门店报备失败处理");

        // The title bar's left button asks for exit confirmation instead of going back, the same
        // as the hardware back key.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }

        });
        // accountType 1 locks the four fields and shows the old* values; accountType 2 unlocks
        // them and shows the legal* values. Each field or image is filled only when its value is
        // non-empty, and the two dates only as a pair.
        if (accountType == 1) {
            mEdtName.setEnabled(false);
            mEdtCardNum.setEnabled(false);
            edt_card_time.setEnabled(false);
            edt_card_time_end.setEnabled(false);
            // The remark names commissary and says only the merchant registrant's details are
            // accepted; a non-legal-person merchant should change the settlement method.
            TextAppender.appendAndSetText(StringBuilderFactory.newBuilder("仅支持使用商户注册人("), commissary, ")信息，商户非法人请修改结算方式", tv_remark);
            if (!TextUtils.isEmpty(oldLegalName)) {
                mEdtName.setText(oldLegalName);
            }
            if (!TextUtils.isEmpty(oldLegalCerno)) {
                mEdtCardNum.setText(oldLegalCerno);
            }
            if (!TextUtils.isEmpty(oldLegalCerStartDate) && !TextUtils.isEmpty(oldLegalCerEndDate)) {
                edt_card_time.setText(oldLegalCerStartDate);
                edt_card_time_end.setText(oldLegalCerEndDate);
            }
            if (!TextUtils.isEmpty(oldIdCardFrontPic)) {
                Glide.with(this)
                        .load(oldIdCardFrontPic)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mIvFront);
            }
            if (!TextUtils.isEmpty(oldIdCardBackPic)) {
                Glide.with(this)
                        .load(oldIdCardBackPic)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mIvReverse);
            }

        } else if (accountType == 2) {
            mEdtName.setEnabled(true);
            mEdtCardNum.setEnabled(true);
            edt_card_time.setEnabled(true);
            edt_card_time_end.setEnabled(true);
            // Here the remark names merName and asks for the legal-person details on that licence.
            TextAppender.appendAndSetText(StringBuilderFactory.newBuilder("请上传("), merName, ")执照名称法人信息", tv_remark);
            if (!TextUtils.isEmpty(legalName)) {
                mEdtName.setText(legalName);
            }
            if (!TextUtils.isEmpty(legalCerno)) {
                mEdtCardNum.setText(legalCerno);
            }
            if (!TextUtils.isEmpty(legalCerStartDate) && !TextUtils.isEmpty(legalCerEndDate)) {
                edt_card_time.setText(legalCerStartDate);
                edt_card_time_end.setText(legalCerEndDate);
            }
            if (!TextUtils.isEmpty(idCardFrontPic)) {
                Glide.with(this)
                        .load(idCardFrontPic)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mIvFront);
            }
            if (!TextUtils.isEmpty(idCardBackPic)) {
                Glide.with(this)
                        .load(idCardBackPic)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mIvReverse);
            }

        }
        // clearStand overrides what the Intent gave. It always replaces bsMerNo, and for
        // accountType 1 it sets the old* values, fields and images without the empty checks used
        // above.
        if (clearStand != null) {
            bsMerNo = clearStand.getBsMerNo();
            if (accountType == 1) {

                oldLegalName = clearStand.getOldLegalName();
                oldLegalCerno = clearStand.getOldLegalCerno();//证件号
                oldIdCardFrontPic = clearStand.getOldIdCardFront();
                oldIdCardBackPic = clearStand.getOldIdCardBack();
                oldLegalCerStartDate = clearStand.getOldLCerEffective();
                oldLegalCerEndDate = clearStand.getOldLCerExpired();
                mEdtName.setText(oldLegalName);
                mEdtCardNum.setText(oldLegalCerno);
                edt_card_time.setText(oldLegalCerStartDate);
                edt_card_time_end.setText(oldLegalCerEndDate);

                Glide.with(this)
                        .load(oldIdCardFrontPic)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mIvFront);
                Glide.with(this)
                        .load(oldIdCardBackPic)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mIvReverse);
            } else if (accountType == 2) {
                // For accountType 2, the stored legal* values are used only when the record was
                // itself filed with accountType 2; otherwise the Intent values stay.
                if (clearStand.getAccountType() == 2) {
                    legalName = clearStand.getLegalName();
                    legalCerno = clearStand.getLegalCerno();//证件号
                    idCardFrontPic = clearStand.getIdCardFront();
                    idCardBackPic = clearStand.getIdCardBack();
                    legalCerStartDate = clearStand.getLegalCerEffective();
                    legalCerEndDate = clearStand.getLegalCerExpired();
                    mEdtName.setText(legalName);
                    mEdtCardNum.setText(legalCerno);
                    edt_card_time.setText(legalCerStartDate);
                    edt_card_time_end.setText(legalCerEndDate);

                    Glide.with(this)
                            .load(idCardFrontPic)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mIvFront);
                    Glide.with(this)
                            .load(idCardBackPic)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mIvReverse);
                }


            }

        }

        // The store lookup runs last, with io_main moving work to the io scheduler and results to
        // the main thread, and its observer is given this presenter.
        HistoryPresenter historyPresenter = (HistoryPresenter) presenter;

        // 发起异步请求
        MerchantApi.findStore(dmCode)
                // 线程调度
                .compose(RxSchedulersHelper.io_main())
                // 订阅
                .subscribe(new HistoryResultObserver(historyPresenter));

    }

    /**
     * Closes the waiting dialog opened through showToast.
     */
    @Override
    public void hideLoading() {
        //关闭加载展示框
        dismissWaitingDialog();
    }

    /**
     * Shows the message in the waiting dialog rather than as a toast; hideLoading closes it.
     */
    @Override
    public void showToast(String msg) {
        //提示框
        showWaitingDialog(msg);
    }

    /**
     * Dispatches a JSON response by nextStep: 2 is an upload with recognised ID data, 3 is a store
     * record, and 4 is a plain upload; other values are ignored. Each branch uses the data only
     * when code is 1, and otherwise shows the server message.
     */
    @Override
    public void showResult(int nextStep, String requestResultInfo) {
        if (nextStep == 2) {
            UploadimgDTO uploadimgDTO = com.alibaba.fastjson.JSON.parseObject(requestResultInfo, UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1) {
                uploadDialog.dismiss();
                // Kept so showDatePicker can start from the recognised dates.
                uploadData = uploadimgDTO.getData();
                // Routed by pendingImageSide; with 0 the dialog still closes but no image or field
                // changes.
                if (pendingImageSide == 1) {
                    //身份证前
                    idCardFrontPic = uploadimgDTO.getData().getImgUrl();
                    Glide.with(this)
                            .load(idCardFrontPic)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mIvFront);
                    // The name is filled even when the number is missing; in that case the toast
                    // ends the handler and the number field keeps its old text.
                    mEdtName.setText(uploadimgDTO.getData().getName());
                    if (TextUtils.isEmpty(uploadimgDTO.getData().getNum())) {
                        ShortToast.showToast(activity, "获取身份证号失败!");
                        return;
                    }
                    // The number arrives Base64-encoded and is decoded with the platform default
                    // charset before being shown.
                    mEdtCardNum.setText(new String(Base64.decode(uploadimgDTO.getData().getNum(), Base64.DEFAULT)));

                } else if (pendingImageSide == 2) {
                    //身份证后
                    String date = uploadimgDTO.getData().getIssueDate();
                    String date1 = uploadimgDTO.getData().getLoseDate();
                    idCardBackPic = uploadimgDTO.getData().getImgUrl();
                    Glide.with(this)
                            .load(idCardBackPic)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mIvReverse);
                    edt_card_time.setText(date);
                    // An expiry of "2999-12-12" is shown as "长期", the no-end marker the next-step
                    // check skips; an expiry such as "2030-05-01" is shown as is.
                    edt_card_time_end.setText((("2999-12-12").equals(date1)) ? "长期" : date1);
                }
            } else {
                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }
        } else if (nextStep == 3) {
            // The old* fields are refreshed in both modes, since accountType 2 compares its number
            // with oldLegalCerno, but only accountType 1 updates the views.
            RzStoreModel rzStoreModel = JSON.parseObject(requestResultInfo, RzStoreModel.class);
            if (rzStoreModel.getCode() == 1) {
                RzStoreModel.DataDTO dataDTO = rzStoreModel.getData();
                oldLegalName = dataDTO.getOldLegalName();
                oldLegalCerno = dataDTO.getOldLegalCerno();//证件号
                oldIdCardFrontPic = dataDTO.getOldIdCardFront();
                oldIdCardBackPic = dataDTO.getOldIdCardBack();
                oldLegalCerStartDate = dataDTO.getOldLCerEffective();
                oldLegalCerEndDate = dataDTO.getOldLCerExpired();
                if (accountType == 1) {
                    mEdtName.setText(oldLegalName);
                    mEdtCardNum.setText(oldLegalCerno);
                    edt_card_time.setText(oldLegalCerStartDate);
                    edt_card_time_end.setText(oldLegalCerEndDate);

                    Glide.with(this)
                            .load(oldIdCardFrontPic)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mIvFront);
                    Glide.with(this)
                            .load(oldIdCardBackPic)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mIvReverse);
                }

            } else {
                ShortToast.showToast(activity, rzStoreModel.getMessage());
            }
        }else if (nextStep == 4) {
            // Like nextStep 2 but with no recognised data: the image is set and the matching text
            // fields are cleared for manual entry, and uploadData keeps its earlier value.
            UploadimgDTO uploadimgDTO = com.alibaba.fastjson.JSON.parseObject(requestResultInfo, UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1) {
                uploadDialog.dismiss();
                if (pendingImageSide == 1) {
                    //身份证前
                    idCardFrontPic = uploadimgDTO.getData().getImgUrl();
                    Glide.with(this)
                            .load(idCardFrontPic)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mIvFront);
                    mEdtName.setText("");
                    mEdtCardNum.setText("");

                } else if (pendingImageSide == 2) {
                    //身份证后
                    idCardBackPic = uploadimgDTO.getData().getImgUrl();
                    Glide.with(this)
                            .load(idCardBackPic)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mIvReverse);
                    edt_card_time.setText("");
                    edt_card_time_end.setText("");

                }
            } else {
                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }
        }

    }

    /**
     * Two separate checks: result code 111 carries a picked photo path, and request and result
     * code DEFAULT_INDEX carry a record returned from the next screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            String path = data.getStringExtra("filePath");
            // Types 11 and 1 open the recognition dialog with type 0, and 12 and 2 with type 2.
            // Types 13 and 3 skip the dialog and pass the path to the presenter with 1; other
            // types do nothing.
            int code = data.getIntExtra("type", 0);
            if (code == 11) {
                showRecognizeDialog(path, 0);
            } else if (code == 12) {
                showRecognizeDialog(path, 2);
            } else if (code == 13) {
                ((HistoryPresenter) presenter).loadHistory(path, 1);
            } else if (code == 1) {
                showRecognizeDialog(path, 0);
            } else if (code == 2) {
                showRecognizeDialog(path, 2);
            } else if (code == 3) {
                ((HistoryPresenter) presenter).loadHistory(path, 1);
            }

        }
        // Merges the returned record so edits made on the next screen are kept here; only the
        // fields change and the views are not refreshed.
        if (requestCode == DEFAULT_INDEX && resultCode == DEFAULT_INDEX) {
            legalCerEndDate = data.getStringExtra("idCardBackEndDate");
            legalCerStartDate = data.getStringExtra("idCardBackStartDate");
            idCardBackPic = data.getStringExtra("idCardTailsPic");
            idCardFrontPic = data.getStringExtra("idCardHeadsPic");
            legalCerno = data.getStringExtra("legalCerno");
            legalName = data.getStringExtra("legalName");

            oldLegalCerEndDate = data.getStringExtra("oldidCardBackEndDate");
            oldLegalCerStartDate = data.getStringExtra("oldidCardBackStartDate");
            oldIdCardBackPic = data.getStringExtra("oldidCardTailsPic");
            oldIdCardFrontPic = data.getStringExtra("oldidCardHeadsPic");
            oldLegalCerno = data.getStringExtra("oldlegalCerno");
            oldLegalName = data.getStringExtra("oldlegalName");

            merAddress = data.getStringExtra("merAddress");
            merCode = data.getStringExtra("merCode");
            merArea = data.getStringExtra("merArea");
            mermccName = data.getStringExtra("mermccName");
            mermcc = data.getStringExtra("mermcc");
            busiLicExpired = data.getStringExtra("busiLicExpired");
            busiLicEffective = data.getStringExtra("busiLicEffective");
            busiLicCode = data.getStringExtra("busiLicCode");
            merName = data.getStringExtra("merName");
            indoorPic = data.getStringExtra("indoorPic");
            checkstandPic = data.getStringExtra("checkstandPic");
            storeFrontImg = data.getStringExtra("storeFrontImg");
            businessLicenseImg = data.getStringExtra("businessLicenseImg");
            merchantType = data.getIntExtra("merchantType", DEFAULT_INDEX);
            // A missing accountType extra sets it to 0, which matches neither mode branch in this
            // class.
            accountType = data.getIntExtra("accountType", DEFAULT_INDEX);

            authorCertificatePic = data.getStringExtra("authorCertificatePic");

        }
    }

    @Override
    public void onError(String msg) {
        //toast错误信息
        ShortToast.showToast(activity, msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is intercepted to show the exit dialog; events with a repeat count
        // above zero fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
            return true; //拦截事件
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Supplies the presenter that initView and onActivityResult cast back to HistoryPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return new HistoryPresenter();
    }

    public final void showExitDialog() {
        // A new non-cancelable dialog is built on each call. Confirm dismisses it and calls
        // ActivityRegistry.finishAll; cancel only dismisses it.
        exitDialog = new Dialog(this, R.style.DialogTheme);
        View views = View.inflate(this, R.layout.dialog_basic, null);
        exitDialog.setContentView(views);
        exitDialog.setCancelable(false);
        //使得点击对话框外部不消失对话框
        DialogWindowLayoutHelper.applyWindowLayout(exitDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        exitDialog.show();
        Button btn_cancel = views.findViewById(R.id.btn_cancel);
        Button btn_ok = views.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
                ActivityRegistry.finishAll();
            }
        });
        btn_cancel.setOnClickListener(new SingleClickListener() {

            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
            }
        });
    }

    /**
     * 询问是否自动识别身份证信息的弹框
     *
     * @param path
     * @param type
     */
    public final void showRecognizeDialog(String path, int type) {
        // Stored in uploadDialog so a successful upload response in showResult can close it; it
        // cannot be cancelled, so one of its two buttons must be used.
        uploadDialog = new Dialog(this, R.style.DialogTheme);
        View views = View.inflate(this, R.layout.dialog_binging, null);
        uploadDialog.setContentView(views);
        uploadDialog.setCancelable(false);
        //使得点击对话框外部不消失对话框
        DialogWindowLayoutHelper.applyWindowLayout(uploadDialog, Gravity.CENTER, R.style.main_menu_animStyle, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        uploadDialog.show();
        TextView rule = views.findViewById(R.id.tx_rule);
        rule.setText("是否自动识别身份证照图片信息填入?");
        // The layout's cancel button is relabeled "手动填写" (fill in manually) and goes to
        // DialogActionListener with the path. The OK button becomes "自动识别" (recognise
        // automatically) and goes to ClickDispatcher with the path and type.
        TextView btn_ok1 = views.findViewById(R.id.tv_cancel);
        TextView btn_ok = views.findViewById(R.id.tv_ok);
        btn_ok1.setTextColor(getResources().getColor(R.color.color_666666));
        btn_ok1.setText("手动填写");
        btn_ok.setText("自动识别");
        btn_ok.setOnClickListener(new ClickDispatcher(this, path, type));
        btn_ok1.setOnClickListener(new DialogActionListener(this, path));
    }


    /**
     * 权限说明弹框
     */
    public final void showPermissionDialog(String errorText, String wtn) {
        // Explains why camera and photo permissions are needed. Its single button passes wtn, "1"
        // or "2" from the image taps, to PermissionClickListener; back and outside taps do not
        // close it.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View views = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(views);
        dialog.setCancelable(false);
        //使得点击对话框外部不消失对话框
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView rule = views.findViewById(R.id.tx_rule);
        TextView btn_permission = views.findViewById(R.id.tv_ok);
        rule.setText(errorText);
        btn_permission.setOnClickListener(new PermissionClickListener(this, dialog, wtn));
    }

    /**
     * Recognized dates are read as yyyyMMdd by substring once any hyphens are removed, and the
     * month has 1 subtracted because Calendar months start at 0. For example, "2020-03-15" gives
     * set(2020, 2, 15).
     * Calendar.set(2099, 1, 1) is 1 February 2099.
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(UploadimgDTO.DataDTO uploadData, boolean isEndPicker) {
        // 以识别出的证件日期作为选择器的初始日期
        Calendar dateValid = Calendar.getInstance();
        // When no recognition has happened yet, uploadData is null; that, or a malformed date,
        // throws inside this block. The exception is caught, so the picker opens at the current
        // time from Calendar.getInstance().
        try {
            if (isEndPicker) {
                // The "2999-12-12" no-end value maps to a fixed far date instead of being parsed.
                if (uploadData.getLoseDate().equals("2999-12-12")) {
                    dateValid.set(2099, 1, 1);
                } else {
                    dateValid.set(Integer.parseInt(uploadData.getLoseDate().replace("-", "").substring(0, 4)),
                            Integer.parseInt(uploadData.getLoseDate().replace("-", "").substring(4, 6)) - 1,
                            Integer.parseInt(uploadData.getLoseDate().replace("-", "").substring(6, 8)));
                }
            } else {
                dateValid.set(Integer.parseInt(uploadData.getIssueDate().replace("-", "").substring(0, 4)),
                        Integer.parseInt(uploadData.getIssueDate().replace("-", "").substring(4, 6)) - 1,
                        Integer.parseInt(uploadData.getIssueDate().replace("-", "").substring(6, 8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DatePickListener is built with the same isEndPicker flag that configures the picker.
        TimePickerBuilder builder = new TimePickerBuilder(activity, new DatePickListener(this, isEndPicker), new ListenerDispatcher(this));
        // Only the year, month and day columns are shown. The picker opens as a dialog at
        // dateValid, under the activity's content view.
        TimePickerHelper.showTimePicker(TimePickerConfig.applyConfig(TimePickerTitleConfig.applyConfig(TimePickerTypeConfig.configureTimePicker(builder,
                new boolean[]{true, true, true, false, false, false}, "取消", "确定", isEndPicker), 18,
                "日期选择", false, false), 2.5F, 3, dateValid)
                .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                .isDialog(true), (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));
    }
}
