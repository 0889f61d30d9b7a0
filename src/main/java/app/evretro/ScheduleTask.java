/*
 * Carries a verification result; when run, it starts the progress view with 50 and a
 * RetryActionListener that delivers this result once the progress ends.
 */
package app.evretro;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public class ScheduleTask implements Runnable {

    public final SybeRoFragment fragment;

    public final WbFaceVerifyResult result;

    public ScheduleTask(SybeRoFragment fragment, WbFaceVerifyResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        fragment.faceContainer.getProgressView().a(50, new RetryActionListener(this));
    }
}
