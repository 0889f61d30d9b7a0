/*
 * Listener for a Snackbar's hide animation. At start it fades the message view from alpha 1 to 0
 * over 180 ms, and fades the action view the same way only if that view is visible. At end it
 * calls onViewHidden with the dismissEvent given at construction. Unlike SnackbarHideListener, it
 * also drives this content fade.
 */
package renvaria;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarHideAnimator extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int dismissEvent;

    public SnackbarHideAnimator(BaseTransientBottomBar bar, int dismissEvent) {
        this.bar = bar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // 动画结束后调用 bar 对象的 onViewHidden 方法
        bar.onViewHidden(dismissEvent);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // 获取 Snackbar 的内容布局
        SnackbarContentLayout content = (SnackbarContentLayout) bar.contentViewCallback;
        // 设置第一个子视图透明度为 1
        content.getMessageView().setAlpha(1f);
        // With zero delay, the content fade starts together with the animator this listener is
        // attached to and lasts 180 ms.
        long duration = 180;
        long delay = 0;
        // 启动第一个子视图的动画，逐渐变为不可见

        // 第二个子视图的动画只有在其显示时才会执行。
        content.getMessageView().animate().
                alpha(0f)
                .setDuration(duration)
                .setStartDelay(delay)
                .start();
        // 如果第二个子视图可见，启动它的动画，逐渐变为不可见
        if (content.getActionView().getVisibility() == View.VISIBLE) {
            // Alpha is reset to 1 only for a visible action view; a hidden one is left untouched.
            content.getActionView().setAlpha(1f);
            content.getActionView().animate()
                    .alpha(0f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }
    }
}
