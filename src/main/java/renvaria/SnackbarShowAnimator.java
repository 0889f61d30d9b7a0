/*
 * Listener for a Snackbar's show animation and the reverse of SnackbarHideAnimator. At start it
 * sets the message view to alpha 0 and fades it to 1 over 180 ms after a 70 ms delay. The action
 * view gets the same fade only when visible. At end it calls onViewShown.
 */
package renvaria;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarShowAnimator extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarShowAnimator(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.onViewShown();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The cast requires contentViewCallback to be a SnackbarContentLayout, else
        // ClassCastException.
        SnackbarContentLayout content = (SnackbarContentLayout) bar.contentViewCallback;
        // 初始化第一个子视图透明度为 0
        content.getMessageView().setAlpha(0f);

        // 启动第一个子视图的动画，逐渐变为可见

        long duration = 180;
        // With the 180 ms duration, the fade ends 250 ms after the animator starts (70 + 180).
        long delay = 70;

        // 第二个子视图的动画只有在其显示时才会执行。

        content.getMessageView()
                .animate()
                .alpha(1f)
                .setDuration(duration)
                .setStartDelay(delay)
                .start();
        // 启动第二个子视图的动画，逐渐变为可见
        if (content.getActionView().getVisibility() == View.VISIBLE) {
            // Alpha is set to 0 before animating, so the visible action view starts hidden and
            // fades in.
            content.getActionView().setAlpha(0f);
            content.getActionView()
                    .animate()
                    .alpha(1f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }
    }
}
