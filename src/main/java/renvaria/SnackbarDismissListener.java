package renvaria;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarDismissListener extends AnimatorListenerAdapter{
    public final BaseTransientBottomBar bar;

    public SnackbarDismissListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    /**
     * Calls onViewShown once the animation ends. A cancelled animation also reaches onAnimationEnd, so it
     * runs in that case too.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        bar.onViewShown();
    }
}
