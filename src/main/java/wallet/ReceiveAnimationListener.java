/*
 * Chains two animations: when the animator it listens to ends, the stored AnimatorSet starts, so
 * the second set plays only after the first has finished.
 */
package wallet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import com.obvetor.changshua.merchants.ui.activity.wallet.MemberRedenvelopeActivity;

/**
 * End of the claim dialog's entry animation (spin, scale-in, fade-in): the bounce set follows.
 */
public final class ReceiveAnimationListener extends AnimatorListenerAdapter {
    public final MemberRedenvelopeActivity activity;
    public final AnimatorSet next;

    public ReceiveAnimationListener(MemberRedenvelopeActivity activity, AnimatorSet next) {
        this.activity = activity;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls onAnimationEnd after onAnimationCancel, so the next set starts even
        // when the first animation is cancelled.
        next.start();
    }
}
