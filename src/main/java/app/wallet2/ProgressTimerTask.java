package app.wallet2;

import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveRedWalletActivity;
import com.obvetor.linkage.merchants.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer step. Each run advances the activity's shared progressCounter by one, so the position
 * lives in the activity, not in this task.
 */
public class ProgressTimerTask extends TimerTask {
    public final ActiveRedWalletActivity activity;
    public final int limit;
    /** The activity's timer when this task is made, the one it is scheduled on. */
    private final Timer timer;

    public ProgressTimerTask(ActiveRedWalletActivity activity, int limit) {
        this.activity = activity;
        this.limit = limit;
        this.timer = activity.timer;
    }

    @Override
    public void run() {
        this.activity.progressCounter++;
        final int counter = this.activity.progressCounter;
        // Views may change only on the main thread, so this run's changes are posted there with its
        // counter. Those still queued once a reload has replaced the activity's timer (or onDestroy
        // cleared it) change nothing.
        this.activity.runOnUiThread(() -> {
            if (this.activity.timer != this.timer) {
                return;
            }
            // Text colour switches once the counter reaches 25.
            this.activity.cumulativeAmount.setTextColor(this.activity.getResources().getColor(counter >= 25 ? R.color.white : R.color.home_color));
            // The run after the counter passes limit skips setProgress, so the bar stops at limit.
            if (counter <= this.limit) {
                this.activity.progress.setProgress(counter);
            }
        });
        // The first run after the counter passes limit cancels the task.
        if (counter > this.limit) {
            cancel();
        }
    }
}
