package renvaria;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarHideListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int dismissEvent;

    public SnackbarHideListener(BaseTransientBottomBar bar, int dismissEvent) {
        this.bar = bar;
        this.dismissEvent = dismissEvent;
    }

    /**
     * Passes the dismissEvent fixed at construction to onViewHidden unchanged. This runs after a normal end
     * and also after a cancel.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        bar.onViewHidden(dismissEvent);
    }
}
