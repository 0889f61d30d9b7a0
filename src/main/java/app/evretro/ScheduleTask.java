package app.evretro;

import faceresult.FaceVerifyResult;

public class ScheduleTask implements Runnable {

    public final SybeRoFragment fragment;

    public final FaceVerifyResult result;

    public ScheduleTask(SybeRoFragment fragment, FaceVerifyResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        // This passes 50 and a RetryActionListener that holds this task and its result.
        fragment.faceContainer.getProgressView().a(50, new RetryActionListener(this));
    }
}
