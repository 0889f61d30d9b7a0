package app.wallet2;

import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveRedWalletActivity;
import com.obvetor.linkage.merchants.R;

import java.util.TimerTask;

/**
 * Timer step. Each run advances the activity's shared progressCounter by one, so the position
 * lives in the activity, not in this task.
 */
public class ProgressTimerTask extends TimerTask {
    public final ActiveRedWalletActivity activity;
    public final int limit;

    public ProgressTimerTask(ActiveRedWalletActivity activity, int limit) {
        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public void run() {
        this.activity.progressCounter++;
        // Text colour switches once the counter reaches 25.
        this.activity.cumulativeAmount.setTextColor(this.activity.getResources().getColor(this.activity.progressCounter >= 25 ? R.color.white : R.color.home_color));
        // The first run after the counter passes limit cancels the task and skips setProgress, so
        // the bar stops at limit.
        if (this.activity.progressCounter > this.limit) {
            cancel();
        } else {
            this.activity.progress.setProgress(this.activity.progressCounter);
        }
    }
}
