/*
 * Stand-in for WbFaceVerifyResult (com.tencent.cloud.huiyansdkface.facelight.api.result, Tencent
 * cloud face-verify SDK), a plain stand-in written from the app's callers: the outcome of a
 * verification; on failure getError() tells why.
 */
package com.tencent.cloud.huiyansdkface.facelight.api.result;

import java.io.Serializable;

public class WbFaceVerifyResult implements Serializable {

    private boolean success;
    private WbFaceError error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public WbFaceError getError() {
        return error;
    }

    public void setError(WbFaceError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "WbFaceVerifyResult{success=" + success + ", error=" + error + '}';
    }
}
