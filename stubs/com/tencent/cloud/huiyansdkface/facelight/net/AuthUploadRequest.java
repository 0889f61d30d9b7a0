/*
 * Stand-in for AuthUploadRequest (com.tencent.cloud.huiyansdkface.facelight.net, Tencent cloud
 * face-verify SDK), a plain stand-in for a class the SDK holds and the tree names, written from the
 * app's callers: the answer type of the SDK's authorisation upload.
 */
package com.tencent.cloud.huiyansdkface.facelight.net;

public class AuthUploadRequest {

    private AuthUploadRequest() {
    }

    /** The answer of the authorisation upload. */
    public static class AuthUploadResponse {
        public String code;
        public String msg;
    }
}
