/*
 * Confirms the name and number a user typed into a recognition dialog and copies them, with an
 * uploaded or recognised image, into one of seventeen hosting screens; an eighteenth variant
 * instead sends a trading-card SMS request. Each constructor takes one concrete activity type plus
 * its inputs, stores them in untyped fields and fixes kind. onClick switches on kind, casts the
 * fields back to those types and runs that screen's handler. In the form variants the checks run
 * in a fixed order: the first failure shows a toast and leaves the dialog open with nothing
 * written, and only when all pass are activity fields and views updated, the image loaded with
 * Glide and the dialog dismissed.
 */
package app.dialog;

import android.content.Context;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import api.MerchantApi2;
import navigation.ActivityNavigator;
import app.picker.VerifyDialog;
import app.presenter.CaptchaObserver;
import app.presenter.DetailPresenter;
import util.ShortToast;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.model.PAddTrading;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBLegalActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_2Activity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandard_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.MerchantUpgradeQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.StandardLegal_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BusinesslicenseUpdateActivity;
import com.obvetor.changshua.merchants.ui.activity.other.FastauthenticationListActivity;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.StandardLegalActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UpdateVerifiedActivity;
import com.obvetor.changshua.merchants.ui.activity.other.VerifiedActivity;

import java.util.Objects;

/**
 * Every field is final and set once by a constructor, so kind and the runtime types of the other
 * four fields always agree with the case that reads them. A new screen needs its own constructor
 * with an unused kind and a matching case. Without that case it would fall into the default branch
 * and throw ClassCastException when the default branch casts target to VerifiedActivity.
 */
public final class IdCardClickListener implements View.OnClickListener {
    // Selects which screen's confirm handler runs; set by the constructor used.
    public final int kind;
    /**
     * The hosting activity. Every case casts it to the type its constructor took and passes it to
     * Objects.requireNonNull, so a null activity throws NullPointerException before any input is
     * read or written.
     */
    public final Object target;
    /**
     * For the form kinds, the EditText holding the typed name: a person's name in ID-card kinds,
     * the licence name in kinds 4, 9, 10 and 11. For kind 12 it holds the ID number string
     * instead.
     */
    public final Object nameInput;
    /**
     * For the form kinds, the EditText holding the ID card or licence registration number; for
     * kind 12 it holds the phone number string.
     */
    public final Object numberInput;
    /**
     * Usually the upload or recognition result whose image URL is shown: an UploadimgDTO,
     * UploadImageBean or BusinessLicenseBean.DataDTO depending on kind. In kind 16 it holds the
     * VerifyDialog instead, and in kind 12 the screen name string.
     */
    public final Object data;
    /**
     * The dialog to dismiss on success, an AlertDialog or VerifyDialog depending on kind. In kind
     * 16 it holds the UploadImageBean, and in kind 12 the screen number string; both swaps follow
     * those constructors' parameter order.
     */
    public final Object dialog;

