/*
 * Republishes view ID resources from the facelivesdk R$id under this package. There is one field
 * per ID with the same name, so code here resolves to the same integers as the source class.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

public final class R$id {

    /**
     * Not instantiable; the IDs are reached through the static fields.
     */
    private R$id() {
    }

    /**
     * Values are copied during class initialization. Because the fields are non-final ints, they
     * are not constant expressions and cannot be used as switch case labels.
     */
    public static int wbcf_will_audio_rl = com.tencent.cloud.huiyansdkface.facelivesdk.R$id.wbcf_will_audio_rl;
    public static int wbcf_will_playing_ani = com.tencent.cloud.huiyansdkface.facelivesdk.R$id.wbcf_will_playing_ani;
    public static int wbcf_will_playing_text = com.tencent.cloud.huiyansdkface.facelivesdk.R$id.wbcf_will_playing_text;
    public static int wbcf_will_count_down_rl = com.tencent.cloud.huiyansdkface.facelivesdk.R$id.wbcf_will_count_down_rl;
    public static int wbcf_will_count_down_tv = com.tencent.cloud.huiyansdkface.facelivesdk.R$id.wbcf_will_count_down_tv;
    public static int wbcf_will_express_text_rl = com.tencent.cloud.huiyansdkface.facelivesdk.R$id.wbcf_will_express_text_rl;
    public static int wbcf_will_express_tv = com.tencent.cloud.huiyansdkface.facelivesdk.R$id.wbcf_will_express_tv;
    public static int wbcf_will_answer_progress_bar = com.tencent.cloud.huiyansdkface.facelivesdk.R$id.wbcf_will_answer_progress_bar;
    public static int wbcf_will_text_ani_container = com.tencent.cloud.huiyansdkface.facelivesdk.R$id.wbcf_will_text_ani_container;
    public static int wbcf_will_asr_progress_bar = com.tencent.cloud.huiyansdkface.facelivesdk.R$id.wbcf_will_asr_progress_bar;
    public static int single = com.tencent.cloud.huiyansdkface.facelivesdk.R$id.single;
    public static int centerLine = com.tencent.cloud.huiyansdkface.facelivesdk.R$id.centerLine;
    public static int wbcf_will_detect_wv = com.tencent.cloud.huiyansdkface.facelivesdk.R$id.wbcf_will_detect_wv;
}
