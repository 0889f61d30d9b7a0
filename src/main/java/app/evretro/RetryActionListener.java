/*
 * Runs when the progress view finishes: it marks the result delivered, reports "0" and passes the
 * stored result to the session callback when one is set, then finishes verification either way.
 */
package app.evretro;

import com.tencent.cloud.huiyansdkface.facelight.ui.widget.WbProgressView;

import app.facedetect.SdkSession;

public class RetryActionListener implements WbProgressView.OnProgressEndListener {

    public final ScheduleTask task;

    public RetryActionListener(ScheduleTask task) {
        this.task = task;
    }

    @Override
    public void a() {
        SdkSession sdkSession = task.fragment.session;
        sdkSession.resultDelivered = true;
        if (sdkSession.resultCallback != null) {
            sdkSession.reportResult(task.fragment.getActivity(), "0", null);
            task.fragment.session.resultCallback.onResult(task.result);
        }
        task.fragment.finishVerify();
    }
}
