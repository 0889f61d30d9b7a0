/*
 * Routes clicks from dialogs and list rows on many merchant screens to one of thirty actions,
 * chosen by the integer kind that each constructor fixes. A constructor stores the screen or
 * adapter in target, and the dialog, bean or image path it acts on in payload. onClick casts both
 * back to the types that constructor took and runs the matching branch. Most branches close a
 * dialog and then ask for camera permission, often with storage too, through PermissionHelper with
 * a callback for that screen. The rest open a date picker, start a details screen, change a bank
 * selection or send a network request whose result reaches the screen's presenter.
 */
package app.dialog.action;


import android.app.AlertDialog;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;


import api.DataModelConverter;
import api.MerchantApi2;

import app.listener.AddTerminalBarcodePermissionCallback;
import app.listener.BarcodePermissionCallback;
import app.listener.BasicCameraPermissionCallback;
import app.listener.BasicStandardCameraPermissionCallback;
import app.listener.BilingInformationPermissionCallback;
import app.listener.CameraLaunchPermissionCallback;
import app.listener.BusinessLicenseCameraListener;
import app.listener.InformationSupplementCameraCallback;
import app.listener.UnionpayCardCameraPermissionCallback;
import app.listener.InformationSupplementPermissionDialogCallback;
import app.listener.LongTermDateListener;
import app.listener.MachineInfoPermissionCallback;
import app.listener.MagneticCardPermissionCallback;
import app.listener.ScanCodeRecordAdapter;
import app.listener.ScanCodeUpBankAdapter;
import app.listener.ScanCodeUpPermissionCallback;
import app.listener.SettleAccountCameraPermissionCallback;
import app.listener.StandardCardPermissionCallback;
import app.listener.StandardCardNewPermissionCallback;
import app.listener.UnionpayCameraCallback;
import app.listener.UnionpayMerCameraPermissionCallback;
import app.listener.UnionpayPermissionCallback;
import app.listener.UpdataDoorImgPermissionCallback;
import app.listener.ValidityDatePicker;
import app.listener.VerifiedDateSelectListener;

import navigation.ActivityNavigator;

import app.presenter.BindObserver;
import app.presenter.BoundPresenter;
import app.presenter.RzStandardLegalUploadObserver;
import app.presenter.HistoryPresenter;
import app.presenter.VerifiedPresenter;
import app.presenter.PresenterResultObserver;
import app.presenter.StatusResultObserver;

import app.request.GetRequest;

import app.util.DensityUtils;
import app.util.FormatUtils;
import app.util.IntentBuilder;
import app.util.Logger;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import util.ShortToast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.GScanCodeUpBank;
import com.obvetor.changshua.merchants.model.GScanCodeUpRecord;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojo.VerifiedBean;
import com.obvetor.changshua.merchants.ui.activity.mine.FeedbackActivity;
import com.obvetor.changshua.merchants.ui.activity.other.AddTerminalActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewtoStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BilingInformationActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.BusinesslicenseUpdateActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CreditCardAuthenticationActivity;
import com.obvetor.changshua.merchants.ui.activity.other.InformationSupplementActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MachineInformationActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MachineInformationNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantsFlowActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpBankListActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpRecordActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpThreedActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpUpdataActivity;
import com.obvetor.changshua.merchants.ui.activity.other.SettleAccountActivity;
import com.obvetor.changshua.merchants.ui.activity.other.StandardCardActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.StandardCardNewActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayMerActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayreportActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayreportCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UpdataDoorImgActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UpdateVerifiedActivity;
import com.obvetor.changshua.merchants.ui.activity.other.VerifiedActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardLegalActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import java.util.Calendar;
import java.util.Objects;
import io.reactivex.Observable;
import com.lzy.okrx2.adapter.ObservableBody;

/**
 * The fields are final and set only by constructors, so each kind is always paired with the target
 * and payload types its constructor accepted; this pairing is what lets onClick cast without
 * checking types first.
 */
public final class DialogActionListener implements android.view.View.OnClickListener {
    // Selects which click action runs; set by the matching constructor.
    public final int kind;
    /**
     * Holds the screen or adapter whose fields, presenter or window the action uses; it is typed
     * Object so one field can hold every supported owner.
     */
    public final Object target;
    /**
     * Holds the dialog to close, the bean to read or the image path to upload, depending on kind;
     * onClick casts it back to the constructor's parameter type.
     */
    public final Object payload;

