/*
 * Makes a click on a cancel text view close the given dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.widget.TextView;

public final class DialogClickBinder {
    public static void bindDismissClick(final Dialog dialog, int index, TextView cancelText) {
        cancelText.setOnClickListener(new DialogDismissClickListener(dialog, index));
    }
}
