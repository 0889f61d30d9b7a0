/*
 * Starts the live-detection flow when the confirm area of the tip dialog is tapped. The dialog is
 * dismissed first, then UMFPelriLio is set to Live mode with BasicDataImageSaver receiving the
 * created bitmap and BasicDataMessageCallback receiving status messages.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.dallanex.livedetect.UMFPelriLio;

public class BasicDataPelriLioClick extends BaseActivity.SingleClickListener {
    private final BasicDataActivity activity;
    public BasicDataPelriLioClick(BasicDataActivity activity) { this.activity = activity;


    }

    @Override
    public void onSingleClick(View v) {
        activity.tipDialog.dismiss();
        UMFPelriLio.setPelriLioType(UMFPelriLio.PelriLioType.Live).setOnBitmapCreatedListener(new BasicDataImageSaver(activity))
                .start(new BasicDataMessageCallback(activity));
    }


}
