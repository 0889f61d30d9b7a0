/*
 * Ends the 3-2-1 countdown and starts the drop into playback. It is built with 3500 ms total and
 * 3000 ms interval, so onFinish comes after countDownTask has shown 3, 2 and 1 at about 500, 1500
 * and 2500 ms. onFinish stops that TaskTimer, hides the countdown, sets the listen tip and starts
 * dropAnimator. When that animator ends, DropAnimatorListener calls startWillAudioPlay.
 */
package torvania;

import android.animation.ValueAnimator;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.R;

import app.util.Logger;
import app.util.BaseCountDownTimer;

public final class CountDownTimer2 extends BaseCountDownTimer {
    public final WillFragment willFragment;

    public CountDownTimer2(WillFragment willFragment) {
        super(3500L, 3000L);
        this.willFragment = willFragment;
    }

    @Override
    public final void onTick(long remain) {
    }

    @Override
    public final void onFinish() {
        // Cancelling and nulling countDownTimer stops further countDownTask fires, and onStop
        // checks the same field, so the timer is not cancelled twice.
        if (this.willFragment.countDownTimer != null) {
            this.willFragment.countDownTimer.cancel();
            this.willFragment.countDownTimer = null;
        }

        this.willFragment.countDownLayout.setVisibility(View.GONE);
        WillFragment fragment = this.willFragment;
        Logger.info("FaceWillFragment", "startPlayAudioAndShowAni");
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) fragment.expressTextView.getLayoutParams();
        // Resetting the bottom margin lets the text sit flush before its height is pinned below.
        textParams.bottomMargin = 0;
        fragment.expressTextView.setLayoutParams(textParams);
        fragment.faceCallback.setFaceTip(fragment.uiTips.kyc_will_listen_and_confirm);
        // If the fragment is detached, no animator is made and startWillAudioPlay is never reached
        // from here, but the playing text and animation below are still set.
        if (!fragment.isAdded()) {
            Logger.warn("FaceWillFragment", "createDropAni willFragemnt not added()!");
        } else {
            Logger.debug("FaceWillFragment", "createDropAni");
            int height = fragment.expressTextView.getHeight();
            Logger.debug("FaceWillFragment", "height:".concat(String.valueOf(height)));
            // 固定文字区域高度，避免下落动画时文字区域被压缩
            ViewGroup.LayoutParams heightParams = fragment.expressTextView.getLayoutParams();
            heightParams.height = height;
            fragment.expressTextView.setLayoutParams(heightParams);
            int bottomMargin = ((RelativeLayout.LayoutParams) fragment.contentLayout.getLayoutParams()).bottomMargin;
            Logger.debug("FaceWillFragment", "marginBottom=".concat(String.valueOf(bottomMargin)));
            fragment.dropAnimator = ValueAnimator.ofInt(0, bottomMargin);
            fragment.dropAnimator.addUpdateListener(new ValueChangeListener(fragment, bottomMargin));
            fragment.dropAnimator.addListener(new DropAnimatorListener(fragment));
            fragment.dropAnimator.start();
        }
        fragment.playingText.setText(fragment.uiTips.kyc_will_playing);
        fragment.playingImage.setImageResource(R.drawable.wbcf_will_play_ani);
        ((Animatable) fragment.playingImage.getDrawable()).start();
    }
}
