/*
 * Click listener that opens the identity-card activity's date picker for an upload record, with
 * the picker's boolean mode chosen from an action code fixed at construction.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardStandardActivity;

public final class IdentityCardStandardClick implements View.OnClickListener {
    private final int action;
    private final IdentityCardStandardActivity activity;
    /**
     * The same bean reference is handed to the picker on every click.
     */
    private final UploadImageBean imageBean;

    public IdentityCardStandardClick(IdentityCardStandardActivity activity, UploadImageBean imageBean,int action) {
        this.action = action;
        this.activity = activity;
        this.imageBean = imageBean;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 and 2 pass false; action 1 and every other value pass true, so 3 reaches the
        // default and passes true.
        switch (this.action) {
            case 0:
                activity.showDatePicker(imageBean, false);
                break;
            case 1:
                activity.showDatePicker(imageBean, true);
                break;
            case 2:
                activity.showDatePicker(imageBean, false);
                break;
            default:
                activity.showDatePicker(imageBean, true);
                break;
        }
    }

}
