/*
 * Routes clicks from dialogs on the merchant onboarding and card-update screens to screen-specific
 * handling, using one listener class for thirty screen-and-dialog pairings. Each constructor
 * stores the screen in host, two call-specific objects in content and value, and a distinct action
 * code from 0 to 29. onClick switches on that code and casts the three fields back to the types
 * that constructor took. The branches fall into four groups: picture-source pickers that close the
 * dialog and request camera and storage permissions; ID-card back uploads that check a
 * validity-date range before keeping the image; bank-card uploads that reset and re-enable the
 * card number field; and one verification-code submission. The static CARD_LISTENERS map is shared
 * by every instance, so each screen's card number listeners are attached once however many
 * listeners are built.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.UpateBankDTO;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBLegalActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_2Activity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BilingInformation_1Activtiy;
import com.obvetor.changshua.merchants.rennefen.activity.MagneticQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.MerchantUpgradeQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpSecendQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpdataCardQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantOpenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.StandardCard_1Activtiy;
import com.obvetor.changshua.merchants.rennefen.activity.StandardLegal_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyCardQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleReject_3Activity;
import com.obvetor.changshua.merchants.rennefen.activity.TransactionCardQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardNonQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardQBActivity;

import api.ObjectResponseConverter;
import app.presenter3.UpgradeCodeObserver;
import app.presenter3.UpgradeStatusPresenter;
import app.util.KeyboardVisibilityHelper;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import util.ShortToast;
import io.reactivex.Observable;
import com.lzy.okrx2.adapter.ObservableBody;
import app.request.PostRequest;

/**
 * All four fields are final and set only in the constructors, so the action code fixed at
 * construction decides which branch every later click on the same instance takes.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * The screen the dialog belongs to. onClick casts it back to the activity type of the
     * constructor that set the current action, then reads and writes that screen's public fields
     * and views directly.
     */
    public final Object host;
    /**
     * Its meaning depends on the action: a Dialog for the pickers and the action 2 upload
     * confirmation, an UploadimgDTO or UpateBankDTO upload result for most upload confirmations,
     * an AlertDialog for action 11, and the verification code EditText for action 17.
     */
    public final Object content;
    /**
     * Also depends on the action: the picture type string handed to a permission callback, the
     * AlertDialog to close after a confirmed upload, the UploadImageBean for action 2, the upload
     * result for action 11, or the sign number for action 17.
     */
    public final Object value;
    /**
     * Selects the onClick branch. The constructors write the distinct values 0 to 29, and value 29
     * is handled by the default branch.
     */
    public final int action;

    /**
     * Pages whose card number field already has its keyboard listener and text watcher.
     */
    private static final Map<Object, Boolean> CARD_LISTENERS = new WeakHashMap<>();

    /**
     * Action 0: the picker is closed and camera and storage permissions are requested, with type
     * passed unchanged to the callback.
     */
    public DialogClickListener(BasicDataQBpreActivity host, Dialog content, String value) {
        this.action = 0;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 1: confirms an ID-card back upload once the validity dates on the screen pass the
     * checks in onClick.
     */
    public DialogClickListener(BasicDataQBpreActivity host, UploadimgDTO content, AlertDialog value) {
        this.action = 1;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 2 takes its arguments in a different order from most constructors: the upload bean
     * comes second and is stored in value, and the dialog comes third and is stored in content.
     */
    public DialogClickListener(BasicData_1Activity host, UploadImageBean value, Dialog content) {
        this.action = 2;
        this.host = host;
        this.value = value;
        this.content = content;
    }

    /**
     * Action 3: a picker where type "0" gets a different permission callback from every other
     * type.
     */
    public DialogClickListener(BasicData_1Activity host, Dialog content, String value) {
        this.action = 3;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 4: a picker for the legal-person screen; type goes to the camera callback unchanged.
     */
    public DialogClickListener(BasicStandardQBLegalActivity host, Dialog content, String value) {
        this.action = 4;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 5: an ID-card back confirmation that stores its results in the legalIdcard fields of
     * the screen.
     */
    public DialogClickListener(BasicStandardQBLegalActivity host, UploadimgDTO content, AlertDialog value) {
        this.action = 5;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 6: an ID-card back confirmation that writes the image and dates into the screen's
     * rejectData object.
     */
    public DialogClickListener(BasicStandardQBReject_2Activity host, UploadimgDTO content, AlertDialog value) {
        this.action = 6;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 7: a picker whose type goes to StoragePermissionListener.
     */
    public DialogClickListener(BasicStandardQBReject_2Activity host, Dialog content, String value) {
        this.action = 7;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 8: a settlement bank-card upload. It resets the card number field and picks the
     * preview view from the account type.
     */
    public DialogClickListener(BasicStandardQBSettleActivity host, UpateBankDTO content, AlertDialog value) {
        this.action = 8;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 9: a picker that leaves the permission request to the screen's own
     * requestCameraPermission.
     */
    public DialogClickListener(BasicStandardQBSettleActivity host, Dialog content, String value) {
        this.action = 9;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 10: a picker whose type goes to QBPreCameraPermissionCallback.
     */
    public DialogClickListener(BasicStandardQBpreActivity host, Dialog content, String value) {
        this.action = 10;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 11 takes the dialog before the upload result, the reverse of the other upload
     * confirmations. content holds the dialog and value holds the result.
     */
    public DialogClickListener(BilingInformation_1Activtiy host, AlertDialog content, UploadimgDTO value) {
        this.action = 11;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 12: a picker that handles only the types "0" and "1".
     */
    public DialogClickListener(MagneticQBActivity host, Dialog content, String value) {
        this.action = 12;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 13: an ID-card back confirmation that stores its results in the screen's legal
     * fields.
     */
    public DialogClickListener(MerchantUpgradeQBActivity host, UploadimgDTO content, AlertDialog value) {
        this.action = 13;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 14: a picker whose type goes to MerchantUpgradeQBCameraCallback.
     */
    public DialogClickListener(MerchantUpgradeQBActivity host, Dialog content, String value) {
        this.action = 14;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 15: a picker whose type goes to ScanCodeCameraPermission.
     */
    public DialogClickListener(ScanCodeUpSecendQBActivity host, Dialog content, String value) {
        this.action = 15;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 16: a bank-card upload that keeps only the resource id on the screen.
     */
    public DialogClickListener(ScanCodeUpdataCardQBActivity host, UpateBankDTO content, AlertDialog value) {
        this.action = 16;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 17: value is the sign number sent with the request, and content is the field the
     * verification code is read from.
     */
    public DialogClickListener(ScanningMerchantOpenActivity host, String value, EditText content) {
        this.action = 17;
        this.host = host;
        this.value = value;
        this.content = content;
    }

    /**
     * Action 18: a bank-card upload that also clears the bank name already shown.
     */
    public DialogClickListener(StandardCard_1Activtiy host, UploadimgDTO content, AlertDialog value) {
        this.action = 18;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 19: an ID-card back confirmation that keeps only the image URL.
     */
    public DialogClickListener(StandardLegal_1Activity host, UploadimgDTO content, AlertDialog value) {
        this.action = 19;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 20: a picker whose type goes to StandardLegalCameraPermissionCallback.
     */
    public DialogClickListener(StandardLegal_1Activity host, Dialog content, String value) {
        this.action = 20;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 21: a bank-card upload that keeps both the resource id and the URL on the screen.
     */
    public DialogClickListener(TinyCardQBActivity host, UpateBankDTO content, AlertDialog value) {
        this.action = 21;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 22: a picker whose type goes to TinyCameraPermission.
     */
    public DialogClickListener(TinyQBpreRejectActivity host, Dialog content, String value) {
        this.action = 22;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 23: an ID-card back confirmation that writes into the screen's rejectData object.
     */
    public DialogClickListener(TinyQBpreRejectActivity host, UploadimgDTO content, AlertDialog value) {
        this.action = 23;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 24: a bank-card upload that writes into the screen's rejectData object.
     */
    public DialogClickListener(TinyQBpreSettleRejectActivity host, UpateBankDTO content, AlertDialog value) {
        this.action = 24;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 25: a bank-card upload that writes into settleData and picks the preview view from
     * its account type.
     */
    public DialogClickListener(TinyQBpreSettleReject_3Activity host, UpateBankDTO content, AlertDialog value) {
        this.action = 25;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 26: a picker that leaves the permission request to the screen's own
     * requestCameraPermission.
     */
    public DialogClickListener(TinyQBpreSettleReject_3Activity host, Dialog content, String value) {
        this.action = 26;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 27: a picker that handles only the types "0" and "1".
     */
    public DialogClickListener(TransactionCardQBActivity host, Dialog content, String value) {
        this.action = 27;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 28: a bank-card upload that always previews into add_card_rl_2.
     */
    public DialogClickListener(UpdataCardNonQBActivity host, UpateBankDTO content, AlertDialog value) {
        this.action = 28;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    /**
     * Action 29: handled by the default branch of onClick.
     */
    public DialogClickListener(UpdataCardQBActivity host, UpateBankDTO content, AlertDialog value) {
        this.action = 29;
        this.host = host;
        this.content = content;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // The casts in each case hold because the action code and the field types are set together
        // by one constructor. Most branches work only on the host's views and fields; only action
        // 17 starts a network request.
        switch (this.action) {
            case 0: {
                BasicDataQBpreActivity host = (BasicDataQBpreActivity) this.host;
                Dialog dialog = (Dialog) this.content;
                String type = (String) this.value;
                // The picker is closed first, before the permission request and whatever its
                // result.
                dialog.dismiss();
                // host.activity has to be a FragmentActivity for this cast to succeed. Camera,
                // read-storage and write-storage permissions are requested together, and the
                // callback receives type.
                PermissionHelper.requestPermissions((FragmentActivity) host.activity, new CameraPermissionCallback(host, type), "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 1: {
                BasicDataQBpreActivity host = (BasicDataQBpreActivity) this.host;
                UploadimgDTO result = (UploadimgDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // Both date fields must be filled in. An empty field shows its own toast and
                // returns, and the dialog stays open for correction.
                if (TextUtils.isEmpty(host.tvStartTime.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期始！");
                } else if (TextUtils.isEmpty(host.tvEndTime.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期至！");
                } else {
                    // The typed dates are copied to the screen before the range check, so the
                    // screen fields hold them even when the check then rejects the range.
                    host.startDate = host.tvStartTime.getText().toString();
                    host.endDate = host.tvEndTime.getText().toString();
                    // Dates are compared as integers after the dashes are removed. For example,
                    // 2020-05-01 becomes 20200501 and 2030-05-01 becomes 20300501, so this range
                    // passes. Equal dates pass, because only a start greater than the end is
                    // rejected. An end of 长期 skips the comparison. The fields must hold only
                    // digits and dashes, or Integer.parseInt throws NumberFormatException.
                    if (!host.endDate.equals("长期") && Integer.parseInt(host.startDate.replaceAll("-", "")) > Integer.parseInt(host.endDate.replaceAll("-", ""))) {
                        ShortToast.showToast(host.activity, "身份证已过期，请检查！");
                    } else {
                        // The uploaded URL and resource id replace the screen's values only after
                        // validation, so a rejected range keeps the earlier back image.
                        host.reverseImgUrl = result.getData().getImgUrl();
                        host.reverseResourceId = result.getData().getResourceId();
                        // The preview is centre-cropped, and Glide caches both the original and
                        // the transformed image on disk.
                        Glide.with(host).load(host.reverseImgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.mIvReverse);
                        // Shown as the start date, the separator 至 and the end date, in the same
                        // dash form they were typed in.
                        host.edt_card_time.setText(host.startDate + " 至 " + host.endDate);
                        // The dialog closes only on this success path. Every validation failure
                        // above leaves it open.
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 2: {
                BasicData_1Activity host = (BasicData_1Activity) this.host;
                UploadImageBean bean = (UploadImageBean) this.value;
                Dialog dialog = (Dialog) this.content;
                // Same empty-field checks as action 1, but against this screen's startDateView and
                // endDateView.
                if (TextUtils.isEmpty(host.startDateView.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期始！");
                } else if (TextUtils.isEmpty(host.endDateView.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期至！");
                } else {
                    host.issueDate = host.startDateView.getText().toString();
                    host.loseDate = host.endDateView.getText().toString();
                    // Same integer comparison as action 1, but the toast here says the start may
                    // not be later than the end.
                    if (!host.loseDate.equals("长期") && Integer.parseInt(host.issueDate.replaceAll("-", "")) > Integer.parseInt(host.loseDate.replaceAll("-", ""))) {
                        ShortToast.showToast(host.activity, "身份证有效始不能大于有效至时间！");
                    } else {
                        // Only the image URL is kept from the bean; no resource id is stored for
                        // this screen.
                        Glide.with(host).load(bean.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.mIvReverse);
                        host.idCardBack = bean.getImgUrl();
                        // 长期 is shown as it is, while a numeric end date gets dots too. For
                        // example, 2020-01-01 and 2040-01-01 display as 2020.01.01 - 2040.01.01,
                        // because String.replace replaces every dash.
                        if (host.loseDate.equals("长期")) {
                            host.time.setText(host.issueDate.replace("-", ".") + " - " + host.loseDate);
                        } else {
                            host.time.setText(host.issueDate.replace("-", ".") + " - " + host.loseDate.replace("-", "."));
                        }
                        // Closed only after a valid range, as in action 1.
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 3: {
                BasicData_1Activity host = (BasicData_1Activity) this.host;
                Dialog dialog = (Dialog) this.content;
                String type = (String) this.value;
                dialog.dismiss();
                // "0".equals(type) is false for null without throwing. So only the exact string
                // "0" takes the callback without a type, and every other value, null included,
                // goes to BasicDataCameraCallback along with type.
                if ("0".equals(type)) {
                    PermissionHelper.requestPermissions((FragmentActivity) host.activity, new BasicDataPermissionCallback(host), "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                } else {
                    PermissionHelper.requestPermissions((FragmentActivity) host.activity, new BasicDataCameraCallback(host, type), "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
                break;
            }
            case 4: {
                BasicStandardQBLegalActivity host = (BasicStandardQBLegalActivity) this.host;
                Dialog dialog = (Dialog) this.content;
                String type = (String) this.value;
                // As in action 0, the dialog closes before permissions are requested, whatever
                // their outcome.
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) host.activity, new BasicStandardQBLegalCameraCallback(host, type), "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 5: {
                BasicStandardQBLegalActivity host = (BasicStandardQBLegalActivity) this.host;
                UploadimgDTO result = (UploadimgDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // Same empty-field checks as action 1.
                if (TextUtils.isEmpty(host.startDateView.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期始！");
                } else if (TextUtils.isEmpty(host.endDateView.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期至！");
                } else {
                    // The range check below reads the dates from these legalIdcard fields, so they
                    // are set first.
                    host.legalIdcardStartDate = host.startDateView.getText().toString();
                    host.legalIdcardEndDate = host.endDateView.getText().toString();
                    // Same numeric comparison as action 1. An end of 长期 skips it.
                    if (!host.legalIdcardEndDate.equals("长期") && Integer.parseInt(host.legalIdcardStartDate.replaceAll("-", "")) > Integer.parseInt(host.legalIdcardEndDate.replaceAll("-", ""))) {
                        ShortToast.showToast(host.activity, "身份证已过期，请检查！");
                    } else {
                        // The back image URL and id are stored only when the range is accepted.
                        host.legalIdcardBackUrl = result.getData().getImgUrl();
                        host.legalIdcardBackId = result.getData().getResourceId();
                        Glide.with(host).load(host.legalIdcardBackUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.iv_reverse_id_card);
                        host.edt_card_time.setText(host.legalIdcardStartDate + " 至 " + host.legalIdcardEndDate);
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 6: {
                BasicStandardQBReject_2Activity host = (BasicStandardQBReject_2Activity) this.host;
                UploadimgDTO result = (UploadimgDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // Same empty-field checks as action 1, against startTimeView and endTimeView.
                if (TextUtils.isEmpty(host.startTimeView.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期始！");
                } else if (TextUtils.isEmpty(host.endTimeView.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期至！");
                } else {
                    // Here pendingText holds the start date and secondaryPendingText holds the end
                    // date, and the comparison below reads them.
                    host.pendingText = host.startTimeView.getText().toString();
                    host.secondaryPendingText = host.endTimeView.getText().toString();
                    // Same numeric comparison as action 1. An end of 长期 skips it.
                    if (!host.secondaryPendingText.equals("长期") && Integer.parseInt(host.pendingText.replaceAll("-", "")) > Integer.parseInt(host.secondaryPendingText.replaceAll("-", ""))) {
                        ShortToast.showToast(host.activity, "身份证已过期，请检查！");
                    } else {
                        // Unlike action 1, the image, its id and both dates go into rejectData
                        // rather than into separate screen fields.
                        host.rejectData.setLegalIdcardBackUrl(result.getData().getImgUrl());
                        host.rejectData.setLegalIdcardBackId(result.getData().getResourceId());
                        Glide.with(host).load(result.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.iv_reverse_id_card);
                        host.edt_card_time.setText(host.pendingText + " 至 " + host.secondaryPendingText);
                        host.rejectData.setLegalIdcardStartDate(host.pendingText);
                        host.rejectData.setLegalIdcardEndDate(host.secondaryPendingText);
                        // Closed only after a valid range.
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 7: {
                BasicStandardQBReject_2Activity host = (BasicStandardQBReject_2Activity) this.host;
                Dialog dialog = (Dialog) this.content;
                String type = (String) this.value;
                // The picker closes before the permission request.
                dialog.dismiss();
                // Although the callback is named for storage, the request still includes the
                // camera permission along with both storage permissions.
                PermissionHelper.requestPermissions((FragmentActivity) host.activity, new StoragePermissionListener(host, type), "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 8: {
                BasicStandardQBSettleActivity host = (BasicStandardQBSettleActivity) this.host;
                UpateBankDTO result = (UpateBankDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // The keyboard listener and text watcher are registered once per host.
                if (CARD_LISTENERS.put(host, Boolean.TRUE) == null) {
                    // A new KeyboardVisibilityHelper is created only on this first registration
                    // for the host, together with the text watcher.
                    new KeyboardVisibilityHelper(host.activity).setKeyboardVisibilityListener(new CardNumberDialogCallback(host));
                    host.edt_cardNumber.addTextChangedListener(new BasicStandardTextWatcher(host));
                }
                // The card number field is cleared and re-enabled each time a new card image is
                // confirmed, so a number entered for an earlier image is dropped.
                host.edt_cardNumber.setText("");
                host.edt_cardNumber.setHint("请填写银行卡卡号");
                host.edt_cardNumber.setEnabled(true);
                // focusable and focusableInTouchMode are set before requestFocus, because a view
                // can take focus in touch mode only when both allow it.
                host.edt_cardNumber.setFocusable(true);
                host.edt_cardNumber.setFocusableInTouchMode(true);
                host.edt_cardNumber.requestFocus();
                // setOnFocusChangeListener holds a single listener, so replacing it on every click
                // does not stack listeners. addTextChangedListener does add another watcher on
                // each call, which is why it sits behind the CARD_LISTENERS guard.
                host.edt_cardNumber.setOnFocusChangeListener(new BasicStandardQBSettleCardNumberFocusListener(host));
                // Both the resource id and the URL of the uploaded card photo are kept on the
                // screen.
                host.settleCardPhotoId = result.getData().getResourceId();
                host.settleCardPhotoUrl = result.getData().getImgUrl();
                // An account type of 0 previews into add_card_rl, and any other value previews
                // into add_card_rl_2.
                Glide.with(host).load(host.settleCardPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.settleAcctType == 0 ? host.add_card_rl : host.add_card_rl_2);
                // For bank-card uploads the dialog closes after the field reset, with no
                // validation step.
                dialog.dismiss();
                break;
            }
            case 9: {
                BasicStandardQBSettleActivity host = (BasicStandardQBSettleActivity) this.host;
                Dialog dialog = (Dialog) this.content;
                String type = (String) this.value;
                dialog.dismiss();
                // The screen's own requestCameraPermission receives type and takes over the
                // permission handling.
                host.requestCameraPermission(type);
                break;
            }
            case 10: {
                BasicStandardQBpreActivity host = (BasicStandardQBpreActivity) this.host;
                Dialog dialog = (Dialog) this.content;
                String type = (String) this.value;
                // The picker closes before the permission request.
                dialog.dismiss();
                // Same three permissions as action 0, with type passed to
                // QBPreCameraPermissionCallback.
                PermissionHelper.requestPermissions((FragmentActivity) host.activity, new QBPreCameraPermissionCallback(host, type), "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 11: {
                BilingInformation_1Activtiy host = (BilingInformation_1Activtiy) this.host;
                AlertDialog dialog = (AlertDialog) this.content;
                UploadimgDTO result = (UploadimgDTO) this.value;
                // Unlike the other card uploads, this branch closes the dialog before it updates
                // the screen.
                dialog.dismiss();
                // put returns the previous value, so it is null only the first time this host is
                // seen, and only then are the keyboard listener and text watcher attached. Later
                // uploads on the same screen skip registration and never add a second watcher.
                // Because the map has weak keys, a screen that is no longer referenced leaves the
                // map without explicit removal.
                if (CARD_LISTENERS.put(host, Boolean.TRUE) == null) {
                    new KeyboardVisibilityHelper(host.activity).setKeyboardVisibilityListener(new BilingInfoKeyboardCallback(host));
                    host.bank_num.addTextChangedListener(new BilingInfoTextWatcher(host));
                }
                // The phone number is cleared along with the card number.
                host.bank_num.setText("");
                host.edt_phone.setText("");
                host.bank_num.setHint("请填写银行卡卡号");
                host.bank_num.setEnabled(true);
                host.bank_num.setFocusable(true);
                host.bank_num.setFocusableInTouchMode(true);
                host.bank_num.requestFocus();
                host.bank_num.setOnFocusChangeListener(new BilingInformation1BankNumFocusListener(host));
                // Only the URL of the upload is kept here, not its resource id.
                host.imgUrl = result.getData().getImgUrl();
                // The camera button is hidden and the preview view is shown in its place before
                // the image loads into it.
                host.bank_carmen_btn.setVisibility(View.GONE);
                host.add_card_rl.setVisibility(View.VISIBLE);
                Glide.with(host).load(result.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.add_card_rl);
                break;
            }
            case 12: {
                MagneticQBActivity host = (MagneticQBActivity) this.host;
                Dialog dialog = (Dialog) this.content;
                String type = (String) this.value;
                dialog.dismiss();
                // Type "0" passes host itself and lists the storage permissions in the other
                // order. Type "1" goes through host.activity with the literal "1". Any other type
                // only closes the dialog.
                if ("0".equals(type)) {
                    PermissionHelper.requestPermissions(host, new MagneticCameraCardPermissionCallback(host), "android.permission.CAMERA",
                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                } else if ("1".equals(type)) {
                    PermissionHelper.requestPermissions((FragmentActivity) host.activity, new MagneticCameraPermissionCallback(host, "1"), "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
                break;
            }
            case 13: {
                MerchantUpgradeQBActivity host = (MerchantUpgradeQBActivity) this.host;
                UploadimgDTO result = (UploadimgDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // Same empty-field checks as action 1.
                if (TextUtils.isEmpty(host.startTimeView.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期始！");
                } else if (TextUtils.isEmpty(host.endTimeView.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期至！");
                } else {
                    // legalStartDate and legalExpireDate receive the typed dates before the range
                    // check reads them.
                    host.legalStartDate = host.startTimeView.getText().toString();
                    host.legalExpireDate = host.endTimeView.getText().toString();
                    // Same numeric comparison as action 1. An end of 长期 skips it.
                    if (!host.legalExpireDate.equals("长期") && Integer.parseInt(host.legalStartDate.replaceAll("-", "")) > Integer.parseInt(host.legalExpireDate.replaceAll("-", ""))) {
                        ShortToast.showToast(host.activity, "身份证已过期，请检查！");
                    } else {
                        // The back image URL and id replace the screen's values only for an
                        // accepted range.
                        host.legalBackUrl = result.getData().getImgUrl();
                        host.legalBackId = result.getData().getResourceId();
                        Glide.with(host).load(host.legalBackUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.iv_reverse_id_card);
                        // This screen shows the range in card_time rather than edt_card_time.
                        host.card_time.setText(host.legalStartDate + " 至 " + host.legalExpireDate);
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 14: {
                MerchantUpgradeQBActivity host = (MerchantUpgradeQBActivity) this.host;
                Dialog dialog = (Dialog) this.content;
                String type = (String) this.value;
                // The picker closes before the permission request.
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) host.activity, new MerchantUpgradeQBCameraCallback(host, type), "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 15: {
                ScanCodeUpSecendQBActivity host = (ScanCodeUpSecendQBActivity) this.host;
                Dialog dialog = (Dialog) this.content;
                String type = (String) this.value;
                // The picker closes before the permission request, and type goes to
                // ScanCodeCameraPermission.
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) host.activity, new ScanCodeCameraPermission(host, type), "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 16: {
                ScanCodeUpdataCardQBActivity host = (ScanCodeUpdataCardQBActivity) this.host;
                UpateBankDTO result = (UpateBankDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // Same once-per-host registration as action 11, here for the bank_num field.
                if (CARD_LISTENERS.put(host, Boolean.TRUE) == null) {
                    new KeyboardVisibilityHelper(host.activity).setKeyboardVisibilityListener(new ScanCodeFocusCallback(host));
                    host.bank_num.addTextChangedListener(new ScanCodeTextWatcher(host));
                }
                // The card number field is cleared and re-enabled for the new card image.
                host.bank_num.setText("");
                host.bank_num.setHint("请填写银行卡卡号");
                host.bank_num.setEnabled(true);
                host.bank_num.setFocusable(true);
                host.bank_num.setFocusableInTouchMode(true);
                host.bank_num.requestFocus();
                host.bank_num.setOnFocusChangeListener(new ScanCodeUpdataCardQBBankNumFocusListener(host));
                // Only the resource id is stored on the screen. The URL is used only to load the
                // preview.
                host.bankCardPhotoId = result.getData().getResourceId();
                Glide.with(host).load(result.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.add_card_rl);
                dialog.dismiss();
                break;
            }
            case 17: {
                ScanningMerchantOpenActivity host = (ScanningMerchantOpenActivity) this.host;
                String signNo = (String) this.value;
                EditText codeInput = (EditText) this.content;
                // The request body carries the screen's dmCode, the sign number from the
                // constructor and the code field's text at click time. An empty field is sent as
                // an empty string, since nothing is checked first.
                JSONObject params = new JSONObject();
                params.put("dmCode", host.dmCode);
                params.put("signNo", signNo);
                params.put("verifyCode", codeInput.getText().toString());
                // host.presenter must be an UpgradeStatusPresenter, or this cast throws
                // ClassCastException.
                UpgradeStatusPresenter presenter = (UpgradeStatusPresenter) host.presenter;
                // fastjson serialises the three fields into the JSON string that upJson sends.
                String json = JSON.toJSONString(params);
                // Posts the sign verification code with the stored cookie and delivers the result to the presenter
                ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>("https://mapi.merchant.example/mapi/merchant/mer/gt/merchant/info/sign/income")
                        .upJson(json)).headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()))
                        .adapt(new ObservableBody<>())).compose(RxSchedulersHelper.io_main()).subscribe(new UpgradeCodeObserver(presenter));
                // No dialog is closed in this branch. The response is passed to the
                // UpgradeCodeObserver built on the presenter.
                break;
            }
            case 18: {
                StandardCard_1Activtiy host = (StandardCard_1Activtiy) this.host;
                UploadimgDTO result = (UploadimgDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // Same once-per-host registration as action 11, here for cardNumEdit.
                if (CARD_LISTENERS.put(host, Boolean.TRUE) == null) {
                    new KeyboardVisibilityHelper(host.activity).setKeyboardVisibilityListener(new StandardCard1FocusClearListener(host));
                    host.cardNumEdit.addTextChangedListener(new StandardCard1CardNumberWatcher(host));
                }
                host.cardNumEdit.setText("");
                // The bank name string and its label are cleared along with the card number, so no
                // bank stays attached to the new card.
                host.bankName = "";
                host.bankText.setText("");
                host.cardNumEdit.setHint("请填写银行卡卡号");
                host.cardNumEdit.setEnabled(true);
                host.cardNumEdit.setFocusable(true);
                host.cardNumEdit.setFocusableInTouchMode(true);
                host.cardNumEdit.requestFocus();
                // Replacing the focus listener on each upload keeps a single listener on the
                // field.
                host.cardNumEdit.setOnFocusChangeListener(new StandardCard1CardNumberFocusListener(host));
                // Only the image URL is stored on the screen, as bankCardPic.
                host.bankCardPic = result.getData().getImgUrl();
                Glide.with(host).load(result.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.cardImage);
                dialog.dismiss();
                break;
            }
            case 19: {
                StandardLegal_1Activity host = (StandardLegal_1Activity) this.host;
                UploadimgDTO result = (UploadimgDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // Same empty-field checks as action 1, against issueDateView and loseDateView.
                if (TextUtils.isEmpty(host.issueDateView.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期始！");
                } else if (TextUtils.isEmpty(host.loseDateView.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期至！");
                } else {
                    // The typed dates go into the idCardBack fields that the range check reads.
                    host.idCardBackStartDate = host.issueDateView.getText().toString();
                    host.idCardBackEndDate = host.loseDateView.getText().toString();
                    // Same numeric comparison as action 1. An end of 长期 skips it.
                    if (!host.idCardBackEndDate.equals("长期") && Integer.parseInt(host.idCardBackStartDate.replaceAll("-", "")) > Integer.parseInt(host.idCardBackEndDate.replaceAll("-", ""))) {
                        ShortToast.showToast(host.activity, "身份证已过期，请检查！");
                    } else {
                        // Only the URL is kept, as idCardTailsPic; no resource id is stored for
                        // this screen.
                        host.idCardTailsPic = result.getData().getImgUrl();
                        Glide.with(host).load(host.idCardTailsPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.reverseIdCardImage);
                        // The range is shown in cardTimeView as start 至 end.
                        host.cardTimeView.setText(host.idCardBackStartDate + " 至 " + host.idCardBackEndDate);
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 20: {
                StandardLegal_1Activity host = (StandardLegal_1Activity) this.host;
                Dialog dialog = (Dialog) this.content;
                String type = (String) this.value;
                // The picker closes before the permission request.
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) host.activity, new StandardLegalCameraPermissionCallback(host, type), "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 21: {
                TinyCardQBActivity host = (TinyCardQBActivity) this.host;
                UpateBankDTO result = (UpateBankDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // Same once-per-host registration as action 11, here for edt_card_num.
                if (CARD_LISTENERS.put(host, Boolean.TRUE) == null) {
                    new KeyboardVisibilityHelper(host.activity).setKeyboardVisibilityListener(new TinyCardFocusCallback(host));
                    host.edt_card_num.addTextChangedListener(new TinyCardTextWatcher(host));
                }
                // The card number field is cleared and re-enabled for the new card image.
                host.edt_card_num.setText("");
                host.edt_card_num.setHint("请填写银行卡卡号");
                host.edt_card_num.setEnabled(true);
                host.edt_card_num.setFocusable(true);
                host.edt_card_num.setFocusableInTouchMode(true);
                host.edt_card_num.requestFocus();
                host.edt_card_num.setOnFocusChangeListener(new TinyCardFocusListener(host));
                // Both the resource id and the URL of the upload are kept on the screen.
                host.bankCardResourceId = result.getData().getResourceId();
                host.bankCardImgUrl = result.getData().getImgUrl();
                Glide.with(host).load(host.bankCardImgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.add_card_rl);
                dialog.dismiss();
                break;
            }
            case 22: {
                TinyQBpreRejectActivity host = (TinyQBpreRejectActivity) this.host;
                Dialog dialog = (Dialog) this.content;
                String type = (String) this.value;
                // The picker closes before the permission request.
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) host.activity, new TinyCameraPermission(host, type), "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 23: {
                TinyQBpreRejectActivity host = (TinyQBpreRejectActivity) this.host;
                UploadimgDTO result = (UploadimgDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // Same empty-field checks as action 1.
                if (TextUtils.isEmpty(host.startTimeView.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期始！");
                } else if (TextUtils.isEmpty(host.endTimeView.getText().toString())) {
                    ShortToast.showToast(host.activity, "请输入身份证有效期至！");
                } else {
                    // Here lastSearchKey holds the start date and lastInputText holds the end
                    // date, and the comparison below reads them.
                    host.lastSearchKey = host.startTimeView.getText().toString();
                    host.lastInputText = host.endTimeView.getText().toString();
                    // Same numeric comparison as action 1. An end of 长期 skips it.
                    if (!host.lastInputText.equals("长期") && Integer.parseInt(host.lastSearchKey.replaceAll("-", "")) > Integer.parseInt(host.lastInputText.replaceAll("-", ""))) {
                        ShortToast.showToast(host.activity, "身份证已过期，请检查！");
                    } else {
                        Glide.with(host).load(result.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.mIvReverse);
                        host.edt_card_time.setText(host.lastSearchKey + " 至 " + host.lastInputText);
                        // The image id, URL and both dates are written into rejectData, as in
                        // action 6.
                        host.rejectData.setLegalIdcardBackId(result.getData().getResourceId());
                        host.rejectData.setLegalIdcardBackUrl(result.getData().getImgUrl());
                        host.rejectData.setLegalIdcardStartDate(host.lastSearchKey);
                        host.rejectData.setLegalIdcardEndDate(host.lastInputText);
                        // Closed only after a valid range.
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 24: {
                TinyQBpreSettleRejectActivity host = (TinyQBpreSettleRejectActivity) this.host;
                UpateBankDTO result = (UpateBankDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // Same once-per-host registration as action 11, for this screen's edt_card_num.
                if (CARD_LISTENERS.put(host, Boolean.TRUE) == null) {
                    new KeyboardVisibilityHelper(host.activity).setKeyboardVisibilityListener(new TinyQBpreSettleRejectFocusClearListener(host));
                    host.edt_card_num.addTextChangedListener(new SettleRejectTextWatcher(host));
                }
                // The card number field is cleared and re-enabled for the new card image.
                host.edt_card_num.setText("");
                host.edt_card_num.setHint("请填写银行卡卡号");
                host.edt_card_num.setEnabled(true);
                host.edt_card_num.setFocusable(true);
                host.edt_card_num.setFocusableInTouchMode(true);
                host.edt_card_num.requestFocus();
                host.edt_card_num.setOnFocusChangeListener(new TinyQBpreSettleRejectCardNumberFocusListener(host));
                // The photo URL and id go into rejectData rather than into fields of the screen.
                host.rejectData.setSettleCardPhotoUrl(result.getData().getImgUrl());
                host.rejectData.setSettleCardPhotoId(result.getData().getResourceId());
                Glide.with(host).load(result.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.add_card_rl);
                dialog.dismiss();
                break;
            }
            case 25: {
                TinyQBpreSettleReject_3Activity host = (TinyQBpreSettleReject_3Activity) this.host;
                UpateBankDTO result = (UpateBankDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // Same once-per-host registration as action 11, for edt_cardNumber.
                if (CARD_LISTENERS.put(host, Boolean.TRUE) == null) {
                    new KeyboardVisibilityHelper(host.activity).setKeyboardVisibilityListener(new TinyRejectFocusCallback(host));
                    host.edt_cardNumber.addTextChangedListener(new TinyPreSettleTextWatcher(host));
                }
                // The card number field is cleared and re-enabled for the new card image.
                host.edt_cardNumber.setText("");
                host.edt_cardNumber.setHint("请填写银行卡卡号");
                host.edt_cardNumber.setEnabled(true);
                host.edt_cardNumber.setFocusable(true);
                host.edt_cardNumber.setFocusableInTouchMode(true);
                host.edt_cardNumber.requestFocus();
                host.edt_cardNumber.setOnFocusChangeListener(new TinyQBpreSettleReject3CardFocusListener(host));
                // Both values are written into settleData, and the URL is read back from it to
                // load the preview.
                host.settleData.setSettleCardPhotoId(result.getData().getResourceId());
                host.settleData.setSettleCardPhotoUrl(result.getData().getImgUrl());
                // As in action 8, an account type of 0 previews into add_card_rl and any other
                // value into add_card_rl_2, but the type is read from settleData.
                Glide.with(host).load(host.settleData.getSettleCardPhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.settleData.getSettleAcctType() == 0 ? host.add_card_rl : host.add_card_rl_2);
                dialog.dismiss();
                break;
            }
            case 26: {
                TinyQBpreSettleReject_3Activity host = (TinyQBpreSettleReject_3Activity) this.host;
                Dialog dialog = (Dialog) this.content;
                String type = (String) this.value;
                // The picker closes before the screen handles permissions.
                dialog.dismiss();
                // The screen's own requestCameraPermission receives type and takes over the
                // permission handling.
                host.requestCameraPermission(type);
                break;
            }
            case 27: {
                TransactionCardQBActivity host = (TransactionCardQBActivity) this.host;
                Dialog dialog = (Dialog) this.content;
                String type = (String) this.value;
                dialog.dismiss();
                // Same split as action 12. Type "0" passes host itself, type "1" uses
                // host.activity with the literal "1", and any other type only closes the dialog.
                if ("0".equals(type)) {
                    PermissionHelper.requestPermissions(host, new TransactionCardPermissionCallback(host), "android.permission.CAMERA",
                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                } else if ("1".equals(type)) {
                    PermissionHelper.requestPermissions((FragmentActivity) host.activity, new TransactionCameraPermissionCallback(host, "1"), "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
                break;
            }
            case 28: {
                UpdataCardNonQBActivity host = (UpdataCardNonQBActivity) this.host;
                UpateBankDTO result = (UpateBankDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // Same once-per-host registration as action 11, for this screen's bank_num.
                if (CARD_LISTENERS.put(host, Boolean.TRUE) == null) {
                    new KeyboardVisibilityHelper(host.activity).setKeyboardVisibilityListener(new UpdataCardNonQBFocusClearListener(host));
                    host.bank_num.addTextChangedListener(new UpdataCardNonQBCardNumberWatcher(host));
                }
                // The card number field is cleared and re-enabled for the new card image.
                host.bank_num.setText("");
                host.bank_num.setHint("请填写银行卡卡号");
                host.bank_num.setEnabled(true);
                host.bank_num.setFocusable(true);
                host.bank_num.setFocusableInTouchMode(true);
                host.bank_num.requestFocus();
                host.bank_num.setOnFocusChangeListener(new BankNumFocusListener(host));
                // Both the resource id and the URL of the card photo are kept on the screen.
                host.cardPhotoId = result.getData().getResourceId();
                host.cardPhotoUrl = result.getData().getImgUrl();
                // This screen always previews into add_card_rl_2, with no account-type check.
                Glide.with(host).load(host.cardPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.add_card_rl_2);
                dialog.dismiss();
                break;
            }
            // Only action 29 reaches this branch, since the constructors set no other value
            // outside 0 to 28.
            default: {
                UpdataCardQBActivity host = (UpdataCardQBActivity) this.host;
                UpateBankDTO result = (UpateBankDTO) this.content;
                AlertDialog dialog = (AlertDialog) this.value;
                // Same once-per-host registration as action 11, for this screen's bank_num.
                if (CARD_LISTENERS.put(host, Boolean.TRUE) == null) {
                    new KeyboardVisibilityHelper(host.activity).setKeyboardVisibilityListener(new UpdataCardKeyboardCallback(host));
                    host.bank_num.addTextChangedListener(new UpdataCardTextWatcher(host));
                }
                // The card number field is cleared and re-enabled for the new card image.
                host.bank_num.setText("");
                host.bank_num.setHint("请填写银行卡卡号");
                host.bank_num.setEnabled(true);
                host.bank_num.setFocusable(true);
                host.bank_num.setFocusableInTouchMode(true);
                host.bank_num.requestFocus();
                host.bank_num.setOnFocusChangeListener(new UpdataCardFocusListener(host));
                // The resource id and URL are stored as resourceId and imageUrl, and the URL then
                // loads into add_card_rl.
                host.resourceId = result.getData().getResourceId();
                host.imageUrl = result.getData().getImgUrl();
                Glide.with(host).load(host.imageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(host.add_card_rl);
                // The dialog closes last, after the field reset and the preview load have started.
                dialog.dismiss();
                break;
            }
        }
    }
}
