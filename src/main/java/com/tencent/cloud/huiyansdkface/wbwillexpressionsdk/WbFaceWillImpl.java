/*
 * Implements the will-verification side of a WillProvider by wrapping another WillProvider.
 * Lifecycle calls (onEnterSybeRoPage, onStartFaceVerify, onQuitSybeRoPage) and reflect-mode
 * resource loading are forwarded to the delegate, while login, the will-resource fetch, video
 * upload and result comparison are sent from here. Each request attempt creates a fresh transport
 * key, reads EncryptionFlag, derives a sign key with a request-specific label, and decrypts the
 * reply with that same key and flag. Camera frames pass through onPreviewFrame into the recorder
 * of the WillFragment last added by startWill. The state shared across calls is the context from
 * onStartFaceVerify, the uiTips from onEnterSybeRoPage, and two one-shot retry flags.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.text.TextUtils;

import app.net.AbstractCallback;
import app.net.NetworkRequest;

import provider.ErrorCallback;
import provider.FaceCallback;
import provider.PermissionList;
import provider.StateCallback;
import kyc.WillCallback;
import provider.WillProvider;

import com.tencent.cloud.huiyansdkface.facelight.net.LoginRequest;
import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillRes;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.facelight.net.model.result.LoginResult;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.FrameEncodeTask;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.WbVideoAudioRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config.WbWillUiTips;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetFaceWillRes;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetWillFaceCompareResult;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.UploadFaceWillVideo;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillVideoUploadResult;

import http.ApiClient;

import app.util.Logger;

import java.io.IOException;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import common.EncryptionFlag;
import common.EventReporter;
import common.FaceDetector;

import text.StringAppender;

import video.WillVideoEncoder;

import torvania.PreviewPicTask;
import torvania.WillFragment;

import worker.ThreadPools;

public class WbFaceWillImpl implements WillProvider {
    /**
     * Receives the forwarded lifecycle calls. In reflect mode it also gets the face-resource
     * request before the will resources are fetched.
     */
    public WillProvider delegate;
    /**
     * Text source for the microphone permission item. It is never replaced in this class.
     */
    public WbWillUiTips willUiTips = new WbWillUiTips();
    /**
     * Default tips until onEnterSybeRoPage swaps in the caller's. GetWillResCallback and
     * DecryptCallback read owner.uiTips when a reply arrives, so they use whichever instance is
     * current then.
     */
    public WbUiTips uiTips = new WbUiTips();
    /**
     * The fragment added by startWill, or null when none is shown. onPreviewFrame ignores frames
     * while it is null.
     */
    public WillFragment willFragment;
    /**
     * Null until onStartFaceVerify. Every event report in this class and in the will-resource
     * callbacks passes this value.
     */
    public Context context;
    /**
     * Set by the first network failure of getWillResult, so the next failure is reported instead
     * of retried. Cleared only in onEnterSybeRoPage.
     */
    public boolean resultRetried;
    /**
     * One-shot flag for uploadWillVideo, with the same lifetime as resultRetried. The two flags
     * are independent, so each request type gets its own single retry.
     */
    public boolean uploadRetried;

    public WbFaceWillImpl(WillProvider delegate){
        this.delegate = delegate;
    }

    /**
     * Feeds one camera frame to the video encoder and, when requested, to a preview-picture task.
     * willFragment is read once into a local, so a fragment removed during the call is still used
     * for this frame.
     */
    @Override
    public void onPreviewFrame(byte[] data) {
        WillFragment fragment = willFragment;
        if (fragment == null) {
            return;
        }
        WbVideoAudioRecorder recorder = fragment.recorder;
        // Taken before any queueing, so the frame carries the time this call began rather than the
        // time it is encoded.
        long nanoTime = System.nanoTime();
        // 录制中但编码器为空时不提交编码任务
        queueFrame:
        {
            // The block is left early only when recording is on and there is no encoder. In every
            // other case, recording or not, a FrameEncodeTask is still submitted below.
            if (recorder.recording) {
                WillVideoEncoder encoder = recorder.videoEncoder;
                if (encoder == null) {
                    break queueFrame;
                }
                // When acceptingFrames is false the frame is dropped without a log line. When
                // codec or muxer is missing it is dropped and logged.
                if (encoder.acceptingFrames) {
                    if (encoder.codec != null && encoder.muxer != null) {
                        // 队列过长时丢弃最旧的一帧
                        if (encoder.frameQueue.size() > 3) {
                            Logger.info("WillVideoEncoder", "Queueing abandon frame");
                            // A queue of 4 frames is cut to 3 before the add brings it back to 4,
                            // so this path never grows it past 4. The frame lost is always the
                            // oldest.
                            encoder.frameQueue.poll();
                        }
                        // Each frame pairs the buffer with the arrival time taken above.
                        WillVideoEncoder.Frame frame = encoder.new Frame(nanoTime, data);
                        encoder.frameQueue.add(frame);
                        // The latch is counted down under frameLock, and only while its count is
                        // positive. A null or spent latch is left alone.
                        synchronized (encoder.frameLock) {
                            CountDownLatch latch = encoder.frameLatch;
                            if (latch != null && latch.getCount() > 0L) {
                                encoder.frameLatch.countDown();
                            }
                        }
                    } else {
                        Logger.info("WillVideoEncoder", "Failed to queue frame. Encoding not started");
                    }
                }
            }
            // Submitted on the shared encode executor for each frame that reaches this point, with
            // the recorder as its only input.
            ThreadPools.encodeExecutor.submit(new FrameEncodeTask(recorder));
        }
        // takePreviewPic is a one-shot request. It is cleared before the task is queued, so each
        // time it is set exactly one later frame becomes a preview picture.
        if (fragment.takePreviewPic) {
            fragment.takePreviewPic = false;
            // The picture task runs on the fragment's own executor, separate from the encode
            // executor, and receives the same buffer as the encoder.
            fragment.picExecutor.submit(new PreviewPicTask(fragment, data));
        }
    }

    /**
     * Starts the will-resource request. Its reply is handled by GetWillResCallback, which either
     * fails directly or decrypts and hands over to DecryptCallback. The key, flag and sign key are
     * given both to the request and to that callback, so the reply is decrypted with the key this
     * call created.
     */
    public final void getWillResRequest(final FaceCallback<WbFaceWillRes> callback){
        Logger.info("WbFaceWillImpl", "getWillResRequest");
        String key = FaceDetector.generateKey();
        final boolean isEncrypt = EncryptionFlag.isEnabled();
        // The label differs per request type (willLogin:, GetFaceWillAsrResult:,
        // UploadFaceWillVideoResult: elsewhere in this class), while the key itself is always
        // fresh.
        final String signKey = FaceDetector.encodeKey(isEncrypt, key, "GetFaceWillRes:");
        // The start event is reported before the request is queued, so an attempt is counted even
        // if it later fails.
        EventReporter.getInstance().report(context, "willservice_get_will_res", null, null);
        GetFaceWillRes.requestExec(ApiClient.get(), key, signKey, isEncrypt,
                new GetWillResCallback(this, callback, isEncrypt, key, signKey));
    }

    /**
     * Sends the will login and, on code "0", stores the grade compare type and the csrf token in
     * Param before calling onSuccess. Unlike the other requests here, it reports an event only on
     * decrypt failure, always uses the fixed text 网络异常 as the user tip, and has no retry.
     */
    @Override
    public void login(String bizToken, String sign, long timestamp,
                               final FaceCallback<LoginResult> callback) {
        // The user id and a fresh transport key are read on each call. The key later decrypts this
        // login's reply.
        final String userId = Param.getUserId();
        final String transKey = FaceDetector.generateKey();
        final boolean isEncrypt = EncryptionFlag.isEnabled();
        final String signKey = FaceDetector.encodeKey(isEncrypt, transKey, "willLogin:");
        StringBuilder url = new StringBuilder();
        ApiClient.prepare();
        // With encryption on, app id A and token T, the URL begins
        // /api/v3/sdk/willLoginGen?app_id=A&version=...&nonce=T&user_id=...&sign=... With
        // encryption off the path is /idap/v2/willLoginEn. The biz token is sent as the nonce
        // parameter, and the version also depends on the flag.
        url.append("/api");
        url.append(isEncrypt ? "/v3/sdk/willLoginGen" : "/idap/v2/willLoginEn");
        url.append("?app_id=").append(Param.getAppId()).append("&version=").append(Param.getVersion(isEncrypt)).append("&nonce=");
        StringAppender.append(url, bizToken, "&user_id=", userId, "&sign=");
        url.append(sign);

        final String getWillLoginUrl = url.toString();
        Logger.info("WbFaceWillImpl", "start login request");
        LoginRequest.requestExec(ApiClient.get(), getWillLoginUrl,
                timestamp, transKey, signKey, isEncrypt, new NetworkRequest.RequestCallback() {

                    @Override
                    public void onStart(NetworkRequest httpRequest) {

                    }

                    @Override
                    public void onSuccess(NetworkRequest httpRequest, Object response) {
                        LoginRequest.LoginResponse result = (LoginRequest.LoginResponse) response;
                        Logger.info("WbFaceWillImpl", "will login onSuccess");
                        // A null reply counts as a server error (21200), not a network one.
                        if (result == null) {
                            Logger.error("WbFaceWillImpl", "baseResponse is null!");
                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200",
                                    "网络异常", "baseResponse is null!");
                            callback.onError(error);
                            return;
                        }
                        // Encrypted replies carry the body in encryptBody and plain ones in enMsg.
                        // An empty body fails with 21200, with the raw code, msg and debugMsg as
                        // detail.
                        String enMsg = (isEncrypt) ? result.encryptBody : result.enMsg;
                        if (TextUtils.isEmpty(enMsg)) {
                            Logger.error("WbFaceWillImpl", "enMsg is null!" + result.code + "," + result.msg + "," + result.debugMsg);
                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200",
                                    "网络异常", "enMsg is null!" + result.code + "," + result.msg + "," + result.debugMsg);
                            callback.onError(error);
                            return;
                        }

                        LoginResult loginResult;
                        Logger.info("WbFaceWillImpl", "start decry response");
                        try {
                            // Decrypted synchronously with the transport key this call created.
                            // Any exception becomes error 11002 and is reported with the sign key
                            // under enKey.
                            loginResult = FaceDetector.decrypt(isEncrypt, enMsg, LoginResult.class, transKey);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.error("WbFaceWillImpl", "decry willLoginResult failed!" + e.toString());
                            Properties prop = new Properties();
                            prop.setProperty("enKey", signKey);
                            EventReporter.getInstance().report(context, "faceservice_data_serialize_decry_fail",
                                    "decry willLoginResult failed!" + e.toString(), prop);

                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "11002",
                                    "网络异常", "decry willLoginResult failed!" + e.toString());
                            callback.onError(error);
                            return;
                        }
                        Logger.info("WbFaceWillImpl", loginResult.toString());
                        if (!TextUtils.isEmpty(loginResult.code)) {
                            if (loginResult.code.equals("0")) {
                                // The checks run in order and stop at the first failure.
                                // gradeCompareType is stored in Param and in the report field
                                // before optimalGradeType and csrfToken are checked, so a later
                                // failure leaves it set.
                                if (!TextUtils.isEmpty(loginResult.gradeCompareType)) {
                                    Param.setGradeCompareType(loginResult.gradeCompareType);
                                    // 设置上报参数 y_0
                                    EventReporter.getInstance().setField("field_y_0",
                                            loginResult.gradeCompareType);
                                } else {
                                    Logger.error("WbFaceWillImpl", "gradeCompareType is null!");
                                    WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200",
                                            "网络异常", "gradeCompareType is null!");
                                    callback.onError(error);
                                    return;
                                }
                                // optimalGradeType only has to be non-empty; it is not stored
                                // here.
                                if (TextUtils.isEmpty(loginResult.optimalGradeType)) {
                                    Logger.error("WbFaceWillImpl", "optimalGradeType is null!");
                                    WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200",
                                            "网络异常", "optimalGradeType is null!");
                                    callback.onError(error);
                                    return;
                                }
                                String csrfToken = loginResult.csrfToken;
                                // Only null is rejected, so an empty csrfToken is still stored and
                                // the login still succeeds.
                                if (csrfToken != null) {
                                    Param.setCsrfToken(csrfToken);
                                } else {
                                    Logger.error("WbFaceWillImpl", "csrfToken is null!");
                                    WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200",
                                            "网络异常", "csrfToken is null!");
                                    callback.onError(error);
                                    return;
                                }
                                // The caller gets the decrypted result only after all three checks
                                // pass.
                                callback.onSuccess(loginResult);
                            } else {
                                // A non-zero code is passed through as the error code, with code
                                // and msg joined by a comma as the detail.
                                Logger.error("WbFaceWillImpl", "code:" + loginResult.code + "; Msg: " + loginResult.msg);
                                WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainLoginServer", loginResult.code,
                                        "网络异常", loginResult.code + "," + loginResult.msg);
                                callback.onError(error);
                            }
                        } else {
                            Logger.error("WbFaceWillImpl", "code is null!");
                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200",
                                    "网络异常", "code is null!");
                            callback.onError(error);
                        }
                    }

                    @Override
                    public void onFailed(NetworkRequest httpRequest, NetworkRequest.ErrorType errorType, int errorCode, String message, IOException e) {
                        Logger.warn("WbFaceWillImpl", "willLoginRequest failed! type=" + errorType + ",code=" + errorCode + ",msg=" + message);
                        // Transport failures use code 21100 in the network domain. The detail
                        // joins type and code with a comma, and code and message with a plus, so
                        // type T, code 5 and message m give "T,5+m".
                        WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainLoginNetwork", "21100",
                                "网络异常", new StringBuilder().append(errorType).append(",").append(errorCode).append("+").append(message).toString());
                        callback.onError(error);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * In reflect mode the delegate loads its resource first, and only its success starts the
     * will-resource request, whose reply goes to the caller's callback. The delegate's result
     * object is not used. A delegate error is passed straight on and no will request is made.
     * Otherwise the will request starts at once.
     */
    @Override
    public void getFaceResource(boolean isReflectLive, String res, FaceCallback<WbFaceWillRes> callback) {
        if (isReflectLive){
            delegate.getFaceResource(isReflectLive, res, new FaceCallback() {
                @Override
                public void onSuccess(Object result) {
                    getWillResRequest(callback);
                }

                @Override
                public void onError(WbFaceInnerError error) {
                    callback.onError(error);
                }

                @Override
                public void onFinish() {

                }
            });
        }else {
            getWillResRequest(callback);
        }
    }

    /**
     * Replaces any fragment this object added earlier, then adds a new one under the tag FaceWill.
     * The param and callbacks are set before the transaction is committed, so they are in place
     * before the fragment is attached.
     */
    @Override
    public void startWill(FragmentManager fragmentManager, int containerViewId, WillParam param,
                          StateCallback stateCallback, WillCallback willCallback, ErrorCallback errorCallback) {
        removeFragment(fragmentManager);
        willFragment = new WillFragment();
        willFragment.willParam = param;
        willFragment.willCallback = willCallback;
        willFragment.errorCallback = errorCallback;
        willFragment.stateCallback = stateCallback;
        final FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        transaction.add(containerViewId, willFragment, "FaceWill");
        transaction.commit();
    }

    @Override
    public void stopWill(FragmentManager fragmentManager) {
        removeFragment(fragmentManager);
    }

    /**
     * Clears the three callbacks before removal, so the removed fragment no longer holds the
     * caller's callbacks. It always nulls the field, after which onPreviewFrame drops frames. With
     * no fragment it only logs and nulls the field.
     */
    public final void removeFragment(FragmentManager fragmentManager){
        Logger.info("WbFaceWillImpl", "removeFragment");
        if(willFragment != null) {
            willFragment.willCallback = null;
            willFragment.errorCallback = null;
            willFragment.stateCallback = null;
            fragmentManager
                    .beginTransaction()
                    .remove(willFragment)
                    .commit();
        }
        willFragment = null;
    }

    /**
     * Sends the will result and comparison request and maps the reply to one callback: a
     * FaceWillResult on code "0", otherwise a WbFaceInnerError. A transport failure is retried
     * once through a recursive call, which makes a new key and sign key, and a second failure
     * gives 51100. Decrypt failures give 11002, and null or empty replies give 51200; none of
     * these is retried.
     */
    public final void getWillResult(int willType, byte[] video, byte[] question, String questionAsr,
                      String liveBestPic, String liveTicket, FlashReq mFlashes,
                      String photo_base64, String delta, String eKey1, String eKey2, String eKey3,
                      final FaceCallback<FaceWillResult> callback){
        Logger.info("WbFaceWillImpl", "getWillResult");
        String key = FaceDetector.generateKey();
        // Read again on the retry, so a retry follows the flag's value at that moment.
        final boolean isEncrypt = EncryptionFlag.isEnabled();
        final String signKey = FaceDetector.encodeKey(isEncrypt, key, "GetFaceWillAsrResult:");
        GetWillFaceCompareResult.requestExec(ApiClient.get(), key, signKey, isEncrypt, willType,
                video, question, questionAsr, liveBestPic, liveTicket, mFlashes, photo_base64, delta,
                eKey1, eKey2, eKey3, new AbstractCallback() {
                    @Override
                    public void onFailed(NetworkRequest httpRequest, NetworkRequest.ErrorType errorType, int errorCode, String message, IOException e) {
                        String errMsg = "getWillResult failed:" + errorType + "," + errorCode + "," + message;
                        Logger.warn("WbFaceWillImpl", errMsg);
                        // 静默重试一次
                        if (!resultRetried) {
                            // First failure: reported silently, and the flag is set before the
                            // repeat call, so a failure of the repeat takes the else branch
                            // instead of retrying again. The same arguments are sent again.
                            EventReporter.getInstance().reportSilently(context, "facepage_upload_network_error",
                                    errMsg, null);
                            resultRetried = true;
                            getWillResult(willType, video, question, questionAsr, liveBestPic, liveTicket,
                                    mFlashes, photo_base64, delta, eKey1, eKey2, eKey3, callback);
                        }else {
                            // Second failure: reported normally and passed to the caller as a
                            // network error.
                            EventReporter.getInstance().report(context, "facepage_upload_retry",
                                    errMsg, null);
                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainCompareNetwork", "51100",
                                    "网络异常", errMsg);
                            callback.onError(error);
                        }
                    }

                    @Override
                    public void onSuccess(NetworkRequest httpRequest, Object result) {
                        GetWillFaceCompareResult.GetWillFaceResultResponse response =
                                (GetWillFaceCompareResult.GetWillFaceResultResponse) result;
                        Logger.info("WbFaceWillImpl", "GetWillFaceCompareResult success");
                        // A null reply is reported and fails with 51200 in the server-failed
                        // domain.
                        if (response == null) {
                            Logger.error("WbFaceWillImpl", "GetWillFaceCompareResult response null!");
                            EventReporter.getInstance().report(context, "facepage_upload_server_error",
                                    "51200+" + "Reflect Mode upload failed! baseResponse is null！", null);
                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200",
                                    "报文解析异常", "Reflect Mode upload failed! baseResponse is null！");
                            callback.onError(error);
                            return;
                        }
                        // Same body selection as login and the will-resource request: encryptBody
                        // when encrypted, otherwise enMsg.
                        String enMsg = (isEncrypt) ? response.encryptBody : response.enMsg;
                        if (TextUtils.isEmpty(enMsg)) {
                            String errorMsg = "GetWillFaceCompareResult enMsg is null!" + response.code + "," + response.msg;
                            Logger.error("WbFaceWillImpl", errorMsg);
                            EventReporter.getInstance().report(context, "facepage_upload_server_error",
                                    "51200+" + errorMsg, null);
                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200",
                                    "报文解析异常", errorMsg);
                            callback.onError(error);
                            return;
                        }
                        FaceWillResult finalResult;
                        Logger.info("WbFaceWillImpl", "start decry response");
                        try {
                            finalResult = FaceDetector.decrypt(isEncrypt, enMsg, FaceWillResult.class, key);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.error("WbFaceWillImpl", "will Result decry finalResult failed!" + e.toString());
                            Properties prop = new Properties();
                            prop.setProperty("enKey", signKey);
                            EventReporter.getInstance().report(context, "faceservice_data_serialize_decry_fail",
                                    "will Result decry finalResult failed!" + e.toString(), prop);
                            EventReporter.getInstance().report(context, "facepage_upload_server_error",
                                    "will Result decry finalResult failed!" + e.toString(), null);
                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "11002",
                                    "报文解析异常", "will Result decry finalResult failed!" + e.toString());
                            callback.onError(error);
                            return;
                        }
                        Logger.info("WbFaceWillImpl", finalResult.toString());
                        // isRecorded only chooses the error domain. "1" gives
                        // WBFaceErrorDomainCompareServer; anything else, null included, gives
                        // WBFaceErrorDomainSeverFailed.
                        String isRecorded = finalResult.isRecorded;
                        if (!TextUtils.isEmpty(finalResult.code)) {
                            // Only code "0" counts as success, and the response event is reported
                            // before the callback.
                            if (finalResult.code.equals("0")) {
                                EventReporter.getInstance().report(context, "facepage_upload_response",
                                        null, null);
                                callback.onSuccess(finalResult);
                            } else {
                                Logger.error("WbFaceWillImpl", "code:" + finalResult.code + "; Msg: " + finalResult.msg);
                                EventReporter.getInstance().report(context, "facepage_upload_server_error",
                                        finalResult.code + "+" + finalResult.msg, null);
                                // Built field by field instead of with create, so the server's
                                // face, will, similarity, liveness, retry, risk, sign and
                                // isRecorded values reach the caller. reason and desc both get
                                // msg. For example, code "5" with isRecorded "1" yields code "5"
                                // in domain WBFaceErrorDomainCompareServer.
                                WbFaceInnerError error = new WbFaceInnerError();
                                error.code = finalResult.code;
                                error.reason = error.desc = finalResult.msg;
                                error.faceCode = finalResult.faceCode;
                                error.faceMsg = finalResult.faceMsg;
                                error.similarity = finalResult.similarity;
                                error.liveRate = finalResult.liveRate;
                                error.retry = finalResult.retry;
                                error.riskInfo = finalResult.riskInfo;
                                error.sign = finalResult.sign;
                                error.isRecorded = finalResult.isRecorded;
                                error.willCode = finalResult.willCode;
                                error.willMsg = finalResult.willMsg;
                                if ("1".equals(isRecorded)) {
                                    error.domain = "WBFaceErrorDomainCompareServer";
                                } else {
                                    error.domain = "WBFaceErrorDomainSeverFailed";
                                }
                                callback.onError(error);
                            }
                        } else {
                            // A missing code still uses isRecorded to choose the domain, but the
                            // error code is always 51200.
                            String errorMsg = "GetFaceWillResult failed!code is null!" + finalResult.msg;
                            Logger.warn("WbFaceWillImpl", errorMsg);
                            String domain = "WBFaceErrorDomainSeverFailed";
                            EventReporter.getInstance().report(context, "facepage_upload_server_error",
                                    "51200+" + errorMsg, null);
                            if ("1".equals(isRecorded)) {
                                domain = "WBFaceErrorDomainCompareServer";
                            }
                            WbFaceInnerError error = WbFaceInnerError.create(domain, "51200",
                                    "报文解析异常", errorMsg);
                            callback.onError(error);
                        }
                    }
                });
    }

    /**
     * A new list is built on every call, so each call reads the tip objects current at that time.
     */
    @Override
    public PermissionList getPermissionList() {
        // Camera and microphone are both listed. The texts come from willUiTips and from uiTips,
        // which onEnterSybeRoPage replaces.
        PermissionList list = new PermissionList();
        list.add("android.permission.CAMERA", new PermissionList.PermissionItem(uiTips.kyc_camera_open_ios, uiTips.kyc_camera_setup_ios,
                uiTips.kyc_camera_setup_android, "用户没有授权相机权限"));
        list.add("android.permission.RECORD_AUDIO", new PermissionList.PermissionItem(willUiTips.kyc_will_audio_open,
                willUiTips.kyc_will_audio_tip, willUiTips.kyc_will_audio_setup,
                "用户没有授权录音权限"));
        return list;
    }

    /**
     * Resets both one-shot retry flags and swaps in the caller's tips before forwarding, so
     * requests from the new page each get their single retry again.
     */
    @Override
    public void onEnterSybeRoPage(WbUiTips uiTips) {
        resultRetried = false;
        uploadRetried = false;
        this.uiTips = uiTips;
        delegate.onEnterSybeRoPage(uiTips);
    }

    /**
     * Forwarded only. Nothing here is cleared on quit, so willFragment and the retry flags keep
     * their values.
     */
    @Override
    public void onQuitSybeRoPage() {
        delegate.onQuitSybeRoPage();
    }

    /**
     * Face status changes are ignored by this provider.
     */
    @Override
    public void onFaceStatusChanged(int faceStatus) {

    }

    @Override
    public int getProtocolImgSrc() {
        return R.mipmap.wbcf_will_protocol;
    }

    /**
     * Stores the context used by every later report, then forwards the call. Reports made before
     * this call pass a null context.
     */
    @Override
    public void onStartFaceVerify(Context context) {
        this.context = context;
        delegate.onStartFaceVerify(context);
    }

    /**
     * Forwards to uploadWillVideo, which handles the retry and the reply.
     */
    @Override
    public void uploadFaceWillVideo(int willType, String sign, String fileMd5, FaceCallback callback) {
        uploadWillVideo(willType, sign, fileMd5, callback);
    }

    /**
     * Sends the will type, sign and file MD5, and calls onSuccess(null) on code "0". The first
     * transport failure is retried once with a fresh key; a second gives 51100. Null or empty
     * replies and a missing code give 51200, and decrypt failures give 11002.
     */
    public final void uploadWillVideo(int willType, String sign, String fileMd5, final FaceCallback callback) {
        Logger.info("WbFaceWillImpl", "uploadWillVideo");
        String key = FaceDetector.generateKey();
        final boolean isEncrypt = EncryptionFlag.isEnabled();
        final String signKey = FaceDetector.encodeKey(isEncrypt, key, "UploadFaceWillVideoResult:");
        UploadFaceWillVideo.requestExec(ApiClient.get(), key, signKey, isEncrypt, willType, sign, fileMd5,
                new AbstractCallback() {
                    @Override
                    public void onFailed(NetworkRequest httpRequest, NetworkRequest.ErrorType errorType, int errorCode, String message, IOException e) {
                        String errMsg = "uploadWillVideo failed:" + errorType + "," + errorCode + "," + message;
                        Logger.warn("WbFaceWillImpl", errMsg);
                        // 静默重试一次
                        if (!uploadRetried) {
                            // Unlike getWillResult, the first failure is reported with report, not
                            // reportSilently, before the single retry.
                            EventReporter.getInstance().report(context, "willservice_video_upload_network_error",
                                    errMsg, null);
                            Logger.info("WbFaceWillImpl", "RetryUploadWillVideo");
                            uploadRetried = true;
                            uploadWillVideo(willType, sign, fileMd5, callback);
                        }else {
                            EventReporter.getInstance().report(context, "willservice_video_upload_retry",
                                    errMsg, null);
                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainCompareNetwork", "51100",
                                    "网络异常", errMsg);
                            callback.onError(error);
                        }
                    }

                    @Override
                    public void onSuccess(NetworkRequest httpRequest, Object result) {
                        UploadFaceWillVideo.UploadWillVideoResponse response =
                                (UploadFaceWillVideo.UploadWillVideoResponse) result;
                        Logger.info("WbFaceWillImpl", "uploadWillVideo success");
                        if (response == null) {
                            Logger.error("WbFaceWillImpl", "uploadWillVideo response null!");
                            EventReporter.getInstance().report(context, "willservice_video_upload_server_error",
                                    "uploadWillVideo response null!", null);
                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200",
                                    "报文解析异常", "uploadWillVideo response null!");
                            callback.onError(error);
                            return;
                        }
                        // enMsg is read in both modes, whereas the other replies in this class
                        // switch to encryptBody when encryption is on.
                        String enMsg = response.enMsg;
                        if (TextUtils.isEmpty(enMsg)) {
                            String errorMsg = "uploadWillVideo enMsg is null!" + response.code + "," + response.msg;
                            Logger.error("WbFaceWillImpl", errorMsg);
                            EventReporter.getInstance().report(context, "willservice_video_upload_server_error",
                                    errorMsg, null);
                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200",
                                    "报文解析异常", errorMsg);
                            callback.onError(error);
                            return;
                        }
                        FaceWillVideoUploadResult finalResult;
                        Logger.info("WbFaceWillImpl", "start decry response");
                        try {
                            finalResult = FaceDetector.decrypt(isEncrypt, enMsg, FaceWillVideoUploadResult.class, key);
                        } catch (Exception e) {
                            e.printStackTrace();
                            String errorMsg = "decry WillVideoUpload result failed!" + e.toString();
                            Logger.error("WbFaceWillImpl", errorMsg);
                            Properties prop = new Properties();
                            prop.setProperty("enKey", signKey);
                            EventReporter.getInstance().report(context, "faceservice_data_serialize_decry_fail",
                                    errorMsg, prop);
                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "11002",
                                    "报文解析异常", errorMsg);
                            callback.onError(error);
                            return;
                        }
                        Logger.info("WbFaceWillImpl", finalResult.toString());
                        // The same split on code as the other replies: an empty code gives 51200,
                        // "0" is success, and anything else is passed through.
                        if (!TextUtils.isEmpty(finalResult.code)) {
                            if (finalResult.code.equals("0")) {
                                EventReporter.getInstance().report(context, "willservice_video_upload_success",
                                        null, null);
                                // Success carries no payload, so null is passed to onSuccess.
                                callback.onSuccess(null);
                            } else {
                                String errorMsg = "upload will video failed:" + finalResult.code + "; Msg: " + finalResult.msg;
                                Logger.error("WbFaceWillImpl", errorMsg);
                                EventReporter.getInstance().report(context, "willservice_video_upload_server_error",
                                        errorMsg, null);
                                // The server's code is kept, and its msg takes the place that a
                                // fixed tip text holds in the other create calls of this class.
                                WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", finalResult.code,
                                        finalResult.msg, errorMsg);
                                callback.onError(error);
                            }
                        } else {
                            String errorMsg = "upload will video code is null! Msg: " + finalResult.msg;
                            Logger.error("WbFaceWillImpl", errorMsg);
                            EventReporter.getInstance().report(context, "willservice_video_upload_server_error",
                                    errorMsg, null);
                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200",
                                    "报文解析异常", errorMsg);
                            callback.onError(error);
                        }
                    }
                });
    }

    /**
     * Entry point from the WillProvider interface. videoType is passed on as willType, and all
     * handling, including the single retry, happens in getWillResult.
     */
    @Override
    public void getFaceResult(int videoType, byte[] video, byte[] question, String questionAsr,
                             String liveBestPic, String liveTicket, FlashReq mFlashes,
                             String photo_base64, String delta, String eKey1, String eKey2, String eKey3,
                             FaceCallback<FaceWillResult> callback) {
        getWillResult(videoType, video, question, questionAsr, liveBestPic, liveTicket, mFlashes,
                photo_base64, delta, eKey1, eKey2, eKey3, callback);
    }

}
