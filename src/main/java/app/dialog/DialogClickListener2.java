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
public final class DialogClickListener2 implements View.OnClickListener {

    private final PermissionClickListener action;

    public DialogClickListener2(UpdateCardQBActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(UserQBFragment target, Dialog dialog, GUserInfo.DataDTO payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(AddTradingCardActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(MagneticActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(ScanCodeUpdataCardActivity target, WaijieUploadimgDTO dialog, AlertDialog payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(TradingCardFragment target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(UpdataCardActivity target, UploadimgDTO dialog, AlertDialog payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(BasicDataActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(BasicDataActivity target, UploadImageBean payload, Dialog dialog) {
        this.action = new PermissionClickListener(target, payload, dialog);
    }

    public DialogClickListener2(BasicDataNewActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(BilingInformationActivtiy target, AlertDialog dialog, UploadimgDTO payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(IdentityCardActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(IdentityCardActivity target, UploadImageBean payload, Dialog dialog) {
        this.action = new PermissionClickListener(target, payload, dialog);
    }

    public DialogClickListener2(IdentityCardStandardActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(IdentityCardStandardActivity target, UploadImageBean payload, Dialog dialog) {
        this.action = new PermissionClickListener(target, payload, dialog);
    }

    public DialogClickListener2(ScanCodeUpSecendActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(ScanCodeUpSecendActivity target, UploadImageBean payload, Dialog dialog) {
        this.action = new PermissionClickListener(target, payload, dialog);
    }

    public DialogClickListener2(SettleAccountActivity target, AlertDialog dialog, UploadimgDTO payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(StandardCardActivtiy target, UploadimgDTO dialog, AlertDialog payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(StandardCardNewActivtiy target, UploadimgDTO dialog, AlertDialog payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(StandardLegalActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(StandardLegalActivity target, UploadimgDTO dialog, AlertDialog payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(UnionpayCardActivity target, AlertDialog dialog, UploadimgDTO payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(UnionpayreportCardActivity target, AlertDialog dialog, UploadimgDTO payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(UpdateVerifiedActivity target, Dialog dialog, UploadImageBean payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(VerifiedActivity target, Dialog dialog, UploadImageBean payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(RzStandardLegalActivity target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(HomeFragment target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    public DialogClickListener2(UserFragment target, Dialog dialog, String payload) {
        this.action = new PermissionClickListener(target, dialog, payload);
    }

    @Override
    public void onClick(View v) {
        action.onClick(v);
    }
}
