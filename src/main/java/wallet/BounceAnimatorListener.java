package wallet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import com.obvetor.changshua.merchants.ui.activity.wallet.UnFreezeActivity;

/**
 * End of the claim dialog's entry animation (spin, scale-in, fade-in): the bounce set follows.
 */
public final class BounceAnimatorListener extends AnimatorListenerAdapter {
    public final UnFreezeActivity activity;
    public final AnimatorSet next;

    public BounceAnimatorListener(UnFreezeActivity activity, AnimatorSet next) {
        this.activity = activity;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        next.start();
    }
}
