/*
 * Makes the given view visible once the animation this is attached to ends.
 */
package app.wallet2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveRedWalletActivity;

/**
 * End of the claim dialog's bounce: the close button is shown.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final ActiveRedWalletActivity activity;
    public final View view;

    public ViewAnimatorListener(ActiveRedWalletActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // onAnimationEnd also runs after a cancel, so the button appears even if the bounce is cut
        // short.
        view.setVisibility(View.VISIBLE);
    }
}
