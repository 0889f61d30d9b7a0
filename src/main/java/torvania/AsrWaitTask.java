/*
 * Switches the will screen to its recognition-wait state: it sets the ASR wait tip, hides the
 * answer bar and the wave view, then shows the ASR spinner. It changes views, so it must run on
 * the UI thread.
 */
package torvania;

import android.view.View;

public final class AsrWaitTask implements Runnable {
    public final WillFragment fragment;

    public AsrWaitTask(WillFragment willFragment) {
        this.fragment = willFragment;
    }

    @Override
    public final void run() {
        this.fragment.faceCallback.setFaceTip(this.fragment.uiTips.kyc_will_asr_wait_tip);
        this.fragment.answerProgressBar.setVisibility(View.GONE);
        this.fragment.detectWaveView.b();
        this.fragment.detectWaveView.setVisibility(View.GONE);
        this.fragment.asrProgressBar.setVisibility(View.VISIBLE);
    }
}
