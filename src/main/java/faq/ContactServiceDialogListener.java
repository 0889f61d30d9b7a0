package faq;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.qa.FAQActivity;

import app.picker.ConfirmDialog;

/**
 * Buttons of the FAQ home's customer-service dialog. Confirm opens the dialer with the support
 * number unless dial is true; both buttons close the dialog.
 */
public class ContactServiceDialogListener implements ConfirmDialog.OnConfirmActionListener {
    public final FAQActivity activity;
    public final boolean dial;

    public ContactServiceDialogListener(FAQActivity activity, boolean dial) {
        this.activity = activity;
        this.dial = dial;
    }

    @Override
    public void onConfirm(View v) {
        if (!dial) {
            // ACTION_DIAL only fills in the number; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:400-000-0000"));
            activity.startActivity(intent);
        }
        activity.contactDialog.dialog.dismiss();
    }

    @Override
    public void onCancel(View v) {
        activity.contactDialog.dialog.dismiss();
    }
}
