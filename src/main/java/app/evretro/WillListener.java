/*
 * Receives the will flow's callbacks, logs each one and posts WillFinishedRunnable or
 * NativeErrorRunnable through ThreadUtils.runOnUiThread, so all fragment and session changes run
 * on the UI thread.
 */
package app.evretro;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import kyc.WillCallback;

import app.thread.ThreadUtils;

import app.util.Logger;

public class WillListener implements WillCallback {

    public final SybeRoFragment fragment;

    public WillListener(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * will过程结束之后的回调
     */
    @Override
    public void onWillFinished(String result, String resultSign, String videoPath, String videoSign) {
        Logger.info(SybeRoFragment.TAG, "will finished!");
        // The four strings pass through unchanged into the fragment's will fields.
        ThreadUtils.runOnUiThread(new WillFinishedRunnable(this, result, resultSign, videoPath, videoSign));
    }

    /**
     * will过程出现native错误的回调
     */
    @Override
    public void onNativeException(final WbFaceInnerError wbFaceInnerError) {
        Logger.info(SybeRoFragment.TAG, "will onNativeException:" + wbFaceInnerError.reason);
        ThreadUtils.runOnUiThread(new NativeErrorRunnable(this, wbFaceInnerError));
    }
}
