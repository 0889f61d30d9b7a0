/*
 * Click handler for the confirm option of the basic-data dialog: it closes the dialog, then starts
 * UMFPelriLio in Live mode with a bitmap listener and a result callback, both bound to the same
 * activity.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.dallanex.livedetect.UMFPelriLio;

public class BasicDataLivenessClickListener extends BaseActivity.SingleClickListener {
    public final BasicData_1Activity activity;

    public BasicDataLivenessClickListener(BasicData_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.secondDialog.dismiss();
        
        // Both listeners are attached in the chain before start() is called, so they are already
        // in place when start() runs.
        UMFPelriLio.setPelriLioType(UMFPelriLio.PelriLioType.Live)
            .setOnBitmapCreatedListener(new BitmapSaveCallback(activity))
            .start(new BasicDataResultCallback(activity));
    }
}
