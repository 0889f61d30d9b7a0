/*
 * Single-click handler on the information-supplement screen that closes the activity's dialog and
 * starts a UMFPelriLio session in Live mode.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.InformationSupplementActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.dallanex.livedetect.UMFPelriLio;

public class PelriLioClickListener extends BaseActivity.SingleClickListener {
    public final InformationSupplementActivity activity;

    public PelriLioClickListener(InformationSupplementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // The dialog is dismissed before the session is set up, so it is closed even if starting
        // the session throws.
        activity.dialog.dismiss();

        // The captured bitmap goes to LiveBitmapCreatedListener and the final result goes to
        // InfoSupplementResultHandler.
        UMFPelriLio.setPelriLioType(UMFPelriLio.PelriLioType.Live)
                .setOnBitmapCreatedListener(
                        new LiveBitmapCreatedListener(activity))
                .start(new InfoSupplementResultHandler(activity));
    }
}
