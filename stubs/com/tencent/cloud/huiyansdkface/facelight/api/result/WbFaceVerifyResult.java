/*
 * Stand-in for WbFaceVerifyResult (com.tencent.cloud.huiyansdkface.facelight.api.result, Tencent
 * cloud face-verify SDK), a plain stand-in written from the app's callers: the outcome of a
 * verification; on failure getError() tells why.
 */
package com.tencent.cloud.huiyansdkface.facelight.api.result;

import java.io.Serializable;

public class WbFaceVerifyResult implements Serializable {

    private boolean success;
    private String sign;
    private String liveRate;
    private String similarity;
    private String userImageString;
    private WbFaceError error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public void setLiveRate(String liveRate) {
        this.liveRate = liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getUserImageString() {
        return userImageString;
    }

    public void setUserImageString(String userImageString) {
        this.userImageString = userImageString;
    }

    public WbFaceError getError() {
        return error;
    }

    public void setError(WbFaceError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "WbFaceVerifyResult{success=" + success + ", sign='" + sign + "', liveRate='" + liveRate
                + "', similarity='" + similarity + "', error=" + error + '}';
    }
}
