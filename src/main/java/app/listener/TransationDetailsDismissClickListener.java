/*
 * Dismisses the given dialog when clicked. The TransationDetailsActivity argument is not stored.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.TransationDetailsActivity;

public class TransationDetailsDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public TransationDetailsDismissClickListener(TransationDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This dismisses the dialog it was built with, whether or not it is showing.
        dialog.dismiss();
    }
}
