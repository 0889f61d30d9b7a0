/*
 * Advances the activity's shared progressValue once per timer tick and moves a progress bar and
 * amount label to match. After maxTicks it stops both this task and the activity's timer.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import java.util.TimerTask;

public class CumulativeProgressTask extends TimerTask {
    public final MemberRedenvelopeActivity activity;
    public final int maxTicks;
    public CumulativeProgressTask(MemberRedenvelopeActivity activity, int maxTicks) {
        this.activity = activity;
        this.maxTicks = maxTicks;
    }

    public void run() {
        activity.progressValue++;
        if (activity.progressValue > maxTicks) {
            cancel();
            if (activity.progressTimer != null) {
                activity.progressTimer.cancel();
                activity.progressTimer = null;
            }
            return;
        }
        // Copied into a final local because the timer thread may raise progressValue again before
        // the UI Runnable runs. With pendingProgress 300 and value 10, the label shifts by 30.
        final int value = activity.progressValue;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.cumulativeAmount.setTranslationX(activity.pendingProgress / 100 * value);
                activity.progress.setProgress(value);
            }
        });
    }
}
