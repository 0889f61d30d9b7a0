/*
 * Makes a held view visible when the animator it listens to ends; Android calls onAnimationEnd
 * after a cancel too, so the view also appears if the animation is cut short.
 */
package wallet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import com.obvetor.changshua.merchants.ui.activity.wallet.MemberRedenvelopeActivity;

/**
 * End of the claim dialog's bounce: the close button is shown.
 */
public final class CancelButtonListener extends AnimatorListenerAdapter {
    public final MemberRedenvelopeActivity activity;
    public final View view;

    public CancelButtonListener(MemberRedenvelopeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.VISIBLE);
    }
}
