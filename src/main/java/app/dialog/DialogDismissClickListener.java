/*
 * Closes one dialog when a view is clicked; DialogClickBinder installs it on a cancel text view
 * and passes in the dialog and an index.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * The dialog is captured at construction, so every click closes that same instance.
     */
    public final Dialog dialog;
    /**
     * Any int is accepted: 0 through 28 have their own branches and every other value reaches
     * default.
     */
    public final int index;

    public DialogDismissClickListener(Dialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The index tells which screen built the dialog; every screen only closes it
        switch (index) {
            case 0: dialog.dismiss(); break;
            case 1: dialog.dismiss(); break;
            case 2: dialog.dismiss(); break;
            case 3: dialog.dismiss(); break;
            case 4: dialog.dismiss(); break;
            case 5: dialog.dismiss(); break;
            case 6: dialog.dismiss(); break;
            case 7: dialog.dismiss(); break;
            case 8: dialog.dismiss(); break;
            case 9: dialog.dismiss(); break;
            case 10: dialog.dismiss(); break;
            case 11: dialog.dismiss(); break;
            case 12: dialog.dismiss(); break;
            case 13: dialog.dismiss(); break;
            case 14: dialog.dismiss(); break;
            case 15: dialog.dismiss(); break;
            case 16: dialog.dismiss(); break;
            case 17: dialog.dismiss(); break;
            case 18: dialog.dismiss(); break;
            case 19: dialog.dismiss(); break;
            case 20: dialog.dismiss(); break;
            case 21: dialog.dismiss(); break;
            case 22: dialog.dismiss(); break;
            case 23: dialog.dismiss(); break;
            case 24: dialog.dismiss(); break;
            case 25: dialog.dismiss(); break;
            case 26: dialog.dismiss(); break;
            case 27: dialog.dismiss(); break;
            case 28: dialog.dismiss(); break;
            // Example: index 5 and index 40 both end in dismiss on the same dialog, so the outcome
            // of a click does not depend on the index.
            default: dialog.dismiss(); break;
        }
    }
}
