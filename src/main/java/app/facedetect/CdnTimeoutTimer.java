/*
 * A countdown that stops waiting for CDN data when it expires. It loads the locally cached copy
 * for the session's cdnKey, stores it on the SdkSession, marks the CDN fetch as timed out and
 * resumes verification.
 */
package app.facedetect;

import android.content.Context;

import common.TimeoutTimer;

import app.util.Logger;

/**
 *<p>Title: CdnTimeoutTimer.java </p>
 *<p>Description: 获取cdn的超时计时器</p>
 */
public class CdnTimeoutTimer extends TimeoutTimer {

    public final SdkSession verifyControl;
    public final Context context;

    public CdnTimeoutTimer(SdkSession sdkSession, long millisInFuture,
                           long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.verifyControl = sdkSession;
        this.context = context;
    }

    /**
     * Intermediate ticks need no action; only expiry matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        Logger.debug("WbFaceVerifyControl", "get cdn out of time!no wait!");
        verifyControl.cdnCache.loadLocal(context, verifyControl.inputParams.cdnKey);
        verifyControl.cdnData = verifyControl.cdnCache.data;
        // This is set before continueVerify runs, so the flag is already true when verification
        // resumes.
        verifyControl.cdnTimedOut = true;
        SdkSession.continueVerify(verifyControl, context);
    }
}
