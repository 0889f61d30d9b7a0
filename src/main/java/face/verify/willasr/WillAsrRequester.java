/*
 * Sends an ASR request for a will-expression answer and turns the server's reply into callbacks on
 * the WillFragment. Each call builds a fresh key, encrypts it and starts the request. The reply is
 * checked, decrypted and judged by its result string: "1" posts an AnswerAsrTask, and every other
 * outcome reports an event and cancels the video through the callback. Network failures call
 * requestAsr again until retryCount reaches maxRetry, then report a network error to the
 * fragment's will callback. The cancelled flag stops any handling of replies that arrive after it
 * is set.
 */
package face.verify.willasr;

import android.content.Context;
import android.text.TextUtils;

import app.evretro.SybeRoFragment.WillListener;
import app.net.AbstractCallback;
import app.net.NetworkRequest;
import app.thread.ThreadUtils;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetWillAsr;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillAsrResult;

import common.EventReporter;
import common.FaceDetector;
import common.NetworkStatus;

import app.util.Logger;

import navigation.ActivityNavigator;

import kyc.WillCallback;

import torvania.AnswerAsrTask;
import torvania.WillFragment;
import torvania.WillFragment.CancelVideoCallback;

import java.io.IOException;
import java.util.Objects;
import java.util.Properties;

/**
 *<p>Title: WillAsrRequester.java </p>
 *<p>Description: 请求asr </p>
 */
public class WillAsrRequester {

    public static final int FLAG;

    static {
        FLAG = 0;
    }

    /**
     * Counts retries across calls on this requester and is sent with each request; this class
     * never resets it, so a later requestAsr sequence starts from the previous count.
     */
    public int retryCount;
    /**
     * asr最大重试次数
     */
    public int maxRetry;
    /**
     * Holds only the latest request; each retry replaces it.
     */
    public NetworkRequest request;
    /**
     * Both callbacks check this first; once it is true, any later success or failure returns
     * without reporting or calling the callback.
     */
    public boolean cancelled;   // 是否已取消

    /**
     * A maxRetry of 0 disables retries, so the first network failure goes straight to the failure
     * path.
     */
    public WillAsrRequester(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    /**
     * 请求asr，网络异常时在最大重试次数内重试
     */
    public final void requestAsr(final Context context, final int willType,
                                 final String question, String video, final AddTerminalFaceCallback callback) {

        // Every call makes a new key, retries included, so each attempt decrypts its reply with
        // its own key.
        final String key = FaceDetector.createKey();
        final boolean encrypted = NetworkStatus.isEncryptEnabled();
        // The server receives enKey, while key stays local for decrypting the reply; the callback
        // captures both.
        final String enKey = FaceDetector.encryptKey(encrypted, key, "FaceWillAsr");
        request = GetWillAsr.requestExec(ActivityNavigator.getClient(), key, enKey, encrypted,
                willType, question, video, retryCount,
                new AbstractCallback() {
                    @Override
                    public void onSuccess(NetworkRequest request, final Object result) {
                        GetWillAsr.GetFaceWillAsrResponse actionResponse = (GetWillAsr.GetFaceWillAsrResponse) result;
                        if (cancelled) {
                            return;
                        }
                        String asrFailMsg;
                        String enMsg = null;
                        int flag = FLAG;
                        Logger.debug("b", "will asr onSuccess!");
                        // The do/while(false) lets a non-empty enMsg break out to decryption,
                        // while both failure cases share the report-and-cancel code below.
                        do {
                            if (actionResponse == null) {
                                asrFailMsg = "will asr response is null!";
                                Logger.error("b", asrFailMsg);
                            } else {
                                enMsg = actionResponse.enMsg;
                                if (!TextUtils.isEmpty(enMsg)) {
                                    break;
                                }
                                asrFailMsg = "will asr enMsg is null!" + actionResponse.code + "," + actionResponse.msg;
                                Logger.warn("b", asrFailMsg);
                            }
                            // Both failure cases end here with code 51200, passing false to
                            // onVideoCancelled.
                            EventReporter.getInstance().report(context,
                                    "willservice_asr_server_error", asrFailMsg, null);
                            ((CancelVideoCallback) callback).onVideoCancelled(false,
                                    WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                    "51200", "报文解析异常", asrFailMsg));
                            return;
                        } while (false);

                        Logger.debug("b", "start decry response");
                        FaceWillAsrResult asrResult;
                        try {
                            // Decryption uses the local key; an exception from decrypting or from
                            // parsing into FaceWillAsrResult lands in the catch, which cancels
                            // with code 11002.
                            asrResult = FaceDetector.decrypt(encrypted, enMsg, FaceWillAsrResult.class, key);
                        } catch (Exception e) {
                            e.printStackTrace();
                            asrFailMsg = "decry WillAsr result failed!" + e.toString();
                            flag = FLAG;
                            Logger.warn("b", asrFailMsg);
                            // Only enKey, not the plain key, is attached to the decrypt-failure
                            // report.
                            Properties p = new Properties();
                            p.setProperty("enKey", enKey);
                            EventReporter.getInstance().report(context, "faceservice_data_serialize_decry_fail", asrFailMsg, p);
                            ((CancelVideoCallback) callback).onVideoCancelled(false,
                                    WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                    "11002", "报文解析异常", asrFailMsg));
                            return;
                        }

                        Logger.debug("b", asrResult.toString());
                        String asrResultStr = asrResult.result;
                        // The result string picks one of three outcomes: empty is a server error
                        // carrying the server's own code and message, "1" is success, and anything
                        // else is an ASR failure.
                        if (TextUtils.isEmpty(asrResultStr)) {   // result can't be empty
                            asrFailMsg = "WILL ASR failed:" + "asrResult is null!" + asrResult.code + ";"
                                    + asrResult.msg + ";" + asrResult.asrRetryNum + ";" + asrResult.requestId;
                            Logger.warn("b", asrFailMsg + ";" + asrResult.answer);
                            EventReporter.getInstance().report(context, "willservice_asr_server_error", asrFailMsg, null);
                            ((CancelVideoCallback) callback).onVideoCancelled(false,
                                    WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                    asrResult.code, asrResult.msg, asrFailMsg));
                        } else if ("1".equals(asrResultStr)) {   // success
                            // On success, the answer "1" and the callback's payload go to an
                            // AnswerAsrTask posted through ThreadUtils.
                            EventReporter.getInstance().report(context, "willservice_asr_success", null, null);
                            CancelVideoCallback videoCallback = (CancelVideoCallback) callback;
                            Objects.requireNonNull(videoCallback);
                            Logger.debug("FaceWillFragment", "onAsrSuccess");
                            WillFragment fragment = videoCallback.fragment;
                            String payload = videoCallback.payload;
                            Objects.requireNonNull(fragment);
                            ThreadUtils.post(new AnswerAsrTask(fragment, "1", payload, null));
                        } else {
                            // Unlike the empty-result case, this one passes true to
                            // onVideoCancelled; both put the server's code and message in the
                            // error.
                            asrFailMsg = "WILL ASR failed:" + asrResult.code + ";" + asrResult.msg + ";"
                                    + asrResult.asrRetryNum + ";" + asrResultStr + ";" + asrResult.requestId;
                            Logger.warn("b", asrFailMsg + ";" + asrResult.answer);
                            EventReporter.getInstance().report(context, "willservice_asr_server_error", asrFailMsg, null);
                            ((CancelVideoCallback) callback).onVideoCancelled(true,
                                    WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                    asrResult.code, asrResult.msg, asrFailMsg));
                        }
                    }

