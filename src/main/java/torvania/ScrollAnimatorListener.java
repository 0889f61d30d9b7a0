/*
 * Logs the text scroll animation and, when it ends, saves the text view's scrollY into
 * currentScrollY. drawKalaOkText reapplies that value after each redraw, so the scroll holds while
 * the highlight advances.
 */
package torvania;

import android.animation.Animator;

import app.util.Logger;

public final class ScrollAnimatorListener implements Animator.AnimatorListener {
    public final WillFragment willFragment;

    public ScrollAnimatorListener(WillFragment willFragment) {
        this.willFragment = willFragment;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Logger.info("FaceWillFragment", "scroll animator start");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only a finished animation updates currentScrollY; after a cancel, the earlier value
        // stays.
        this.willFragment.currentScrollY = this.willFragment.expressTextView.getScrollY();
        Logger.info("FaceWillFragment", "scroll animator end：" + this.willFragment.currentScrollY);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Logger.info("FaceWillFragment", "scroll animator cancel");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Logger.info("FaceWillFragment", "scroll animator repeat");
    }
}
