/*
 * Dismisses the AlertDialog given at construction when clicked. Type 0 and every other type make
 * the same dismiss call.
 */
package app.listener;

import android.app.AlertDialog;
import android.view.View;

public final class UnionpayDialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int type;

    public UnionpayDialogDismissListener(AlertDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View it) {
        if (type == 0){
            dialog.dismiss();
        }else {
            dialog.dismiss();
        }
    }
}
