/*
 * Wraps one PermissionClickListener per dialog and forwards every OK click to it. Each constructor
 * passes its three arguments, in the order given, to the PermissionClickListener constructor with
 * the same parameter list, so the constructor chosen here decides which of that class's overloads
 * runs. onClick then hands on the clicked view unchanged. Nothing else is stored, and nothing runs
 * until the click.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import com.obvetor.changshua.merchants.model.GUserInfo;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.WaijieUploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.rennefen.activity.UpdateCardQBActivity;
import com.obvetor.changshua.merchants.rennefen.fragment.UserQBFragment;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.AddTradingCardActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.ScanCodeUpdataCardActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.TradingCardFragment;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.UpdataCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BilingInformationActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpSecendActivity;
import com.obvetor.changshua.merchants.ui.activity.other.SettleAccountActivity;
import com.obvetor.changshua.merchants.ui.activity.other.StandardCardActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.StandardCardNewActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.StandardLegalActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayreportCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UpdateVerifiedActivity;
import com.obvetor.changshua.merchants.ui.activity.other.VerifiedActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardLegalActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.changshua.merchants.ui.fragment.UserFragment;
import android.view.View;

import dialog.PermissionClickListener;

/**
 * The OK button of the screens' confirmation and permission dialogs: runs the action of
 * {@link PermissionClickListener} for the same screen, dialog and value (the screen's type picks
 * the action).
 */
public final class DialogOkClickListener implements View.OnClickListener {

    /**
     * Created once in the constructor and never replaced, so repeated clicks all reach the same
     * listener with the same screen, dialog and value.
     */
    private final PermissionClickListener action;

    /**
     * The order of dialog and value differs between constructors and is kept as written when
     * forwarded. Java picks the constructor by the static types of the arguments, so a caller must
     * pass them in one of these orders.
     */
    public DialogOkClickListener(UpdateCardQBActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    /**
     * The value here is the user's data object (GUserInfo.DataDTO) rather than text.
     */
    public DialogOkClickListener(UserQBFragment target, Dialog dialog, GUserInfo.DataDTO payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogOkClickListener(AddTradingCardActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogOkClickListener(MagneticActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    /**
     * The upload object comes first and the dialog last, and the dialog's static type must be
     * AlertDialog, not just Dialog.
     */
    public DialogOkClickListener(ScanCodeUpdataCardActivity target, WaijieUploadimgDTO upload, AlertDialog dialog) {
        this.action = new PermissionClickListener(target, upload, dialog);
    }

    public DialogOkClickListener(TradingCardFragment target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogOkClickListener(UpdataCardActivity target, UploadimgDTO upload, AlertDialog dialog) {
        this.action = new PermissionClickListener(target, upload, dialog);
    }

    /**
     * BasicDataActivity has two constructors, (Dialog, String) and (UploadImageBean, Dialog). A
     * call with both later arguments null matches both and fails to compile until one null is
     * cast.
     */
    public DialogOkClickListener(BasicDataActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    /**
     * Same order as the IdentityCardActivity and ScanCodeUpSecendActivity upload constructors:
     * value before dialog.
     */
    public DialogOkClickListener(BasicDataActivity target, UploadImageBean payload, Dialog dialog) {
        this.action = new PermissionClickListener(target, payload, dialog);
    }

    public DialogOkClickListener(BasicDataNewActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    /**
     * Here the AlertDialog comes before the UploadimgDTO, the reverse of the UpdataCardActivity
     * and StandardCardActivtiy constructors.
     */
    public DialogOkClickListener(BilingInformationActivtiy target, AlertDialog dialog, UploadimgDTO payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogOkClickListener(IdentityCardActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    /**
     * Like BasicDataActivity, IdentityCardActivity accepts either a text value or an
     * UploadImageBean, with the dialog in a different position in each.
     */
    public DialogOkClickListener(IdentityCardActivity target, UploadImageBean payload, Dialog dialog) {
        this.action = new PermissionClickListener(target, payload, dialog);
    }

    /**
     * IdentityCardStandardActivity mirrors IdentityCardActivity's two constructors.
     */
    public DialogOkClickListener(IdentityCardStandardActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogOkClickListener(IdentityCardStandardActivity target, UploadImageBean payload, Dialog dialog) {
        this.action = new PermissionClickListener(target, payload, dialog);
    }

    public DialogOkClickListener(ScanCodeUpSecendActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogOkClickListener(ScanCodeUpSecendActivity target, UploadImageBean payload, Dialog dialog) {
        this.action = new PermissionClickListener(target, payload, dialog);
    }

    public DialogOkClickListener(SettleAccountActivity target, AlertDialog dialog, UploadimgDTO payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    /**
     * StandardCardActivtiy and StandardCardNewActivtiy share the same list: upload object, then
     * AlertDialog.
     */
    public DialogOkClickListener(StandardCardActivtiy target, UploadimgDTO upload, AlertDialog dialog) {
        this.action = new PermissionClickListener(target, upload, dialog);
    }

    public DialogOkClickListener(StandardCardNewActivtiy target, UploadimgDTO upload, AlertDialog dialog) {
        this.action = new PermissionClickListener(target, upload, dialog);
    }

    public DialogOkClickListener(StandardLegalActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    /**
     * StandardLegalActivity accepts either text with a plain Dialog, or an UploadimgDTO followed
     * by an AlertDialog.
     */
    public DialogOkClickListener(StandardLegalActivity target, UploadimgDTO upload, AlertDialog dialog) {
        this.action = new PermissionClickListener(target, upload, dialog);
    }

    public DialogOkClickListener(UnionpayCardActivity target, AlertDialog dialog, UploadimgDTO payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogOkClickListener(UnionpayreportCardActivity target, AlertDialog dialog, UploadimgDTO payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    /**
     * UpdateVerifiedActivity and VerifiedActivity take the UploadImageBean after the dialog,
     * whereas the other UploadImageBean constructors take it before.
     */
    public DialogOkClickListener(UpdateVerifiedActivity target, Dialog dialog, UploadImageBean payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogOkClickListener(VerifiedActivity target, Dialog dialog, UploadImageBean payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    /**
     * Fragments and activities are both accepted as the screen. Every text-valued constructor
     * takes the dialog first, then the text.
     */
    public DialogOkClickListener(RzStandardLegalActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogOkClickListener(HomeFragment target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogOkClickListener(UserFragment target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    /**
     * Forwards the same view to the wrapped listener. What the click then does is decided by
     * PermissionClickListener, not here.
     */
    @Override
    public void onClick(View v) {
        action.onClick(v);
    }
}