                    @Override
                    public void onFailed(NetworkRequest request,
                                         NetworkRequest.ErrorType errorType, int errCode, String errMessage,
                                         IOException exception) {
                        if (cancelled) {
                            return;
                        }
                        String asrFailMsg = "will asr failed:" + errorType + ","
                                + errCode + "," + errMessage;
                        int flag = FLAG;
                        Logger.debug("b", asrFailMsg);

                        // A retryCount of 0 means this was the first attempt, so it is reported as
                        // a plain network error; later attempts are reported with their retry
                        // number.
                        if (retryCount == 0) {
                            EventReporter.getInstance().report(context, "willservice_asr_network_error", asrFailMsg, null);
                        } else {
                            EventReporter.getInstance().report(context, "willservice_asr_retry_error",
                                    "retry=" + retryCount + ";" + asrFailMsg, null);
                        }

                        // Only NETWORK errors are retried. Other error types, or a NETWORK error
                        // once retryCount equals maxRetry, fall through to the failure path. For
                        // example, maxRetry 2 gives at most three requests, sent with counts 0, 1
                        // and 2.
                        if (errorType == NetworkRequest.ErrorType.NETWORK) {
                            if (retryCount < maxRetry) {  // 重试
                                ++retryCount;
                                ((CancelVideoCallback) callback).fragment.asrRetryHandler.onRetry();
                                // The call reuses the original arguments, so it creates a new key
                                // and replaces request.
                                requestAsr(context, willType, question, video, callback);
                                return;
                            }
                        }

                        // The final failure goes to the fragment's will callback rather than to
                        // onVideoCancelled; if that callback is null, nothing is signalled beyond
                        // the event report.
                        WillCallback willCallback = ((CancelVideoCallback) callback).fragment.willCallback;
                        if (willCallback != null) {
                            // Code 51100 carries the error type, error code and message in its
                            // detail text.
                            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainCompareNetwork",
                                    "51100", "网络异常", errorType + "," + errCode + "," + errMessage);
                            ((WillListener) willCallback).onWillFailed(error);
                        }
                    }
                });
    }
}
