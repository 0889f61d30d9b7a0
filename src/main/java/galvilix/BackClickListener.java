/*
 * Handles the top-left back tap on FaceGuideActivity. It logs and reports an exit event, then
 * marks the session in a as exited by the user. If a result listener is set, it builds a failed
 * WbFaceVerifyResult carrying error code 41000 in domain WBFaceErrorDomainNativeProcess, reports
 * that error and delivers the result. The activity is finished afterwards in both cases.
 */
package galvilix;

import android.view.View;

import app.facedetect.SdkSession;

import com.tencent.cloud.huiyansdkface.facelight.ui.FaceGuideActivity;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

import app.util.Logger;
import common.EventReporter;

import java.util.Properties;

public class BackClickListener implements View.OnClickListener
{
    public final FaceGuideActivity activity;

    public BackClickListener(FaceGuideActivity ctx)
    {
        this.activity = ctx;
    }

    @Override
    public void onClick(View view)
    {
        Logger.info("FaceGuideActivity", "\u5de6\u4e0a\u89d2\u8fd4\u56de\u952e\uff0c\u65e0\u4e0a\u4e00\u9875\uff0c\u9000\u51fa\u6388\u6743sdk");
        EventReporter.getInstance().report(activity.getApplicationContext(), "authpage_exit_self", "\u5de6\u4e0a\u89d2\u8fd4\u56de", null);

        SdkSession session = activity.a;
        // Set before the listener check, so it is recorded even when no resultListener is
        // registered.
        session.exitedByUser = true;
        if (session.resultListener != null)
        {
            WbFaceVerifyResult result = new WbFaceVerifyResult();
            result.setSuccess(false);
            result.sessionData = session.getSessionData();
            result.extra = null;
            WbFaceError err = new WbFaceError();
            err.setDomain("WBFaceErrorDomainNativeProcess");
            err.setCode("41000");
            err.setDesc("\u7528\u6237\u53d6\u6d88");
            err.setReason("\u5de6\u4e0a\u89d2\u8fd4\u56de\u952e\uff1a\u7528\u6237\u6388\u6743\u4e2d\u53d6\u6d88");
            result.setError(err);

            // The error's toString goes into errorDesc, so the report carries the same details as
            // the delivered result.
            Properties p = new Properties();
            p.setProperty("errorDesc", err.toString());
            activity.a.reportError(activity.getApplicationContext(), "41000", p);
            // The error is reported before onResult, so the report is already sent if the listener
            // finishes the flow or throws.
            activity.a.resultListener.onResult(result);
        }

        // Reached with or without a listener, so every tap closes the activity.
        activity.finish();
    }
}
