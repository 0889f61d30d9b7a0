/*
 * Starts question playback once the drop animation finishes normally. Android calls onAnimationEnd
 * after onAnimationCancel too, so the cancelled flag, set when onStop cancels dropAnimator, keeps
 * playback from starting on a stopped fragment.
 */
package torvania;

import android.animation.Animator;

import app.util.Logger;

public final class DropAnimatorListener implements Animator.AnimatorListener {
    public final WillFragment willFragment;
    public boolean cancelled;

    public DropAnimatorListener(WillFragment willFragment) {
        this.willFragment = willFragment;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Logger.debug("FaceWillFragment", "drop animator end!");
        // Only onAnimationCancel sets the flag; CountDownTimer2 gives each animator a fresh
        // listener, so the flag never needs resetting.
        if (this.cancelled) {
            return;
        }
        this.willFragment.startWillAudioPlay();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Logger.debug("FaceWillFragment", "drop animator cancel!");
        this.cancelled = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
