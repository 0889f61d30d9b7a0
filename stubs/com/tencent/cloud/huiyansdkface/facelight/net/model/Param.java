/*
 * Stand-in for Param (com.tencent.cloud.huiyansdkface.facelight.net.model, Tencent cloud
 * face-verify SDK), a plain stand-in for a class the SDK holds and the tree names, written from the
 * app's callers: the parameters of the current verification session that the SDK's requests carry
 * (ids, tokens, device and version), plus the notes it appends for reporting.
 */
package com.tencent.cloud.huiyansdkface.facelight.net.model;

import android.os.Build;

public class Param {

    private static String appId = "";
    private static String orderNo = "";
    private static String userId = "";
    private static String faceId = "";
    private static String csrfToken = "";
    private static String gradeCompareType = "";
    private static String rolateInfo = "0";
    private static String turingPackage = "";
    private static String turingVideoData = "";
    private static final StringBuilder turingInfo = new StringBuilder();
    private static final StringBuilder bestImgInfo = new StringBuilder();

    private Param() {
    }

    public static String getAppId() {
        return appId;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getFaceId() {
        return faceId;
    }

    public static String getCsrfToken() {
        return csrfToken;
    }

    public static void setCsrfToken(String token) {
        csrfToken = token;
    }

    public static String getGradeCompareType() {
        return gradeCompareType;
    }

    public static void setGradeCompareType(String type) {
        gradeCompareType = type;
    }

    /** The camera rotation in degrees, as text ("0", "90", ...). */
    public static String getRolateInfo() {
        return rolateInfo;
    }

    public static String getTuringPackage() {
        return turingPackage;
    }

    public static String getTuringVideoData() {
        return turingVideoData;
    }

    /** The SDK version sent with requests ("gm" marks the national-cipher variant). */
    public static String getVersion(boolean guomi) {
        return guomi ? "standin-gm" : "standin";
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceInfo() {
        return "di=" + Build.MODEL + ";dv=" + Build.VERSION.RELEASE + ";dm=" + Build.MANUFACTURER;
    }

    /** Notes why the Turing SDK was switched off ("osversion", "device", "appid"). */
    public static synchronized void appendTuringInfo(String info) {
        if (turingInfo.length() > 0) {
            turingInfo.append(',');
        }
        turingInfo.append(info);
    }

    /** Notes that the Turing SDK was started. */
    public static synchronized void appendTuringSdkInfo() {
        appendTuringInfo("sdk");
    }

    /** Notes which best image was taken ("1" detected, "0" backup). */
    public static synchronized void appendBestImgInfo(String info) {
        bestImgInfo.append(info);
    }
}
