/*
 * Runs on the UI thread after a native error in the will flow: it stops will through WillManager,
 * marks the session not running, drops any pending will, notifies the fragment, then hands it the
 * error.
 */
package app.evretro;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import will.WillManager;

public class NativeErrorRunnable implements Runnable {

    public final WillListener listener;

    public final WbFaceInnerError error;

    public NativeErrorRunnable(WillListener listener, WbFaceInnerError wbFaceInnerError) {
        this.listener = listener;
        this.error = wbFaceInnerError;
    }

    @Override
    public void run() {
        WillManager.getInstance().stopWill(listener.fragment.getChildFragmentManager());
        listener.fragment.session.setWillRunning(false);
        if (listener.fragment.pendingWill != null) {
            listener.fragment.pendingWill = null;
        }
        listener.fragment.onWillStopped();
        listener.fragment.handleInnerError(error);
    }
}
