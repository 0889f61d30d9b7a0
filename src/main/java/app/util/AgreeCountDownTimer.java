package app.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * The reading time of an agreement: while it runs the agree button can't be pressed and its text
 * shows the seconds left after its own wording ("…(5s)"); at the end the text is back to its
 * wording and the button works. Nothing is touched once the screen is finishing.
 */
public class AgreeCountDownTimer extends CountDownTimer {
    private final Activity activity;
    private final TextView textView;
    private final View button;
    private final CharSequence text;

    public AgreeCountDownTimer(Activity activity, TextView textView, View button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
        this.button = button;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            return;
        }
        button.setEnabled(false);
        textView.setText(text + "(" + (millisUntilFinished / 1000) + "s)");
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) {
            return;
        }
        textView.setText(text);
        button.setEnabled(true);
    }
}
