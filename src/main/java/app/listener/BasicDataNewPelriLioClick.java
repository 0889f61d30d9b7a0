/*
 * Single-click handler on BasicDataNewActivity that closes pendingDialog, then starts UMFPelriLio
 * in Live mode. BitmapSaveCallback and ContentViewFinder are both built on the same activity.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.dallanex.livedetect.UMFPelriLio;

public class BasicDataNewPelriLioClick extends BaseActivity.SingleClickListener {
    private final BasicDataNewActivity activity;
    public BasicDataNewPelriLioClick(BasicDataNewActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSingleClick(View view) {
        // Dismissed before start, so the dialog no longer shows when the live capture opens.
        activity.pendingDialog.dismiss();

        // Live mode: the captured bitmap goes to BitmapSaveCallback, the outcome to
        // ContentViewFinder.
        UMFPelriLio.setPelriLioType(UMFPelriLio.PelriLioType.Live)
                .setOnBitmapCreatedListener(new BitmapSaveCallback(activity))
                .start(new ContentViewFinder(activity));
    }
}
