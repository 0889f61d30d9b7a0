package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * The short wait on the liveness notice dialogs before the user may go on: while it runs the
 * confirm area is disabled and the time label shows the seconds left ("5s"); at the end the label
 * is cleared and the confirm area and its text are enabled.
 */
public class CodeCountDownTimer extends CountDownTimer {

    public final Context context;
    public final TextView okView;
    public final TextView timeView;
    public final View okLayout;

    public CodeCountDownTimer(Context context, TextView okView, TextView timeView, View okLayout, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.okView = okView;
        this.timeView = timeView;
        this.okLayout = okLayout;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        okLayout.setEnabled(false);
        okView.setEnabled(false);
        // Rounded up, so a 6000 ms wait starts at "6s" rather than "5s".
        timeView.setText(((millisUntilFinished + 999) / 1000) + "s");
    }

    @Override
    public void onFinish() {
        timeView.setText("");
        okView.setEnabled(true);
        okLayout.setEnabled(true);
    }
}
