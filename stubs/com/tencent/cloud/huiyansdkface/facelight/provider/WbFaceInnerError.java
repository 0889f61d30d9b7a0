/*
 * Stand-in for WbFaceInnerError (com.tencent.cloud.huiyansdkface.facelight.provider, Tencent cloud face-verify SDK), a plain stand-in for a class the SDK
 * holds and the tree names, written from the app's callers: an error inside the SDK (domain, code, description, reason, and what the compare answered).
 */
package com.tencent.cloud.huiyansdkface.facelight.provider;

public class WbFaceInnerError {
    public String domain;
    public String code;
    public String desc;
    public String reason;
    public String faceCode;
    public String faceMsg;
    public String similarity;
    public String liveRate;
    public String retry;
    public String riskInfo;
    public String sign;
    public String isRecorded;
    public String willCode;
    public String willMsg;

    public static WbFaceInnerError create(String domain, String code, String desc, String reason) {
        WbFaceInnerError error = new WbFaceInnerError();
        error.domain = domain;
        error.code = code;
        error.desc = desc;
        error.reason = reason;
        return error;
    }

    @Override
    public String toString() {
        return "WbFaceInnerError{domain='" + domain + "', code='" + code + "', desc='" + desc + "', reason='" + reason + "'}";
    }
}

