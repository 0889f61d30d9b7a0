/*
 * Republishes drawable resource IDs from the facelivesdk R$drawable under this package's name, so
 * code here can use them. Each field is assigned once, when the class initializes, and copies the
 * source value at that moment. The fields are not final, so they are not compile-time constants.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

public final class R$drawable {

    /**
     * The private constructor keeps the class from being instantiated; it only holds static IDs.
     */
    private R$drawable() {
    }

    public static int wbcf_will_audio_bg = com.tencent.cloud.huiyansdkface.facelivesdk.R$drawable.wbcf_will_audio_bg;
    public static int wbcf_will_text_bg = com.tencent.cloud.huiyansdkface.facelivesdk.R$drawable.wbcf_will_text_bg;
    public static int wbcf_will_count_down_bg = com.tencent.cloud.huiyansdkface.facelivesdk.R$drawable.wbcf_will_count_down_bg;
    public static int wbcf_will_play_ani = com.tencent.cloud.huiyansdkface.facelivesdk.R$drawable.wbcf_will_play_ani;
    public static int wbcf_will_progress_bar = com.tencent.cloud.huiyansdkface.facelivesdk.R$drawable.wbcf_will_progress_bar;
    public static int wbcf_will_progress_bar_reached = com.tencent.cloud.huiyansdkface.facelivesdk.R$drawable.wbcf_will_progress_bar_reached;
    public static int wbcf_will_progress_bar_unreach = com.tencent.cloud.huiyansdkface.facelivesdk.R$drawable.wbcf_will_progress_bar_unreach;
    public static int wbcf_will_asr_progress_bar = com.tencent.cloud.huiyansdkface.facelivesdk.R$drawable.wbcf_will_asr_progress_bar;
}
