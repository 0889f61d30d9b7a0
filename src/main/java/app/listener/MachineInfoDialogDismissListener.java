/*
 * Closes the statusDialog of MachineInformationNewActivity when clicked. The type 0 branch and
 * every other type make the same dismiss call.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.MachineInformationNewActivity;

public final class MachineInfoDialogDismissListener implements View.OnClickListener {
    public final MachineInformationNewActivity activity;
    public final int type;
    public MachineInfoDialogDismissListener(MachineInformationNewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        if (type == 0){
            // statusDialog must be non-null when the click arrives, or dismiss throws
            // NullPointerException.
            activity.statusDialog.dismiss();
        }else {
            activity.statusDialog.dismiss();
        }
    }
}
