/*
 * Stand-in for WbUiTips (com.tencent.cloud.huiyansdkface.facelight.provider, Tencent cloud
 * face-verify SDK), a plain stand-in for a class the SDK holds and the tree names, written from the
 * app's callers: the texts the face screens show, with default (Chinese) texts; the grade
 * configuration can replace them per language.
 */
package com.tencent.cloud.huiyansdkface.facelight.provider;

public class WbUiTips {
    public String kyc_get_error = "获取信息失败，请重试";
    public String kyc_internet_check = "网络异常，请检查网络后重试";
    public String kyc_camera_open_ios = "请允许使用相机";
    public String kyc_camera_setup_ios = "请在设置中开启相机权限";
    public String kyc_camera_setup_android = "请在设置-应用中开启相机权限";
}
