/*
 * Uploads the captured videos and will-check data for the final face comparison. The method builds
 * the endpoint from isGuomi, creates a form request, attaches each non-empty video as a file part
 * and fills FaceWillResultParam with the check data. It encrypts that JSON with the public key and
 * places the cipher text and key in EnRequestParam, which becomes the multipart body. Before
 * enqueueing, it reports an approximate payload size to EventReporter. Order number, app id,
 * version and the device values in Param must be set before the call.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request.FaceWillResultParam;

import http.FormRequest;
import app.net.NetworkRequest;
import http.RequestFactory;

import json.Serializer;

import text.FieldAppender;
import text.FieldAppenderEnd;

import app.util.Logger;

import request.RequestType;

import navigation.ActivityNavigator;

import tracking.ErrorTracker;

import util.DataEncryptor;
import common.EventReporter;

import java.io.Serializable;

/**
 * 比对结果接口
 */
public class GetWillFaceCompareResult {

    /**
     * Log tag used for every Logger call in this class.
     */
    private static final String TAG = "GetWillFaceCompareResult";

    /**
     * csrfToken, version and orderNo are taken from Param at construction; per request, only the
     * key/body pair matching isGuomi is filled.
     */
    public static class EnRequestParam {
        public String csrfToken = Param.getCsrfToken();
        public String version = Param.getVersion(false);
        public String orderNo = Param.getOrderNo();
        public String encryptedAESKey;
        public String requestBody;
        public String encryptKey;
        public String encryptBody;

        /**
         * Lists csrfToken, version, orderNo, encryptedAESKey and requestBody only; its length is
         * added to the reported size, so changing this text changes that metric.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("EnRequestParam{csrfToken='");
            FieldAppender.append(builder, csrfToken, '\'', ", version='");
            FieldAppender.append(builder, version, '\'', ", orderNo='");
            FieldAppender.append(builder, orderNo, '\'', ", encryptedAESKey='");
            FieldAppender.append(builder, encryptedAESKey, '\'', ", requestBody='");
            return FieldAppenderEnd.appendAndBuild(builder, requestBody, '\'', '}');
        }
    }

    public static class GetWillFaceResultResponse implements Serializable {
        public String code;
        public String msg;
        // 加密错误信息
        public String enMsg;
        /**
         * debugMsg appears only in this response type among the will requests.
         */
        public String debugMsg;
        public String encryptBody;
    }

    /**
     * 吞字检测结果
     *
     * @param worker            网络请求工具类
     * @param publicKey         公钥
     * @param encryptKey        秘钥
     * @param isGuomi           是否国密
     * @param tryNum            请求次数
     * @param video             视频数据
     * @param wbVideo           视频数据
     * @param resultCallBack    回调
     */
    public static void requestExec(RequestFactory worker, String publicKey,
                                   String encryptKey,
                                   boolean isGuomi, int tryNum, byte[] video,
                                   byte[] wbVideo,
                                   String videoMd5,
                                   String livenessType,
                                   String openWbLuxJudge,
                                   FlashReq flashReqDTO,
                                   String willType,
                                   String needAsr,
                                   String asrRetryNum,
                                   String answerVideo,
                                   String scrnShotImage,
                                   NetworkRequest.Callback<GetWillFaceResultResponse> resultCallBack) {
        ActivityNavigator.ensureInit();
        String encry = null;
        // Sums the byte length of each attached video plus the length of the parameter text, and
        // is reported as willservice_compare_size.
        int dataSize = 0;
        String path = "/api";
        if (isGuomi) {
            path += "/v3/sdk/willFacecompareGen";
        } else {
            path += "/grade/willFacecompareEn";
        }
        // For example, with isGuomi false the path is
        // "/api/grade/willFacecompareEn?Tag_orderNo=…&app_id=…&version=…", with the order number
        // first under Tag_orderNo.
        path = path +
                "?Tag_orderNo=" + Param.getOrderNo()
                + "&app_id=" + Param.getAppId()
                + "&version=" + Param.getVersion(isGuomi);
        FormRequest request = worker.createRequest(path);
        // tryNum is stored as the request timeout.
        request.timeout = tryNum;
        request.requestType = RequestType.DEFAULT;

        FaceWillResultParam resultParam = new FaceWillResultParam();
        resultParam.activeType = livenessType;
        resultParam.luxJudge = openWbLuxJudge;
        resultParam.flashReqDTO = flashReqDTO;
        resultParam.videoMd5 = videoMd5;
        resultParam.willType = willType;
        resultParam.noNeedAsr = needAsr;
        resultParam.asrRetryNum = asrRetryNum;
        resultParam.answerAudio = answerVideo;
        resultParam.scrnShotImage = scrnShotImage;
        // A null or zero-length array adds no file part and no size; it is only logged.
        if (video != null && video.length != 0) {
            Logger.log(TAG, "has ytVideo");
            dataSize += video.length;
            request.addFileData("videoFile", "videoFile", video, null);
        } else {
            Logger.log(TAG, "null ytVideo");
        }

        if (wbVideo != null && wbVideo.length != 0) {
            // rotate is taken from Param only when wbVideo is attached; otherwise it keeps the "0"
            // default from FaceWillResultParam.
            resultParam.rotate = Param.getRolateInfo();
            dataSize += wbVideo.length;
            request.addFileData("wbVideo", "wbVideo", wbVideo, null);
            Logger.log(TAG, "has wbVideo:" + resultParam.rotate);
        } else {
            Logger.log(TAG, "null wbVideo");
        }
        // Logged after rotate is set, so the log shows the value that will be sent.
        Logger.log(TAG, "param=" + resultParam.toString());
        Serializer gson = new Serializer();
        // If encryption throws, the failure is printed and reported, encry stays null, and the
        // upload still proceeds.
        try {
            encry = DataEncryptor.encrypt(isGuomi, gson.toJson(resultParam), publicKey);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorTracker.record(e, new StringBuilder("encry request failed:"), "GetWillFaceCompareResult")
                    .report(null, "faceservice_data_serialize_encry_fail",
                            "encry GetFaceResult failed!" + e.toString(), null);
        }
        EnRequestParam enRequestParam = new EnRequestParam();
        if (isGuomi) {
            enRequestParam.encryptKey = encryptKey;
            enRequestParam.encryptBody = encry;
        } else {
            enRequestParam.encryptedAESKey = encryptKey;
            enRequestParam.requestBody = encry;
        }
        // Worked example: a 1000-byte video, a 500-byte wbVideo and a 200-character toString give
        // a reported size of 1700; with both videos absent, only the string length is counted.
        dataSize += enRequestParam.toString().length();
        EventReporter.getInstance().report(null, "willservice_compare_size", String.valueOf(dataSize), null);
        // The multipart body carries the encrypted fields next to the file parts added above.
        request.setMultipartBody(enRequestParam)
                .enqueue(resultCallBack);
    }
}
