/*
 * Forwards a tap on a NoticeDialog button to its NoticeClickCallback together with the dialog's
 * current page index, picking the callback method from the action code given at construction.
 */
package app.picker;

import android.view.View;

final public class NoticeDialogClickListener implements View.OnClickListener {

    public final int action;
    public final NoticeDialog owner;

    @Override
    public final void onClick(View view) {

        switch (action) {
            // Action 0 is the close button; every other value, including 1 for see-details, falls
            // through to onSeeDetails.
            case 0:
                if (owner.clickCallback != null) {
                    owner.clickCallback.onClose(view, owner.currentPage);
                }
                break;
            default:
                if (owner.clickCallback != null) {
                    owner.clickCallback.onSeeDetails(view, owner.currentPage);
                }
                break;
        }

    }

    public NoticeDialogClickListener(NoticeDialog dialog, int action) {
        this.action = action;
        this.owner = dialog;
    }
}
