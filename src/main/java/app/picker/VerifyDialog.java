package app.picker;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog in which the merchant checks the name and ID number read from an ID card photo; the
 * screen sets its content (dialog_renzheng) and buttons.
 */
public class VerifyDialog extends Dialog {

    public VerifyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
