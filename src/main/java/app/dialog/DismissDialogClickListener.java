/*
 * Dismisses the AlertDialog handed to the constructor when the attached view is clicked. The
 * stored int index is switched on in onClick, but cases 0 to 27 and the default all make the same
 * dismiss call. The index therefore never changes what a click does.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBLegalActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_2Activity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BilingInformation_1Activtiy;
import com.obvetor.changshua.merchants.rennefen.activity.MerchantUpgradeQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpdataCardQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleReject_3Activity;
import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardQBActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.ScanCodeUpdataCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BilingInformationActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.StandardCardNewActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.StandardLegalActivity;

/**
 * 功能：点击后关闭对话框的监听器
 * 各个Activity通过不同的标识共用该类
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; a dialog created later needs a new listener, since clicks always act
     * on this instance.
     */
    public final AlertDialog dialog; // 对话框
    /**
     * Accepted without any range check; values outside 0 to 27 reach the default branch with the
     * same effect.
     */
    public final int caseIndex; // 区分不同Activity的标识
    
    /**
     * The switch has only a default label, so dialog is assigned for every index; a null dialog is
     * stored as given and fails only on the first click.
     */
    public DismissDialogClickListener(AlertDialog dialog, int index) {
        this.caseIndex = index;
        switch (index) {
            default:
                this.dialog = dialog;
                break;
        }
    }
    
    /**
     * The clicked view is ignored, so the same listener can be attached to several buttons of one
     * dialog.
     */
    @Override
    public final void onClick(View view) {
        // Example: index 5 and index 99 both end in one dismiss call on the same stored dialog.
        switch (caseIndex) {
            // Arrow-form cases do not fall through, so exactly one block runs per click.
            case 0 ->
               {
                   dialog.dismiss();
               }
            case 1 ->
               {
                   dialog.dismiss();
               }
            case 2 ->
               {
                   dialog.dismiss();
               }
            case 3 ->
               {
                   dialog.dismiss();
               }
            case 4 ->
               {
                   dialog.dismiss();
               }
            case 5 ->
               {
                   dialog.dismiss();
               }
            case 6 ->
               {
                   dialog.dismiss();
               }
            case 7 ->
               {
                   dialog.dismiss();
               }
            case 8 ->
               {
                   dialog.dismiss();
               }
            case 9 ->
               {
                   dialog.dismiss();
               }
            case 10 ->
               {
                   dialog.dismiss();
               }
            case 11 ->
               {
                   dialog.dismiss();
               }
            case 12 ->
               {
                   dialog.dismiss();
               }
            case 13 ->
               {
                   dialog.dismiss();
               }
            case 14 ->
               {
                   dialog.dismiss();
               }
            case 15 ->
               {
                   dialog.dismiss();
               }
            case 16 ->
               {
                   dialog.dismiss();
               }
            case 17 ->
               {
                   dialog.dismiss();
               }
            case 18 ->
               {
                   dialog.dismiss();
               }
            case 19 ->
               {
                   dialog.dismiss();
               }
            case 20 ->
               {
                   dialog.dismiss();
               }
            case 21 ->
               {
                   dialog.dismiss();
               }
            case 22 ->
               {
                   dialog.dismiss();
               }
            case 23 ->
               {
                   dialog.dismiss();
               }
            case 24 ->
               {
                   dialog.dismiss();
               }
            case 25 ->
               {
                   dialog.dismiss();
               }
            case 26 ->
               {
                   dialog.dismiss();
               }
            case 27 ->
               {
                   dialog.dismiss();
               }
            // Catches negative indexes and any above 27.
            default ->
            {
                // Acts on the dialog given to the constructor, even if the caller has since shown
                // a different one.
                dialog.dismiss();
            }
        }
    }
}
