/*
 * Opens the date picker for one document's UploadimgDTO on the legal-person screen, with the
 * boolean flag chosen by type. Types 0 and 2 pass false, and type 1 or any other value passes
 * true.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.activity.other.StandardLegalActivity;

public final class StandardLegalClickListener implements View.OnClickListener {
    private final UploadimgDTO upload;
    private final StandardLegalActivity activity;
    private final int type;
    public StandardLegalClickListener(StandardLegalActivity activity, UploadimgDTO upload, int num) {
        this.type=num;
        this.activity = activity;
        this.upload=upload;
    }
    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                // Only the type-to-flag mapping is decided here; for example type 3 falls through
                // to default and passes true. showDatePicker gives the flag its meaning.
                activity.showDatePicker(upload, false);
                break;
            case 1:
                activity.showDatePicker(upload, true);
                break;
            case 2:
                activity.showDatePicker(upload, false);
                break;
            default:
                activity.showDatePicker(upload, true);

        }
    }
}
