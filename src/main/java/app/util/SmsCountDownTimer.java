package app.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * The wait before an SMS code can be asked for again: while it runs the code button shows the
 * seconds left ("59秒后重发") and can't be clicked; at the end it reads "获取验证码" again and is
 * clickable. With a click area (the second constructor) that area is disabled the same way.
 */
public class SmsCountDownTimer extends CountDownTimer {

    private final TextView codeView;
    private final View clickArea;

    public SmsCountDownTimer(TextView codeView, long millisInFuture, long countDownInterval) {
        this(0, codeView, null, millisInFuture, countDownInterval);
    }

    /** style is the caller's kind of code field; the countdown is the same for every kind. */
    public SmsCountDownTimer(int style, TextView codeView, View clickArea, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.codeView = codeView;
        this.clickArea = clickArea;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        setClickable(false);
        codeView.setText((millisUntilFinished / 1000) + "秒后重发");
    }

    @Override
    public void onFinish() {
        codeView.setText("获取验证码");
        setClickable(true);
    }

    private void setClickable(boolean enabled) {
        codeView.setEnabled(enabled);
        if (clickArea != null) {
            clickArea.setEnabled(enabled);
        }
    }
}
