/*
 * Closes MachineInformationActivity's dialogBinding when the view is clicked.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.MachineInformationActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
   public final int which;
   public final MachineInformationActivity activity;

    public DismissDialogClickListener(MachineInformationActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every which value ends in the same dismiss call, so the index given at construction does
        // not change the outcome.
        switch (which) {
            case 0:
                activity.dialogBinding.dismiss();
                return;
            default:
                activity.dialogBinding.dismiss();
                return;
        }
    }
}
