package app.wallet2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveRedWalletActivity;

/**
 * End of the claimable icon's pulse (only when it is cancelled): the activity lets go of its two
 * animators, so cancelAnimators has nothing of theirs left to cancel.
 */
public final class AnimalAnimatorListener extends AnimatorListenerAdapter {
    public final ActiveRedWalletActivity activity;

    public AnimalAnimatorListener(ActiveRedWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.animalScaleXAnimator = null;
        activity.animalScaleYAnimator = null;
    }
}
