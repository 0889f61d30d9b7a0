/*
 * Stand-in for LoginRequest (com.tencent.cloud.huiyansdkface.facelight.net, Tencent cloud
 * face-verify SDK), a plain stand-in for a class the SDK holds and the tree names, written from the
 * app's callers: the SDK's login request. There is no face-verification service here, so the
 * request fails as a network failure would: onStart, onFailed (NETWORK), onFinish.
 */
package com.tencent.cloud.huiyansdkface.facelight.net;

import java.io.IOException;

import app.net.NetworkRequest;

public class LoginRequest {

    public static final String MESSAGE_UNAVAILABLE = "face verification service not available";

    private LoginRequest() {
    }

    /**
     * Sends the login to {@code url} with the SDK's HTTP client {@code client}; the reply would be
     * a LoginResponse. Here it always fails.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void requestExec(Object client, String url, long timestamp, String transKey, String signKey,
                                   boolean isEncrypt, NetworkRequest.RequestCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onStart(null);
        callback.onFailed(null, NetworkRequest.ErrorType.NETWORK, -1, MESSAGE_UNAVAILABLE, new IOException(MESSAGE_UNAVAILABLE));
        callback.onFinish();
    }

    /** The encrypted login answer. */
    public static class LoginResponse {
        public String code;
        public String msg;
        public String debugMsg;
        public String enMsg;
        public String encryptBody;
    }
}
