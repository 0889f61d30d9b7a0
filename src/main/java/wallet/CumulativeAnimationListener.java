package wallet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.obvetor.changshua.merchants.ui.activity.wallet.MemberRedenvelopeActivity;

/**
 * End of the cumulative amount's pulse (only when it is cancelled): the activity lets go of its
 * two animators, so releaseAnimators has nothing of theirs left to cancel.
 */
public final class CumulativeAnimationListener extends AnimatorListenerAdapter {
    public final MemberRedenvelopeActivity activity;

    public CumulativeAnimationListener(MemberRedenvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.cumulativeScaleXAnimator = null;
        activity.cumulativeScaleYAnimator = null;
    }
}
