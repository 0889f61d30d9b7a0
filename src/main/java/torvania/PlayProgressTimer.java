/*
 * Fills answerProgressBar from 0 to 100, updating every 10 ms over the answer time.
 */
package torvania;

import app.util.BaseCountDownTimer;

/**
 * 用户回答的进度倒计时
 */
public final class PlayProgressTimer extends BaseCountDownTimer {
    public final WillFragment fragment;

    public PlayProgressTimer(WillFragment willFragment, long totalTime) {
        super(totalTime, 10L);
        this.fragment = willFragment;
    }

    @Override
    public final void onTick(long remain) {
        long total = fragment.totalDuration;
        // Progress is scaled by fragment.totalDuration, not by the total given to the constructor:
        // with 5000 ms and 3000 ms left, (2000*100)/5000 = 40.
        int progress = (int) ((total - remain) * 100L / total);
        fragment.answerProgressBar.setProgress(progress);
    }

    @Override
    public final void onFinish() {
        fragment.answerProgressBar.setProgress(100);
    }
}
