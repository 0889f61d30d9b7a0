/*
 * Waits for the first layout pass of the activity's progress view, then stores that view's
 * measured width in pendingProgress.
 */
package app.wallet2;

import android.view.ViewTreeObserver;

import com.obvetor.changshua.merchants.ui.activity.wallet.MemberRedenvelopeActivity;

public class ProgressWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MemberRedenvelopeActivity activity;

    public ProgressWidthListener(MemberRedenvelopeActivity memberRedenvelopeActivity) {
        this.activity = memberRedenvelopeActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // The listener removes itself first, so it runs only once. Before layout, getWidth would
        // report 0.
        this.activity.progress.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.activity.pendingProgress = this.activity.progress.getWidth();
    }
}
