/*
 * Handles the top-left back tap on FaceProtocalActivity. If e can go back, it steps back one page
 * and the activity stays open. Otherwise it logs, reports an exit event, calls b and finishes the
 * activity.
 */
package galvilix;

import android.view.View;

import com.tencent.cloud.huiyansdkface.facelight.ui.FaceProtocalActivity;

import app.util.Logger;
import common.EventReporter;

public class BackNavigationListener implements View.OnClickListener {

    public final FaceProtocalActivity protocolActivity;
    public BackNavigationListener(FaceProtocalActivity activity) {
        this.protocolActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (protocolActivity.e.canGoBack()) {
            Logger.info("FaceProtocalActivity", "\u5de6\u4e0a\u89d2\u8fd4\u56de\u952e\uff0c\u56de\u5230\u4e0a\u4e00\u9875");
            protocolActivity.e.goBack();
            // Returning here skips the exit path whenever there is history to go back through.
            return;
        }
        Logger.info("FaceProtocalActivity", "\u5de6\u4e0a\u89d2\u8fd4\u56de\u952e\uff0c\u65e0\u4e0a\u4e00\u9875\uff0c\u9000\u51fa\u6388\u6743sdk");
        EventReporter.getInstance().report(protocolActivity.getApplicationContext(), "authpage_detailpage_exit_self", "\u5de6\u4e0a\u89d2\u8fd4\u56de", null);
        protocolActivity.b();
        protocolActivity.finish();
    }
}
