/*
 * Applied on the UI thread when the will flow finishes: it stores the result, its sign, the video
 * path and its sign in the fragment, stops will, clears the session's running flag, notifies the
 * fragment, then sets verify state 6.
 */
package app.evretro;

import will.WillManager;

public class WillFinishedRunnable implements Runnable {

    public final WillListener listener;

    public final String result, videoPath;

    public final String resultSign, videoSign;

    public WillFinishedRunnable(WillListener listener, String result, String resultSign, String videoPath, String videoSign) {
        this.listener = listener;
        this.result = result;
        this.resultSign = resultSign;
        this.videoPath = videoPath;
        this.videoSign = videoSign;
    }

    @Override
    public void run() {
        listener.fragment.willResult = result;
        listener.fragment.willResultSign = resultSign;
        listener.fragment.willVideoPath = videoPath;
        listener.fragment.willVideoSign = videoSign;
        WillManager.getInstance().stopWill(listener.fragment.getChildFragmentManager());
        listener.fragment.session.setWillRunning(false);
        listener.fragment.onWillStopped();
        // The state moves to 6 only after the will outputs are stored; CancelCallback treats state
        // 6 as the upload page.
        listener.fragment.verifyStatus.setState(6);
    }
}
