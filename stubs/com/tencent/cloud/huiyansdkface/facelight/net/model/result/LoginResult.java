/*
 * Stand-in for LoginResult (com.tencent.cloud.huiyansdkface.facelight.net.model.result, Tencent cloud face-verify SDK), a plain stand-in for a class the SDK
 * holds and the tree names, written from the app's callers: the decrypted answer of the SDK login.
 */
package com.tencent.cloud.huiyansdkface.facelight.net.model.result;

public class LoginResult {
    public String code;
    public String msg;
    public String gradeCompareType;
    public String optimalGradeType;
    public String csrfToken;

    @Override
    public String toString() {
        return "LoginResult{code='" + code + "', msg='" + msg + "', gradeCompareType='" + gradeCompareType
                + "', optimalGradeType='" + optimalGradeType + "'}";
    }
}

