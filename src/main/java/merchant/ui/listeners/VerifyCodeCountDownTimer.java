/*
 * Countdown for the verification-code resend button: each tick writes the seconds remaining into
 * the given TextView, and at the end it re-enables the view and restores its label.
 */
package merchant.ui.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.fragment.CardManageFragment;

public class VerifyCodeCountDownTimer extends CountDownTimer {
    public final TextView countdownView;



    /**
     * The CardManageFragment argument is not stored.
     */
    public VerifyCodeCountDownTimer(CardManageFragment cardManageFragment, long millisInFuture, long countDownInterval, TextView timer) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        countdownView = timer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms shows 59.
        countdownView.setText((millisUntilFinished / 1000) + "秒后重发");
    }

    @Override
    public void onFinish() {
        countdownView.setEnabled(true);//重新获得点击
        countdownView.setText("获取验证码");  //按钮文字
        cancel();
    }

}
