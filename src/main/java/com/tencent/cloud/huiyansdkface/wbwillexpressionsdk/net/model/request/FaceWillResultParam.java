/*
 * Holds the fields of the will face-comparison request before they are serialized to JSON and
 * encrypted. Device info, mode type, face id and the turing fields are copied from Param when the
 * object is built, so it must be created after Param is filled. transSwitch is fixed at "1", and
 * rotate stays "0" unless the caller overwrites it.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;

import text.FieldAppender;
import text.FieldAppenderEnd;

public class FaceWillResultParam {
    public String deviceInfo = Param.getDeviceInfo();
    public String modeType = Param.getGradeCompareType();
    public String faceId = Param.getFaceId();
    public String transSwitch = "1";
    public String rotate = "0";
    public String activeType;
    public String luxJudge;
    public FlashReq flashReqDTO;
    public String turingPackage = Param.getTuringPackage();
    public String turingVideoData = Param.getTuringVideoData();
    public String videoMd5;
    public String willType;
    public String noNeedAsr;
    // 语句识别次数
    public String asrRetryNum;
    public String answerAudio;
    // 截图
    public String scrnShotImage;

    /**
     * Builds log text for the listed fields only; flashReqDTO, turingPackage, turingVideoData and
     * answerAudio are left out, so they never appear in logs.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FaceWillResultParam{deviceInfo='");
        FieldAppender.append(builder, deviceInfo, '\'', ", modeType='");
        FieldAppender.append(builder, modeType, '\'', ", faceId='");
        FieldAppender.append(builder, faceId, '\'', ", activeType='");
        FieldAppender.append(builder, activeType, '\'', ", luxJudge='");
        FieldAppender.append(builder, luxJudge, '\'', ", transSwitch='");
        FieldAppender.append(builder, transSwitch, '\'', ", rotate='");
        FieldAppender.append(builder, rotate, '\'', ", videoMd5='");
        FieldAppender.append(builder, videoMd5, '\'', ", willType='");
        FieldAppender.append(builder, willType, '\'', ", noNeedAsr='");
        FieldAppender.append(builder, noNeedAsr, '\'', ", asrRetryNum='");
        FieldAppender.append(builder, asrRetryNum, '\'', ", scrnShotImage='");
        return FieldAppenderEnd.appendAndBuild(builder, scrnShotImage, '\'', '}');
    }
}