    /**
     * The clicked view is ignored; all input comes from the fields captured at construction. Each
     * case ends in return, so one handler runs per click. A repeated tap reruns the checks against
     * whatever text the inputs hold at that moment.
     */
    @Override
    public final void onClick(View view) {
        // Kinds 0 to 16 have their own case labels. Kind 17 reaches default, which would also
        // catch any other value, though no constructor sets one.
        switch (kind) {
            // ID-card variant for BasicDataQBpreActivity, using an UploadimgDTO whose getData()
            // carries both the image URL and a resource id.
            case 0: {
                BasicDataQBpreActivity activity = (BasicDataQBpreActivity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                // These casts always succeed because the kind 0 constructor stored exactly these
                // types; a null argument also passes a cast and only fails where it is first used.
                UploadimgDTO uploadResult = (UploadimgDTO) data;
                AlertDialog alertDialog = (AlertDialog) dialog;
                // A null name or number view is not caught here; it would surface as a
                // NullPointerException at its first getText call just below.
                Objects.requireNonNull(activity);
                // Emptiness is tested on the raw text but the next rule on trimmed text. A field
                // of three spaces is not empty, so it passes here and is rejected by the length
                // rule, since its trimmed length 0 is below 2.
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证姓名！");
                } else if (nameEdit.getText().toString().trim().length() < 2) {
                    ShortToast.showToast(activity.activity, "身份证姓名必须2-45位");
                } else if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证号！");
                } else if (numberEdit.getText().toString().trim().length() < 15) {
                    ShortToast.showToast(activity.activity, "身份证号位数必须15-18位");
                } else {
                    // The untrimmed text is stored, so spaces around a name that passed the
                    // trimmed checks reach idCardName and idCardNo unchanged.
                    activity.idCardName = nameEdit.getText().toString();
                    activity.idCardNo = numberEdit.getText().toString();
                    // The upload result is read only after every check passes, so a rejected
                    // attempt leaves the previous URL and id fields as they were.
                    activity.idFrontUrl = uploadResult.getData().getImgUrl();
                    activity.idFrontId = uploadResult.getData().getResourceId();
                    // Glide loads the stored URL into the front-image view, center-cropped, with
                    // DiskCacheStrategy.ALL so both the source and the transformed image are
                    // cached on disk.
                    Glide.with(activity).load(activity.idFrontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.mIvFront);
                    // The accepted values are written into the screen's own inputs so its form
                    // shows what was confirmed in the dialog.
                    activity.mEdtName.setText(activity.idCardName);
                    activity.mEdtCardNum.setText(activity.idCardNo);
                    // Dismissal is the last step, so the dialog closes only after the fields,
                    // image and inputs have all been set.
                    alertDialog.dismiss();
                }
                return;
            }
            // ID-card variant for BasicData_1Activity with an UploadImageBean and a VerifyDialog.
            // It has no 2-character name minimum, and only the image URL is kept in a field; the
            // name and number live only in the screen's views.
            case 1: {
                BasicData_1Activity activity = (BasicData_1Activity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                UploadImageBean uploadResult = (UploadImageBean) data;
                VerifyDialog verifyDialog = (VerifyDialog) dialog;
                Objects.requireNonNull(activity);
                // Here the text is trimmed before the empty test, so a name of only spaces is
                // rejected by this first check rather than reaching a length rule.
                if (nameEdit.getText().toString().trim().equals("")) {
                    ShortToast.showToast(activity, "请输入姓名");
                } else if (numberEdit.getText().toString().trim().equals("")) {
                    ShortToast.showToast(activity, "请输入身份证号");
                } else if (numberEdit.getText().toString().trim().length() < 15) {
                    ShortToast.showToast(activity, "身份证号位数必须15-18位");
                } else {
                    // Unlike kind 0 there is no resource id; the bean supplies the URL directly
                    // through getImgUrl.
                    activity.idCardFront = uploadResult.getImgUrl();
                    Glide.with(activity).load(uploadResult.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.mIvFront);
                    activity.tv_name.setText(nameEdit.getText());
                    activity.edt_card_num.setText(numberEdit.getText());
                    // The business-name view is filled with a fixed prefix followed by the raw
                    // name text, so a typed name X becomes the prefix immediately followed by X,
                    // including any spaces around X.
                    activity.mEdtBusinessName.setText("个体户" + nameEdit.getText());
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    // The line above uses the decor view's window token of the
                    // activity to close the soft keyboard before the dialog goes.
                    verifyDialog.dismiss();
                }
                return;
            }
            // Same checks, order and toasts as kind 0, writing the legal-person ID fields and
            // views of BasicStandardQBLegalActivity.
            case 2: {
                BasicStandardQBLegalActivity activity = (BasicStandardQBLegalActivity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                UploadimgDTO uploadResult = (UploadimgDTO) data;
                AlertDialog alertDialog = (AlertDialog) dialog;
                Objects.requireNonNull(activity);
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证姓名！");
                } else if (nameEdit.getText().toString().trim().length() < 2) {
                    ShortToast.showToast(activity.activity, "身份证姓名必须2-45位");
                } else if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证号！");
                } else if (numberEdit.getText().toString().trim().length() < 15) {
                    ShortToast.showToast(activity.activity, "身份证号位数必须15-18位");
                } else {
                    // As in kind 0 the untrimmed name and number are stored, then shown in
                    // edt_name and edt_card_num.
                    activity.legalIdcardName = nameEdit.getText().toString();
                    activity.legalIdcardNo = numberEdit.getText().toString();
                    activity.legalIdcardFrontUrl = uploadResult.getData().getImgUrl();
                    activity.legalIdcardFrontId = uploadResult.getData().getResourceId();
                    Glide.with(activity).load(activity.legalIdcardFrontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.iv_front_id_card);
                    activity.edt_name.setText(activity.legalIdcardName);
                    activity.edt_card_num.setText(activity.legalIdcardNo);
                    alertDialog.dismiss();
                }
                return;
            }
            // Same checks as kind 0, but the accepted values go through setters on
            // activity.rejectData instead of separate activity fields, and the views are refreshed
            // from the same text.
            case 3: {
                BasicStandardQBReject_2Activity activity = (BasicStandardQBReject_2Activity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                UploadimgDTO uploadResult = (UploadimgDTO) data;
                AlertDialog alertDialog = (AlertDialog) dialog;
                Objects.requireNonNull(activity);
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证姓名！");
                } else if (nameEdit.getText().toString().trim().length() < 2) {
                    ShortToast.showToast(activity.activity, "身份证姓名必须2-45位");
                } else if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证号！");
                } else if (numberEdit.getText().toString().trim().length() < 15) {
                    ShortToast.showToast(activity.activity, "身份证号位数必须15-18位");
                } else {
                    // Resource id and URL both come from uploadResult.getData(), read only once
                    // the checks have passed.
                    activity.rejectData.setLegalIdcardFrontId(uploadResult.getData().getResourceId());
                    activity.rejectData.setLegalIdcardFrontUrl(uploadResult.getData().getImgUrl());
                    activity.rejectData.setLegalIdcardName(nameEdit.getText().toString());
                    activity.rejectData.setLegalIdcardNo(numberEdit.getText().toString());
                    Glide.with(activity).load(uploadResult.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.iv_front_id_card);
                    activity.edt_name.setText(nameEdit.getText().toString());
                    activity.edt_card_num.setText(numberEdit.getText().toString());
                    alertDialog.dismiss();
                }
                return;
            }
            // Business-licence variant: the name input holds the licence name, the number input
            // the registration number, and the validity dates are read from the activity's own
            // date views, not from the dialog.
            case 4: {
                BasicStandard_1Activity activity = (BasicStandard_1Activity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                BusinessLicenseBean.DataDTO licenseData = (BusinessLicenseBean.DataDTO) data;
                AlertDialog alertDialog = (AlertDialog) dialog;
                Objects.requireNonNull(activity);
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入营业执照名称！");
                } else if (nameEdit.getText().toString().trim().length() < 2) {
                    ShortToast.showToast(activity.activity, "营业执照名称必须2-40位");
                } else if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入执照注册号！");
                } else if (numberEdit.getText().toString().trim().length() > 32) {
                    ShortToast.showToast(activity.activity, "执照注册号格式错误！");
                } else if (TextUtils.isEmpty(activity.startDateText.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请选择开始日期");
                } else {
                    activity.merName = nameEdit.getText().toString();
                    activity.busiLicCode = numberEdit.getText().toString();
                    activity.businessLicenseImg = licenseData.getImgUrl();
                    Glide.with(activity).load(activity.businessLicenseImg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.businessLicenseImage);
                    activity.nameText.setText(activity.merName);
                    activity.cardNumText.setText(activity.busiLicCode);
                    // The validity strings are copied from the date views at confirm time, so a
                    // later change to those views does not alter busiLicEffective or
                    // busiLicExpired until the next confirm.
                    activity.busiLicEffective = activity.startDateText.getText().toString();
                    activity.busiLicExpired = activity.endDateText.getText().toString();
                    // The validity text is start, a fixed separator with two spaces on each side,
                    // then end; with an empty end date the text ends with the separator and its
                    // trailing spaces.
                    activity.cardTimeText.setText(activity.busiLicEffective + "  至  " + activity.busiLicExpired);
                    // The detailed address is taken from the recognition result's getDz() and
                    // overwrites whatever the address input held before.
                    activity.detailedAddressEdit.setText(licenseData.getBusLicenseOcrDiscernVO().getDz());
                    // The keyboard is hidden through ActivityNavigator before the dialog is
                    // dismissed.
                    ActivityNavigator.hideSoftKeyboard(activity);
                    alertDialog.dismiss();
                }
                return;
            }
            // Same checks as kind 0, storing the legal person's name, number, image URL and
            // resource id in MerchantUpgradeQBActivity and showing them in its views.
            case 5: {
                MerchantUpgradeQBActivity activity = (MerchantUpgradeQBActivity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                UploadimgDTO uploadResult = (UploadimgDTO) data;
                AlertDialog alertDialog = (AlertDialog) dialog;
                Objects.requireNonNull(activity);
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证姓名！");
                } else if (nameEdit.getText().toString().trim().length() < 2) {
                    ShortToast.showToast(activity.activity, "身份证姓名必须2-45位");
                } else if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证号！");
                } else if (numberEdit.getText().toString().trim().length() < 15) {
                    ShortToast.showToast(activity.activity, "身份证号位数必须15-18位");
                } else {
                    activity.legalName = nameEdit.getText().toString();
                    activity.legalNo = numberEdit.getText().toString();
                    activity.legalFrontUrl = uploadResult.getData().getImgUrl();
                    activity.legalFrontId = uploadResult.getData().getResourceId();
                    Glide.with(activity).load(activity.legalFrontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.iv_front_id_card);
                    activity.edt_name_faren.setText(activity.legalName);
                    activity.card_num.setText(activity.legalNo);
                    alertDialog.dismiss();
                }
                return;
            }
            // Same checks as kind 0 for StandardLegal_1Activity; only the image URL is kept from
            // the upload, not its resource id.
            case 6: {
                StandardLegal_1Activity activity = (StandardLegal_1Activity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                UploadimgDTO uploadResult = (UploadimgDTO) data;
                AlertDialog alertDialog = (AlertDialog) dialog;
                Objects.requireNonNull(activity);
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证姓名！");
                } else if (nameEdit.getText().toString().trim().length() < 2) {
                    ShortToast.showToast(activity.activity, "身份证姓名必须2-45位");
                } else if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证号！");
                } else if (numberEdit.getText().toString().trim().length() < 15) {
                    ShortToast.showToast(activity.activity, "身份证号位数必须15-18位");
                } else {
                    activity.legalName = nameEdit.getText().toString();
                    activity.legalCerNo = numberEdit.getText().toString();
                    activity.idCardHeadsPic = uploadResult.getData().getImgUrl();
                    Glide.with(activity).load(activity.idCardHeadsPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.frontIdCardImage);
                    activity.nameView.setText(activity.legalName);
                    activity.cardNumView.setText(activity.legalCerNo);
                    alertDialog.dismiss();
                }
                return;
            }
            // Like kind 3, the accepted values go through rejectData setters, here for
            // TinyQBpreRejectActivity, and its views show the same text.
            case 7: {
                TinyQBpreRejectActivity activity = (TinyQBpreRejectActivity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                UploadimgDTO uploadResult = (UploadimgDTO) data;
                AlertDialog alertDialog = (AlertDialog) dialog;
                Objects.requireNonNull(activity);
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证姓名！");
                } else if (nameEdit.getText().toString().trim().length() < 2) {
                    ShortToast.showToast(activity.activity, "身份证姓名必须2-45位");
                } else if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证号！");
                } else if (numberEdit.getText().toString().trim().length() < 15) {
                    ShortToast.showToast(activity.activity, "身份证号位数必须15-18位");
                } else {
                    activity.rejectData.setLegalIdcardFrontUrl(uploadResult.getData().getImgUrl());
                    activity.rejectData.setLegalIdcardFrontId(uploadResult.getData().getResourceId());
                    activity.rejectData.setLegalIdcardName(nameEdit.getText().toString());
                    activity.rejectData.setLegalIdcardNo(numberEdit.getText().toString());
                    Glide.with(activity).load(uploadResult.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.mIvFront);
                    activity.mEdtName.setText(nameEdit.getText().toString());
                    activity.mEdtCardNum.setText(numberEdit.getText().toString());
                    alertDialog.dismiss();
                }
                return;
            }
            // Same flow and checks as kind 1 for BasicDataActivity, with the image URL stored in
            // idCardFrontUrl.
            case 8: {
                BasicDataActivity activity = (BasicDataActivity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                UploadImageBean uploadResult = (UploadImageBean) data;
                VerifyDialog verifyDialog = (VerifyDialog) dialog;
                Objects.requireNonNull(activity);
                if (nameEdit.getText().toString().trim().equals("")) {
                    ShortToast.showToast(activity, "请输入姓名");
                } else if (numberEdit.getText().toString().trim().equals("")) {
                    ShortToast.showToast(activity, "请输入身份证号");
                } else if (numberEdit.getText().toString().trim().length() < 15) {
                    ShortToast.showToast(activity, "身份证号位数必须15-18位");
                } else {
                    activity.idCardFrontUrl = uploadResult.getImgUrl();
                    Glide.with(activity).load(uploadResult.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.mIvFront);
                    activity.tv_name.setText(nameEdit.getText());
                    activity.edt_card_num.setText(numberEdit.getText());
                    // The same fixed prefix as in kind 1 is joined to the raw name for the
                    // business-name view.
                    activity.mEdtBusinessName.setText("个体户" + nameEdit.getText());
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    // As in kind 1, the keyboard is closed through the activity's window token
                    // before the dialog goes.
                    verifyDialog.dismiss();
                }
                return;
            }
            // Same licence checks, order and writes as kind 4, against the views of
            // BasicStandardActivity.
            case 9: {
                BasicStandardActivity activity = (BasicStandardActivity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                BusinessLicenseBean.DataDTO licenseData = (BusinessLicenseBean.DataDTO) data;
                AlertDialog alertDialog = (AlertDialog) dialog;
                Objects.requireNonNull(activity);
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入营业执照名称！");
                } else if (nameEdit.getText().toString().trim().length() < 2) {
                    ShortToast.showToast(activity.activity, "营业执照名称必须2-40位");
                } else if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入执照注册号！");
                } else if (numberEdit.getText().toString().trim().length() > 32) {
                    ShortToast.showToast(activity.activity, "执照注册号格式错误！");
                } else if (TextUtils.isEmpty(activity.startDateText.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请选择开始日期");
                } else {
                    activity.merName = nameEdit.getText().toString();
                    activity.busiLicCode = numberEdit.getText().toString();
                    activity.businessLicenseImg = licenseData.getImgUrl();
                    Glide.with(activity).load(activity.businessLicenseImg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.businessLicenseImage);
                    activity.nameText.setText(activity.merName);
                    activity.cardNumText.setText(activity.busiLicCode);
                    activity.busiLicEffective = activity.startDateText.getText().toString();
                    activity.busiLicExpired = activity.endDateText.getText().toString();
                    activity.cardTimeText.setText(activity.busiLicEffective + "  至  " + activity.busiLicExpired);
                    activity.detailedAddressEdit.setText(licenseData.getBusLicenseOcrDiscernVO().getDz());
                    ActivityNavigator.hideSoftKeyboard(activity);
                    alertDialog.dismiss();
                }
                return;
            }
            // Same licence flow as kind 4, but the dates are read from startDateView and
            // endDateView and the address goes into detailedAddressView.
            case 10: {
                BasicStandardNewActivity activity = (BasicStandardNewActivity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                BusinessLicenseBean.DataDTO licenseData = (BusinessLicenseBean.DataDTO) data;
                AlertDialog alertDialog = (AlertDialog) dialog;
                Objects.requireNonNull(activity);
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入营业执照名称！");
                } else if (nameEdit.getText().toString().trim().length() < 2) {
                    ShortToast.showToast(activity.activity, "营业执照名称必须2-40位");
                } else if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入执照注册号！");
                } else if (numberEdit.getText().toString().trim().length() > 32) {
                    ShortToast.showToast(activity.activity, "执照注册号格式错误！");
                } else if (TextUtils.isEmpty(activity.startDateView.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请选择开始日期");
                } else {
                    activity.merName = nameEdit.getText().toString();
                    activity.busiLicCode = numberEdit.getText().toString();
                    activity.businessLicenseImg = licenseData.getImgUrl();
                    Glide.with(activity).load(activity.businessLicenseImg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.businessLicenseImage);
                    activity.nameView.setText(activity.merName);
                    activity.cardNumView.setText(activity.busiLicCode);
                    activity.busiLicEffective = activity.startDateView.getText().toString();
                    activity.busiLicExpired = activity.endDateView.getText().toString();
                    activity.cardTimeView.setText(activity.busiLicEffective + "  至  " + activity.busiLicExpired);
                    activity.detailedAddressView.setText(licenseData.getBusLicenseOcrDiscernVO().getDz());
                    ActivityNavigator.hideSoftKeyboard(activity);
                    alertDialog.dismiss();
                }
                return;
            }
            // Licence-update variant with the same checks as kind 4. It fills mchName, mchNumber,
            // starTime and endTime, loads the image into add_card_rl, and reads no recognised
            // address.
            case 11: {
                BusinesslicenseUpdateActivity activity = (BusinesslicenseUpdateActivity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                BusinessLicenseBean.DataDTO licenseData = (BusinessLicenseBean.DataDTO) data;
                AlertDialog alertDialog = (AlertDialog) dialog;
                Objects.requireNonNull(activity);
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入营业执照名称！");
                } else if (nameEdit.getText().toString().trim().length() < 2) {
                    ShortToast.showToast(activity.activity, "营业执照名称必须2-40位");
                } else if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入执照注册号！");
                } else if (numberEdit.getText().toString().trim().length() > 32) {
                    ShortToast.showToast(activity.activity, "执照注册号格式错误！");
                } else if (TextUtils.isEmpty(activity.startDateView.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请选择开始日期");
                } else {
                    activity.mchName = nameEdit.getText().toString();
                    activity.mchNumber = numberEdit.getText().toString();
                    activity.businessLicenseImg = licenseData.getImgUrl();
                    Glide.with(activity).load(activity.businessLicenseImg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.add_card_rl);
                    activity.edt_name.setText(activity.mchName);
                    activity.edt_card_num.setText(activity.mchNumber);
                    activity.starTime = activity.startDateView.getText().toString();
                    activity.endTime = activity.endDateView.getText().toString();
                    // The validity text uses the same separator as kind 4, so an empty end date
                    // again leaves the text ending with the separator.
                    activity.edt_card_time.setText(activity.starTime + "  至  " + activity.endTime);
                    ActivityNavigator.hideSoftKeyboard(activity);
                    alertDialog.dismiss();
                }
                return;
            }
            // The only kind without input checks or a dialog: it builds a request from the four
            // strings captured at construction plus the activity's dmCode.
            case 12: {
                FastauthenticationListActivity activity = (FastauthenticationListActivity) target;
                String idNumber = (String) nameInput;
                String phone = (String) numberInput;
                String screenName = (String) data;
                String screenNum = (String) dialog;
                Objects.requireNonNull(activity);
                // The request object is created on every tap, so each call carries the current
                // dmCode of the activity.
                PAddTrading trading = new PAddTrading();
                trading.setDmCode(activity.dmCode);
                trading.setIdnumber(idNumber);
                trading.setResphone(phone);
                trading.setScreenName(screenName);
                trading.setScreenNum(screenNum);
                // The activity's presenter is cast to DetailPresenter. A presenter of another type
                // throws ClassCastException; a null one passes the cast but fails the
                // requireNonNull below, before any request is made.
                DetailPresenter presenter = (DetailPresenter) activity.presenter;
                // fastjson turns the filled PAddTrading into a JSON string, the only argument
                // passed to sendTradingCardSms.
                String json = JSON.toJSONString(trading);
                Objects.requireNonNull(presenter);
                // The call is composed with RxSchedulersHelper.io_main() and its result handed to
                // a CaptchaObserver built on the presenter. Each tap calls sendTradingCardSms and
                // subscribes again.
                MerchantApi2.sendTradingCardSms(json).compose(RxSchedulersHelper.io_main()).subscribe(new CaptchaObserver(presenter));
                return;
            }
            // Same checks as kind 1 for IdentityCardActivity, with the image URL stored in
            // idCardFront before the name and number are handled.
            case 13: {
                IdentityCardActivity activity = (IdentityCardActivity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                UploadImageBean uploadResult = (UploadImageBean) data;
                VerifyDialog verifyDialog = (VerifyDialog) dialog;
                Objects.requireNonNull(activity);
                if (nameEdit.getText().toString().trim().equals("")) {
                    ShortToast.showToast(activity, "请输入姓名");
                } else if (numberEdit.getText().toString().trim().equals("")) {
                    ShortToast.showToast(activity, "请输入身份证号");
                } else if (numberEdit.getText().toString().trim().length() < 15) {
                    ShortToast.showToast(activity, "身份证号位数必须15-18位");
                } else {
                    activity.idCardFront = uploadResult.getImgUrl();
                    Glide.with(activity).load(uploadResult.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.mIvFront);
                    // The chained assignments keep the recognised name and number in commissary
                    // and ocrCardNo (cardName and cardNo stay the owner's, which submit checks
                    // against) and show the same strings.
                    String name = activity.commissary = nameEdit.getText().toString();
                    activity.tv_name.setText(name);
                    String number = activity.ocrCardNo = numberEdit.getText().toString();
                    activity.edt_card_num.setText(number);
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    verifyDialog.dismiss();
                }
                return;
            }
            // Same checks as kind 1 for IdentityCardStandardActivity, again storing the image URL
            // in idCardFront.
            case 14: {
                IdentityCardStandardActivity activity = (IdentityCardStandardActivity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                UploadImageBean uploadResult = (UploadImageBean) data;
                VerifyDialog verifyDialog = (VerifyDialog) dialog;
                Objects.requireNonNull(activity);
                if (nameEdit.getText().toString().trim().equals("")) {
                    ShortToast.showToast(activity, "请输入姓名");
                } else if (numberEdit.getText().toString().trim().equals("")) {
                    ShortToast.showToast(activity, "请输入身份证号");
                } else if (numberEdit.getText().toString().trim().length() < 15) {
                    ShortToast.showToast(activity, "身份证号位数必须15-18位");
                } else {
                    activity.idCardFront = uploadResult.getImgUrl();
                    Glide.with(activity).load(uploadResult.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.mIvFront);
                    // Same pattern as kind 13, but the number is stored in cardNo.
                    String name = activity.commissary = nameEdit.getText().toString();
                    activity.tv_name.setText(name);
                    String number = activity.cardNo = numberEdit.getText().toString();
                    activity.edt_card_num.setText(number);
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    verifyDialog.dismiss();
                }
                return;
            }
            // Same checks and order as kind 0 for StandardLegalActivity, keeping the image URL in
            // idCardHeadsPic and the number in legalCerno.
            case 15: {
                StandardLegalActivity activity = (StandardLegalActivity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                UploadimgDTO uploadResult = (UploadimgDTO) data;
                AlertDialog alertDialog = (AlertDialog) dialog;
                Objects.requireNonNull(activity);
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证姓名！");
                } else if (nameEdit.getText().toString().trim().length() < 2) {
                    ShortToast.showToast(activity.activity, "身份证姓名必须2-45位");
                } else if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "请输入身份证号！");
                } else if (numberEdit.getText().toString().trim().length() < 15) {
                    ShortToast.showToast(activity.activity, "身份证号位数必须15-18位");
                } else {
                    activity.legalName = nameEdit.getText().toString();
                    activity.legalCerno = numberEdit.getText().toString();
                    activity.idCardHeadsPic = uploadResult.getData().getImgUrl();
                    Glide.with(activity).load(activity.idCardHeadsPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.frontIdCardImg);
                    activity.nameText.setText(activity.legalName);
                    activity.cardNumText.setText(activity.legalCerno);
                    alertDialog.dismiss();
                }
                return;
            }
            // Reads its dialog from data and its upload result from dialog, matching this kind's
            // constructor, which takes the VerifyDialog before the UploadImageBean.
            case 16: {
                UpdateVerifiedActivity activity = (UpdateVerifiedActivity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                VerifyDialog verifyDialog = (VerifyDialog) data;
                UploadImageBean uploadResult = (UploadImageBean) dialog;
                Objects.requireNonNull(activity);
                if (nameEdit.getText().toString().trim().equals("")) {
                    ShortToast.showToast(activity, "请输入姓名");
                } else if (numberEdit.getText().toString().trim().equals("")) {
                    ShortToast.showToast(activity, "请输入身份证号");
                } else if (numberEdit.getText().toString().trim().length() < 15) {
                    ShortToast.showToast(activity, "身份证号位数必须15-18位");
                } else {
                    // Here the dialog is dismissed and the toast shown before any field or view is
                    // updated, and the keyboard is not hidden, unlike the default branch.
                    verifyDialog.dismiss();
                    ShortToast.showToast(activity, "保存成功");
                    activity.frontImageUrl = uploadResult.getImgUrl();
                    // updateSubmitButton runs after frontImageUrl is set, so it sees the new URL,
                    // but before the name and number views are filled.
                    activity.updateSubmitButton();
                    Glide.with(activity).load(uploadResult.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.front_of_id_card);
                    activity.ed_name.setText(nameEdit.getText());
                    activity.idcard_number.setText(numberEdit.getText());
                }
                return;
            }
            // Handles kind 17 for VerifiedActivity. Because it is the default branch, any
            // unmatched kind would also land here and throw ClassCastException at the first cast.
            default: {
                VerifiedActivity activity = (VerifiedActivity) target;
                EditText nameEdit = (EditText) nameInput;
                EditText numberEdit = (EditText) numberInput;
                UploadImageBean uploadResult = (UploadImageBean) data;
                VerifyDialog verifyDialog = (VerifyDialog) dialog;
                Objects.requireNonNull(activity);
                if (nameEdit.getText().toString().trim().equals("")) {
                    ShortToast.showToast(activity, "请输入姓名");
                } else if (numberEdit.getText().toString().trim().equals("")) {
                    ShortToast.showToast(activity, "请输入身份证号");
                } else if (numberEdit.getText().toString().trim().length() < 15) {
                    ShortToast.showToast(activity, "身份证号位数必须15-18位");
                } else {
                    // Order here: success toast, frontUrl, submit-button refresh, image, views,
                    // keyboard, and dismissal last.
                    ShortToast.showToast(activity, "保存成功");
                    activity.frontUrl = uploadResult.getImgUrl();
                    // Called after frontUrl is set and before the name and number views are
                    // filled.
                    activity.updateSubmitButton();
                    Glide.with(activity).load(uploadResult.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.front_of_id_card);
                    activity.ed_name.setText(nameEdit.getText());
                    activity.idcard_number.setText(numberEdit.getText());
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    verifyDialog.dismiss();
                }
                return;
            }
        }
    }

    /**
     * Kind 0. The argument types choose the constructor and so the kind; callers never pass a kind
     * number, and the casts in the matching case always succeed because the stored objects already
     * have those types.
     */
    public IdCardClickListener(BasicDataQBpreActivity activity, EditText nameEdit, EditText numberEdit, UploadimgDTO uploadResult, AlertDialog alertDialog) {
        this.kind = 0;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = uploadResult;
        this.dialog = alertDialog;
    }

    /**
     * Kind 1, pairing an UploadImageBean with a VerifyDialog instead of the UploadimgDTO and
     * AlertDialog pair used by kinds 0, 2, 3, 5, 6, 7 and 15.
     */
    public IdCardClickListener(BasicData_1Activity activity, EditText nameEdit, EditText numberEdit, UploadImageBean uploadResult, VerifyDialog verifyDialog) {
        this.kind = 1;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = uploadResult;
        this.dialog = verifyDialog;
    }

    /**
     * Kind 2; same argument types as kind 0, for the legal-person screen.
     */
    public IdCardClickListener(BasicStandardQBLegalActivity activity, EditText nameEdit, EditText numberEdit, UploadimgDTO uploadResult, AlertDialog alertDialog) {
        this.kind = 2;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = uploadResult;
        this.dialog = alertDialog;
    }

    /**
     * Kind 3, whose handler writes into the activity's rejectData.
     */
    public IdCardClickListener(BasicStandardQBReject_2Activity activity, EditText nameEdit, EditText numberEdit, UploadimgDTO uploadResult, AlertDialog alertDialog) {
        this.kind = 3;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = uploadResult;
        this.dialog = alertDialog;
    }

    /**
     * Kind 4. The licence data supplies getImgUrl and getBusLicenseOcrDiscernVO, both read in the
     * handler.
     */
    public IdCardClickListener(BasicStandard_1Activity activity, EditText nameEdit, EditText numberEdit, BusinessLicenseBean.DataDTO licenseData, AlertDialog alertDialog) {
        this.kind = 4;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = licenseData;
        this.dialog = alertDialog;
    }

    /**
     * Kind 5, for MerchantUpgradeQBActivity.
     */
    public IdCardClickListener(MerchantUpgradeQBActivity activity, EditText nameEdit, EditText numberEdit, UploadimgDTO uploadResult, AlertDialog alertDialog) {
        this.kind = 5;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = uploadResult;
        this.dialog = alertDialog;
    }

    /**
     * Kind 6, for StandardLegal_1Activity.
     */
    public IdCardClickListener(StandardLegal_1Activity activity, EditText nameEdit, EditText numberEdit, UploadimgDTO uploadResult, AlertDialog alertDialog) {
        this.kind = 6;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = uploadResult;
        this.dialog = alertDialog;
    }

    /**
     * Kind 7, whose handler writes into the activity's rejectData like kind 3.
     */
    public IdCardClickListener(TinyQBpreRejectActivity activity, EditText nameEdit, EditText numberEdit, UploadimgDTO uploadResult, AlertDialog alertDialog) {
        this.kind = 7;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = uploadResult;
        this.dialog = alertDialog;
    }

    /**
     * Kind 8, same argument types as kind 1.
     */
    public IdCardClickListener(BasicDataActivity activity, EditText nameEdit, EditText numberEdit, UploadImageBean uploadResult, VerifyDialog verifyDialog) {
        this.kind = 8;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = uploadResult;
        this.dialog = verifyDialog;
    }

    /**
     * Kind 9, licence data as in kind 4.
     */
    public IdCardClickListener(BasicStandardActivity activity, EditText nameEdit, EditText numberEdit, BusinessLicenseBean.DataDTO licenseData, AlertDialog alertDialog) {
        this.kind = 9;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = licenseData;
        this.dialog = alertDialog;
    }

    /**
     * Kind 10, licence data as in kind 4.
     */
    public IdCardClickListener(BasicStandardNewActivity activity, EditText nameEdit, EditText numberEdit, BusinessLicenseBean.DataDTO licenseData, AlertDialog alertDialog) {
        this.kind = 10;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = licenseData;
        this.dialog = alertDialog;
    }

    /**
     * Kind 11, licence data without use of the recognised address.
     */
    public IdCardClickListener(BusinesslicenseUpdateActivity activity, EditText nameEdit, EditText numberEdit, BusinessLicenseBean.DataDTO licenseData, AlertDialog alertDialog) {
        this.kind = 11;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = licenseData;
        this.dialog = alertDialog;
    }

    /**
     * Kind 12 stores four strings in the Object fields, reusing nameInput, numberInput, data and
     * dialog for the ID number, phone, screen name and screen number in that order.
     */
    public IdCardClickListener(FastauthenticationListActivity activity, String idNumber, String phone, String screenName, String screenNum) {
        this.kind = 12;
        this.target = activity;
        this.nameInput = idNumber;
        this.numberInput = phone;
        this.data = screenName;
        this.dialog = screenNum;
    }

    /**
     * Kind 13, same argument types as kind 1.
     */
    public IdCardClickListener(IdentityCardActivity activity, EditText nameEdit, EditText numberEdit, UploadImageBean uploadResult, VerifyDialog verifyDialog) {
        this.kind = 13;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = uploadResult;
        this.dialog = verifyDialog;
    }

    /**
     * Kind 14, same argument types as kind 13.
     */
    public IdCardClickListener(IdentityCardStandardActivity activity, EditText nameEdit, EditText numberEdit, UploadImageBean uploadResult, VerifyDialog verifyDialog) {
        this.kind = 14;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = uploadResult;
        this.dialog = verifyDialog;
    }

    /**
     * Kind 15, same argument types as kind 0.
     */
    public IdCardClickListener(StandardLegalActivity activity, EditText nameEdit, EditText numberEdit, UploadimgDTO uploadResult, AlertDialog alertDialog) {
        this.kind = 15;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = uploadResult;
        this.dialog = alertDialog;
    }

    /**
     * Kind 16 takes the VerifyDialog before the UploadImageBean and stores them in data and dialog
     * in that order, so its case reads them the other way round from the other VerifyDialog kinds.
     */
    public IdCardClickListener(UpdateVerifiedActivity activity, EditText nameEdit, EditText numberEdit, VerifyDialog verifyDialog, UploadImageBean uploadResult) {
        this.kind = 16;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = verifyDialog;
        this.dialog = uploadResult;
    }

    /**
     * Kind 17, matched by the default branch of onClick rather than by a case label.
     */
    public IdCardClickListener(VerifiedActivity activity, EditText nameEdit, EditText numberEdit, UploadImageBean uploadResult, VerifyDialog verifyDialog) {
        this.kind = 17;
        this.target = activity;
        this.nameInput = nameEdit;
        this.numberInput = numberEdit;
        this.data = uploadResult;
        this.dialog = verifyDialog;
    }
}
