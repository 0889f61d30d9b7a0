/*
 * Closes a dialog on click for many screens, with dialogType telling those screens apart. Every
 * branch dismisses the dialog. Only type 7 also posts an event, and it does so after the dismiss.
 */
package ui.click;

import android.app.Dialog;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * 通用弹窗取消点击监听器。
 * 点击后关闭弹窗，并在首页场景下发布事件。
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    
    public final Dialog dialog;
    public final int dialogType;
    
    public DialogDismissClickListener(Dialog dialog, int dialogType) {
        this.dialogType = dialogType;
        // The switch has only a default branch, so the dialog is stored for every dialogType, and
        // the final field is assigned on every path.
        switch (dialogType) {
            default:
                this.dialog = dialog;
        }
    }

    @Override
    public final void onClick(View view) {
        // Types 0–14 each have their own case. Any other value takes the default branch, which
        // also only dismisses.
        switch (this.dialogType) {
            case 0:
                // RzStandardstoreActivity 弹窗
                this.dialog.dismiss();
                break;
            case 1:
                // RzStandardstoreActivity 弹窗
                this.dialog.dismiss();
                break;
            case 2:
                // ActiveRedWalletActivity 弹窗
                this.dialog.dismiss();
                break;
            case 3:
                // ActiveWalletdetailsActivity 弹窗
                this.dialog.dismiss();
                break;
            case 4:
                // MemberRedenvelopeActivity 弹窗
                this.dialog.dismiss();
                break;
            case 5:
                // UnFreezeActivity 弹窗
                this.dialog.dismiss();
                break;
            case 6:
                // UnFreezeActivity 弹窗
                this.dialog.dismiss();
                break;
            case 7:
                // 首页弹窗 - 关闭后发送 changeItem 事件
                this.dialog.dismiss();
                // Posts the plain String "changeItem" on the default EventBus after the dialog is
                // dismissed. Subscribers receive it when their event parameter type is String.
                EventBus.getDefault().post("changeItem");
                break;
            case 8:
                // 首页弹窗
                this.dialog.dismiss();
                break;
            case 9:
                // 首页弹窗
                this.dialog.dismiss();
                break;
            case 10:
                // UserFragment 弹窗
                this.dialog.dismiss();
                break;
            case 11:
                // UserFragment 弹窗
                this.dialog.dismiss();
                break;
            case 12:
                // UserFragment 弹窗
                this.dialog.dismiss();
                break;
            case 13:
                // CashcouponClaimedFragment 弹窗
                this.dialog.dismiss();
                break;
            case 14:
                // CashcouponUnclaimedFragment 弹窗
                this.dialog.dismiss();
                break;
            default:
                // CashcouponUnclaimedFragment 弹窗
                this.dialog.dismiss();
        }
    }
}
