/*
 * Drives the drop animation. As the value goes from 0 to marginBottom, the content panel's bottom
 * margin shrinks by exactly the amount the audio panel grows, so their sum stays fixed.
 */
package torvania;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class ValueChangeListener implements ValueAnimator.AnimatorUpdateListener {

    public final int marginBottom;

    public final WillFragment willFragment;

    public ValueChangeListener(WillFragment willFragment, int targetMargin) {
        this.willFragment = willFragment;
        this.marginBottom = targetMargin;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) this.willFragment.contentLayout.getLayoutParams();
        // With marginBottom 200 and value 50, the content margin is 150 and the audio panel is 50
        // tall; at the end they are 0 and 200.
        contentParams.bottomMargin = this.marginBottom - value;
        this.willFragment.contentLayout.setLayoutParams(contentParams);
        ViewGroup.LayoutParams audioParams = this.willFragment.audioLayout.getLayoutParams();
        audioParams.height = value;
        this.willFragment.audioLayout.setLayoutParams(audioParams);
    }
}