    /**
     * Kind 0 is the only permission branch that passes the screen itself to PermissionHelper
     * instead of the screen's activity field.
     */
    public DialogActionListener(FeedbackActivity target, Dialog dialog) {
        this.kind = 0;
        this.target = target;
        this.payload = dialog;
    }
    /**
     * Kind 1 and the other constructors that take a plain Dialog feed branches that dismiss that
     * dialog before they request permissions.
     */
    public DialogActionListener(AddTerminalActivity target, Dialog dialog) {
        this.kind = 1;
        this.target = target;
        this.payload = dialog;
    }
    /**
     * AlertDialog extends Dialog, so overload choice depends on the static type of the argument:
     * an AlertDialog-typed reference selects kind 2, while the same object held as a Dialog
     * selects kind 3.
     */
    public DialogActionListener(BasicStandardActivity target, AlertDialog dialog) {
        this.kind = 2;
        this.target = target;
        this.payload = dialog;
    }
    /**
     * Kind 3 receives the Dialog form for this screen, and its click leads to a camera permission
     * request instead of navigation.
     */
    public DialogActionListener(BasicStandardActivity target, Dialog dialog) {
        this.kind = 3;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(BasicStandardNewActivity target, Dialog dialog) {
        this.kind = 4;
        this.target = target;
        this.payload = dialog;
    }
    /**
     * Kinds 4 and 5 repeat the Dialog and AlertDialog split of kinds 2 and 3 for the newer basic
     * screen, with the constructor order swapped; overload resolution is unaffected by that order.
     */
    public DialogActionListener(BasicStandardNewActivity target, AlertDialog dialog) {
        this.kind = 5;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(BasicStandardNewtoStandardActivity target, Dialog dialog) {
        this.kind = 6;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(BilingInformationActivtiy target, Dialog dialog) {
        this.kind = 7;
        this.target = target;
        this.payload = dialog;
    }
    /**
     * Kinds 8 and 9 apply the same AlertDialog and Dialog split to the business licence screen.
     */
    public DialogActionListener(BusinesslicenseUpdateActivity target, AlertDialog dialog) {
        this.kind = 8;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(BusinesslicenseUpdateActivity target, Dialog dialog) {
        this.kind = 9;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(CreditCardAuthenticationActivity target, Dialog dialog) {
        this.kind = 10;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(InformationSupplementActivity target, Dialog dialog) {
        this.kind = 11;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(MachineInformationActivity target, Dialog dialog) {
        this.kind = 12;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(MachineInformationNewActivity target, Dialog dialog) {
        this.kind = 13;
        this.target = target;
        this.payload = dialog;
    }
    /**
     * Kind 14 carries a BoundBean rather than a dialog, so its branch closes nothing and reads the
     * merchant code and type from the bean when clicked.
     */
    public DialogActionListener(MerchantsFlowActivity target, BoundBean boundBean) {
        this.kind = 14;
        this.target = target;
        this.payload = boundBean;
    }
    /**
     * Kind 15 is built per bank row, so each listener knows the bank object it marks as selected.
     */
    public DialogActionListener(ScanCodeUpBankAdapter target, com.obvetor.changshua.merchants.model.GScanCodeUpBank bank) {
        this.kind = 15;
        this.target = target;
        this.payload = bank;
    }
    /**
     * Kind 16 keeps the record row so the details screen it opens can receive that row as an
     * intent extra.
     */
    public DialogActionListener(ScanCodeRecordAdapter target, com.obvetor.changshua.merchants.model.GScanCodeUpRecord.RowsDTO rowsDTO) {
        this.kind = 16;
        this.target = target;
        this.payload = rowsDTO;
    }
    public DialogActionListener(ScanCodeUpThreedActivtiy target, Dialog dialog) {
        this.kind = 17;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(SettleAccountActivity target, Dialog dialog) {
        this.kind = 18;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(StandardCardActivtiy target, Dialog dialog) {
        this.kind = 19;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(StandardCardNewActivtiy target, Dialog dialog) {
        this.kind = 20;
        this.target = target;
        this.payload = dialog;
    }
    /**
     * Kinds 21 to 25 all carry dialog payloads, and their branches differ only in the callback and
     * the value passed to it.
     */
    public DialogActionListener(UnionpayCardActivity target, Dialog dialog) {
        this.kind = 21;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(UnionpayMerActivity target, Dialog dialog) {
        this.kind = 22;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(UnionpayreportActivity target, Dialog dialog) {
        this.kind = 23;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(UnionpayreportCardActivity target, Dialog dialog) {
        this.kind = 24;
        this.target = target;
        this.payload = dialog;
    }
    public DialogActionListener(UpdataDoorImgActivity target, Dialog dialog) {
        this.kind = 25;
        this.target = target;
        this.payload = dialog;
    }
    /**
     * Kind 26 carries the image bean whose lose date becomes the date picker's first selection.
     */
    public DialogActionListener(UpdateVerifiedActivity target, UploadImageBean imageBean) {
        this.kind = 26;
        this.target = target;
        this.payload = imageBean;
    }
    /**
     * Two VerifiedActivity overloads exist: an UploadImageBean selects kind 27, the date picker,
     * and a VerifiedBean selects kind 28, the binding query.
     */
    public DialogActionListener(VerifiedActivity target, UploadImageBean imageBean) {
        this.kind = 27;
        this.target = target;
        this.payload = imageBean;
    }
    public DialogActionListener(VerifiedActivity target, VerifiedBean bean) {
        this.kind = 28;
        this.target = target;
        this.payload = bean;
    }
    /**
     * Kind 29 has no case label of its own and is served by the default branch of onClick.
     */
    public DialogActionListener(RzStandardLegalActivity target, String imagePath) {
        this.kind = 29;
        this.target = target;
        this.payload = imagePath;
    }

    /**
     * The clicked view v is never read, so one instance behaves the same whichever view it is
     * attached to; only kind, target and payload decide the outcome.
     */
    @Override
    public void onClick(android.view.View v) {
        switch (kind) {
            case 0: {
                FeedbackActivity activity = (FeedbackActivity) target;
                Dialog dialog = (Dialog) payload;
                // requireNonNull runs before dismiss, so a null screen throws before the dialog
                // closes and before any permission is requested.
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // Asks for camera plus read and write external storage, with the screen as host
                // and a FeedbackPermissionCallback built around it.
                PermissionHelper.requestPermissions(activity, new com.obvetor.changshua.merchants.ui.activity.mine.FeedbackPermissionCallback(activity), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 1: {
                AddTerminalActivity activity = (AddTerminalActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // Only the camera permission is requested here; the host is the screen's activity
                // field cast to FragmentActivity, and that cast throws if the field holds any
                // other Activity type.
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new AddTerminalBarcodePermissionCallback(activity), "android.permission.CAMERA");
                break;
            }
            case 2: {
                BasicStandardActivity activity = (BasicStandardActivity) target;
                AlertDialog alertDialog = (AlertDialog) payload;
                // Navigation starts first and the alert closes second; cases 5 and 8 keep the same
                // order.
                ActivityNavigator.navigate(activity);
                alertDialog.dismiss();
                break;
            }
            case 3: {
                BasicStandardActivity activity = (BasicStandardActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // The literal "4" reaches the callback unchanged; cases 4, 6, 9 and 25 pass the
                // same literal to their own callbacks.
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new BasicStandardCameraPermissionCallback(activity, "4"), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 4: {
                BasicStandardNewActivity activity = (BasicStandardNewActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new BasicCameraPermissionCallback(activity, "4"), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 5: {
                BasicStandardNewActivity activity = (BasicStandardNewActivity) target;
                AlertDialog alertDialog = (AlertDialog) payload;
                ActivityNavigator.navigate(activity);
                alertDialog.dismiss();
                break;
            }
            case 6: {
                BasicStandardNewtoStandardActivity activity = (BasicStandardNewtoStandardActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new CameraLaunchPermissionCallback(activity, "4"), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 7: {
                BilingInformationActivtiy activity = (BilingInformationActivtiy) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new BilingInformationPermissionCallback(activity), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 8: {
                BusinesslicenseUpdateActivity activity = (BusinesslicenseUpdateActivity) target;
                AlertDialog alertDialog = (AlertDialog) payload;
                ActivityNavigator.navigate(activity);
                alertDialog.dismiss();
                break;
            }
            case 9: {
                BusinesslicenseUpdateActivity activity = (BusinesslicenseUpdateActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new BusinessLicenseCameraListener(activity, "4"), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 10: {
                CreditCardAuthenticationActivity activity = (CreditCardAuthenticationActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new MagneticCardPermissionCallback(activity), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 11: {
                InformationSupplementActivity activity = (InformationSupplementActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // imageType is read at click time, so the branch follows whatever value the screen
                // stored last, not the value when this listener was made.
                int imageType = activity.imageType;
                // Types 1 and 2 go through the screen's own requestCameraPermission with the type
                // as a string, and types 3 and 4 use PermissionHelper with two different
                // callbacks; any other value only closes the dialog.
                if (imageType == 1) {
                    activity.requestCameraPermission("1");
                } else if (imageType == 2) {
                    activity.requestCameraPermission("2");
                } else if (imageType == 3) {
                    PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new InformationSupplementPermissionDialogCallback(activity), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                } else if (imageType == 4) {
                    PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new InformationSupplementCameraCallback(activity), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
                break;
            }
            case 12: {
                MachineInformationActivity activity = (MachineInformationActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // Cases 12 and 13 ask for the camera alone, without the two storage permissions
                // that the other camera branches add.
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new BarcodePermissionCallback(activity), "android.permission.CAMERA");
                break;
            }
            case 13: {
                MachineInformationNewActivity activity = (MachineInformationNewActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new MachineInfoPermissionCallback(activity), "android.permission.CAMERA");
                break;
            }
            case 14: {
                MerchantsFlowActivity activity = (MerchantsFlowActivity) target;
                BoundBean boundBean = (BoundBean) payload;
                Objects.requireNonNull(activity);
                // TextUtils.isEmpty treats both null and "" as empty, so either one shows the
                // toast, sends no request and leaves progressState unchanged.
                if (android.text.TextUtils.isEmpty(boundBean.getDmCode())) {
                    ShortToast.showToast(activity, "获取商户编号失败");
                } else {
                    // progressState is set to 1 before the request goes out, whichever merchant
                    // type follows.
                    activity.progressState = 1;
                    // Merchant type 1 calls queryOnlineFail and reports through
                    // PresenterResultObserver; any other value, such as 0 or 2, calls
                    // reportStandardIncomingFail and reports through StatusResultObserver.
                    if (boundBean.getMerchantType() == 1) {
                        BoundPresenter boundPresenter = (BoundPresenter) activity.presenter;
                        String dmCode = boundBean.getDmCode();
                        Objects.requireNonNull(boundPresenter);
                        // The observer wraps the same presenter cast from the screen, so the
                        // response is handed back to that presenter.
                        MerchantApi2.queryOnlineFail(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new PresenterResultObserver(boundPresenter));
                    } else {
                        BoundPresenter boundPresenter = (BoundPresenter) activity.presenter;
                        String dmCode = boundBean.getDmCode();
                        Objects.requireNonNull(boundPresenter);
                        MerchantApi2.reportStandardIncomingFail(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new StatusResultObserver(boundPresenter));
                    }
                }
                break;
            }
            case 15: {
                ScanCodeUpBankAdapter bankPresenter = (ScanCodeUpBankAdapter) target;
                // The bank comes from the row this listener was built for, not from the clicked
                // view.
                GScanCodeUpBank bank = (GScanCodeUpBank) payload;
                // Every entry is cleared before the clicked bank is marked, so when that bank is
                // one of bankList's objects it ends up the only selected entry; doing the two
                // steps in the other order would clear it again.
                for (GScanCodeUpBank gScanCodeUpBank : bankPresenter.activity.bankList) {
                    gScanCodeUpBank.setSelect(false);
                }
                bank.setSelect(true);
                ScanCodeUpBankListActivity scanCodeUpBankListActivity = bankPresenter.activity;
                // With no dataEcho only bankName is stored; when dataEcho is present the subbranch
                // code and name are stored instead, and bankName keeps its old value.
                if (scanCodeUpBankListActivity.dataEcho == null) {
                    scanCodeUpBankListActivity.bankName = bank.getBankName();
                } else {
                    scanCodeUpBankListActivity.subbranchCode = bank.getSubbranchCode();
                    bankPresenter.activity.subbranchName = bank.getSubbranchName();
                }
                // The whole list is redrawn because the row that was selected before also changed
                // its flag, not only the clicked row.
                bankPresenter.activity.recycler.getAdapter().notifyDataSetChanged();
                break;
            }
            case 16: {
                ScanCodeRecordAdapter recordAdapter = (ScanCodeRecordAdapter) target;
                GScanCodeUpRecord.RowsDTO rowsDTO = (GScanCodeUpRecord.RowsDTO) payload;
                // The adapter's activity gives a BaseActivity, and that object's own activity
                // field is the context the intent is built from.
                BaseActivity baseActivity = recordAdapter.activity;
                // Opens ScanCodeUpUpdataActivity with isDetails set to true and the row under the
                // key data; putSerializable only compiles because RowsDTO is Serializable.
                IntentBuilder intentBuilder = IntentBuilder.with(baseActivity.activity);
                intentBuilder.targetClass = ScanCodeUpUpdataActivity.class;
                intentBuilder.getExtras().putBoolean("isDetails", true);
                intentBuilder.getExtras().putSerializable("data", rowsDTO);
                intentBuilder.start();
                break;
            }
            case 17: {
                ScanCodeUpThreedActivtiy activity = (ScanCodeUpThreedActivtiy) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new ScanCodeUpPermissionCallback(activity), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 18: {
                SettleAccountActivity activity = (SettleAccountActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new SettleAccountCameraPermissionCallback(activity), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 19: {
                StandardCardActivtiy activity = (StandardCardActivtiy) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new StandardCardPermissionCallback(activity), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 20: {
                StandardCardNewActivtiy activity = (StandardCardNewActivtiy) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new StandardCardNewPermissionCallback(activity), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 21: {
                UnionpayCardActivity activity = (UnionpayCardActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new UnionpayCardCameraPermissionCallback(activity), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 22: {
                UnionpayMerActivity activity = (UnionpayMerActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // pendingImageType is turned into text with String.valueOf at click time, so a
                // stored 3 reaches the callback as "3".
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new UnionpayMerCameraPermissionCallback(activity, String.valueOf(activity.pendingImageType)), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 23: {
                UnionpayreportActivity activity = (UnionpayreportActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // Case 23 converts pendingImageType in the same way as case 22 but passes it to a
                // different callback.
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new UnionpayCameraCallback(activity, String.valueOf(activity.pendingImageType)), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 24: {
                UnionpayreportCardActivity activity = (UnionpayreportCardActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // Case 24 passes no type string, unlike cases 22 and 23.
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new UnionpayPermissionCallback(activity), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 25: {
                UpdataDoorImgActivity activity = (UpdataDoorImgActivity) target;
                Dialog dialog = (Dialog) payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new UpdataDoorImgPermissionCallback(activity, "4"), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
            case 26: {
                UpdateVerifiedActivity activity = (UpdateVerifiedActivity) target;
                UploadImageBean imageBean = (UploadImageBean) payload;
                Objects.requireNonNull(activity);
                // Every Calendar starts at the current moment, so any value the try block fails to
                // set stays at now.
                Calendar selectedDate = Calendar.getInstance();
                Calendar rangeStart = Calendar.getInstance();
                Calendar rangeEnd = Calendar.getInstance();
                try {
                    // The end date shifts the current date by 240 with DensityUtils.shiftDate,
                    // parses the text before the first dash as an int, and formats that number
                    // with 11 into yyyy-MM-dd form.
                    String endDate = DensityUtils.formatDate(Integer.parseInt(DensityUtils.shiftDate(FormatUtils.getCurrentDate(), 240).split("-")[0]), 11, "yyyy-MM-dd");
                    Logger.logDebug("enddata=" + endDate);
                    // Calendar months are zero-based, so each month read from a yyyy-MM-dd string
                    // is reduced by one: a month part of 07 becomes index 6.
                    rangeStart.set(Integer.parseInt(FormatUtils.getCurrentYear()), Integer.parseInt(FormatUtils.getMonthOfYear()) - 1, Integer.parseInt(FormatUtils.getDayOfMonth()));
                    // rangeEnd takes the year, month minus one and day from the three
                    // dash-separated parts of endDate.
                    rangeEnd.set(Integer.parseInt(endDate.split("-")[0]), Integer.parseInt(endDate.split("-")[1]) - 1, Integer.parseInt(endDate.split("-")[2]));
                    // The first selection is the bean's lose date in the same form. A null date, a
                    // missing part or a non-number throws here, and because the steps run in
                    // order, everything set before the failure keeps its new value.
                    selectedDate.set(Integer.parseInt(imageBean.getLoseDate().split("-")[0]), Integer.parseInt(imageBean.getLoseDate().split("-")[1]) - 1, Integer.parseInt(imageBean.getLoseDate().split("-")[2]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The two listeners are built with 0 and 1. The picker shows only the first three
                // columns and keeps the choice between rangeStart and rangeEnd, starting at
                // selectedDate. It ignores taps outside and opens as a dialog over the screen's
                // content view.
                new TimePickerBuilder(activity, new ValidityDatePicker(activity, 0), new ValidityDatePicker(activity, 1))
                        .setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")
                        .setSubmitText("确定").setTitleSize(18).setTitleText("日期选择")
                        .setOutSideCancelable(false).isCyclic(false).setLineSpacingMultiplier(1.8f)
                        .setItemVisibleCount(3).setDate(selectedDate).setRangDate(rangeStart, rangeEnd)
                        .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                        .isDialog(true)
                        .setDecorView((android.view.ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                        .build().show();
                break;
            }
            case 27: {
                VerifiedActivity activity = (VerifiedActivity) target;
                UploadImageBean imageBean = (UploadImageBean) payload;
                Objects.requireNonNull(activity);
                // The range and first selection are built exactly as in case 26, with the same
                // fallback to now when parsing fails.
                Calendar selectedDate = Calendar.getInstance();
                Calendar rangeStart = Calendar.getInstance();
                Calendar rangeEnd = Calendar.getInstance();
                try {
                    String endDate = DensityUtils.formatDate(Integer.parseInt(DensityUtils.shiftDate(FormatUtils.getCurrentDate(), 240).split("-")[0]), 11, "yyyy-MM-dd");
                    Logger.logDebug("enddata=" + endDate);
                    rangeStart.set(Integer.parseInt(FormatUtils.getCurrentYear()), Integer.parseInt(FormatUtils.getMonthOfYear()) - 1, Integer.parseInt(FormatUtils.getDayOfMonth()));
                    rangeEnd.set(Integer.parseInt(endDate.split("-")[0]), Integer.parseInt(endDate.split("-")[1]) - 1, Integer.parseInt(endDate.split("-")[2]));
                    selectedDate.set(Integer.parseInt(imageBean.getLoseDate().split("-")[0]), Integer.parseInt(imageBean.getLoseDate().split("-")[1]) - 1, Integer.parseInt(imageBean.getLoseDate().split("-")[2]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // VerifiedDateSelectListener and LongTermDateListener take the places that the two
                // ValidityDatePicker objects fill in case 26; the rest of the picker setup is
                // identical.
                new TimePickerBuilder(activity, new VerifiedDateSelectListener(activity), new LongTermDateListener(activity))
                        .setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")
                        .setSubmitText("确定").setTitleSize(18).setTitleText("日期选择")
                        .setOutSideCancelable(false).isCyclic(false).setLineSpacingMultiplier(1.8f)
                        .setItemVisibleCount(3).setDate(selectedDate).setRangDate(rangeStart, rangeEnd)
                        .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                        .isDialog(true)
                        .setDecorView((android.view.ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                        .build().show();
                break;
            }
            case 28: {
                VerifiedActivity activity = (VerifiedActivity) target;
                VerifiedBean bean = (VerifiedBean) payload;
                // The presenter is read from the screen at click time and checked for null before
                // the request is built.
                VerifiedPresenter presenter = (VerifiedPresenter) activity.presenter;
                String dmCode = bean.getDmCode();
                Objects.requireNonNull(presenter);
                // Sends a GET to urlBoundByDmCode with dmCode as a parameter and the stored cookie
                // preference as the cookie header. The casts give each chained result the type the
                // next call needs. ObservableBody turns the converted response into an Observable,
                // and BindObserver hands it to the presenter.
                String url = MerchantApi2.urlBoundByDmCode;
                ((Observable) ((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(url).params("dmCode", dmCode, new boolean[0]))
                        .headers("cookie", PrefsHelper.getString("cookie"))).converter(new DataModelConverter())).adapt(new ObservableBody<>()))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new BindObserver(presenter));
                break;
            }
            // Only kind 29 reaches this branch, since constructors set kind to 0 through 29 and
            // the other values have their own cases. The file at imagePath is uploaded, and the
            // result goes to an RzStandardLegalUploadObserver around the presenter.
            default: {
                RzStandardLegalActivity activity = (RzStandardLegalActivity) target;
                String imagePath = (String) payload;
                HistoryPresenter presenter = (HistoryPresenter) activity.presenter;
                Objects.requireNonNull(presenter);
                MerchantApi2.uploadImageFile(imagePath).compose(RxSchedulersHelper.io_main()).subscribe(new RzStandardLegalUploadObserver(presenter));
                break;
            }
        }
    }
}
