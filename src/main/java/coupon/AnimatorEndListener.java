package coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obvetor.changshua.merchants.ui.fragment.cashcoupon.CashcouponUnclaimedFragment;

/**
 * End of the claim dialog's bounce: the two bounce animators are done, so the fragment lets go of
 * them (releaseAnimators then has nothing of theirs left to cancel).
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final CashcouponUnclaimedFragment fragment;

    public AnimatorEndListener(CashcouponUnclaimedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.bounceScaleXAnimator = null;
        fragment.bounceScaleYAnimator = null;
    }
}
