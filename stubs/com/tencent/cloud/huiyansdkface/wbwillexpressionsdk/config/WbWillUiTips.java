/*
 * Stand-in for WbWillUiTips (com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config, Tencent
 * cloud face-verify SDK), a plain stand-in for a class the SDK holds and the tree names, written
 * from the app's callers: the texts of the willingness (spoken answer) screens, with default
 * (Chinese) texts.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config;

public class WbWillUiTips {
    public String kyc_will_play_text_in_frame = "请将脸置于框内，听完问题后回答";
    public String kyc_will_listen_and_confirm = "请听清问题后回答";
    public String kyc_will_playing = "正在播报";
    public String kyc_will_asr_wait_tip = "正在识别，请稍候";
    public String kyc_will_audio_open = "请允许使用麦克风";
    public String kyc_will_audio_tip = "回答问题需要使用麦克风";
    public String kyc_will_audio_setup = "请在设置-应用中开启麦克风权限";
}
