/*
 * Calls b() on the detect wave view and then hides it; because it changes a view, it must run on
 * the UI thread.
 */
package torvania;

import android.view.View;

public final class HideWaveTask implements Runnable {

    public final WillFragment fragment;

    public HideWaveTask(WillFragment willFragment) {
        this.fragment = willFragment;
    }

    @Override
    public final void run() {
        this.fragment.detectWaveView.b();
        this.fragment.detectWaveView.setVisibility(View.GONE);
    }
}
