/*
 * Sends recorded answer audio for speech recognition and returns the request that was enqueued, so
 * the caller can keep hold of it. The method stores answerVideo and asrRetryNum in
 * FaceWillAsrParam, serializes and encrypts it with the public key, and puts the cipher text with
 * the key into EnRequestParam. It then sets the request timeout from tryNum and enqueues the
 * request, and the reply arrives as GetFaceWillAsrResponse. The endpoint is the same in both
 * modes; isGuomi only changes the version query value, the encryption call and which body fields
 * are filled.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request.FaceWillAsrParam;

import app.net.AbstractCallback;
import app.net.BaseRequest;
import http.FormRequest;
import app.net.NetworkRequest;
import http.RequestFactory;

import json.Serializer;

import navigation.ActivityNavigator;

import tracking.ErrorTracker;

import util.DataEncryptor;

import java.io.Serializable;

/**
 * 吞字语音识别接口
 */
public class GetWillAsr {

    /**
     * csrfToken, version and orderNo are read from Param when the object is constructed, so they
     * reflect Param at that moment; version here always uses the non-Guomi value.
     */
    public static class EnRequestParam {
        public String csrfToken = Param.getCsrfToken();
        public String version = Param.getVersion(false);
        public String orderNo = Param.getOrderNo();
        public String encryptedAESKey;
        public String encryptKey;
        public String requestBody;
        public String encryptBody;
    }


    public static class GetFaceWillAsrResponse implements Serializable {
        public String code;
        public String msg;
        // 加密错误信息
        public String enMsg;
        public String encryptBody;
    }

    /**
     * 语音识别请求
     *
     * @param worker                 网络请求工具类
     * @param publicKey              公钥
     * @param encryptKey             秘钥
     * @param isGuomi                是否国密
     * @param tryNum                 请求次数
     * @param answerVideo           数据
     * @param asrRetryNum            当前第几次重试
     * @param asrOperationCallBack   回调
     */
    public static NetworkRequest requestExec(RequestFactory worker, String publicKey,
                                             String encryptKey,
                                             boolean isGuomi, int tryNum, String answerVideo, String asrRetryNum,
                                             int retry, AbstractCallback<GetFaceWillAsrResponse> asrOperationCallBack) {
        ActivityNavigator.ensureInit();
        String path = "/api/asr/sdkasr";
        // retry goes only into the query string, for example "&retry=2", while asrRetryNum travels
        // inside the encrypted body.
        path = path + "?app_id=" + Param.getAppId() + "&version=" + Param.getVersion(isGuomi) + "&order_no=" + Param.getOrderNo() + "&retry=" + retry;
        FaceWillAsrParam requestBody = new FaceWillAsrParam();
        // The string passed as answerVideo is sent under the answerAudio field.
        requestBody.answerAudio = answerVideo;
        requestBody.asrRetryNum = asrRetryNum;
        Serializer gson = new Serializer();
        String requestBodyString = gson.toJson(requestBody);
        //1、数据加密层
        String requestBodyEncry = null;
        // On failure the error is printed and reported, requestBodyEncry stays null, and the
        // request is still sent.
        try {
            requestBodyEncry = DataEncryptor.encrypt(isGuomi, requestBodyString, publicKey);

        } catch (Exception e) {
            e.printStackTrace();
            ErrorTracker.record(e, new StringBuilder("encry request failed:"), "GetFaceWillAsr")
                    .report(null, "faceservice_data_serialize_encry_fail",
                            "encry GetFaceWillAsr failed!" + e.toString(), null);
        }
        EnRequestParam enRequestParam = new EnRequestParam();
        if (isGuomi) {
            enRequestParam.encryptKey = encryptKey;
            enRequestParam.encryptBody = requestBodyEncry;
        } else {
            enRequestParam.encryptedAESKey = encryptKey;
            enRequestParam.requestBody = requestBodyEncry;
        }
        FormRequest request = worker.createRequest(path);
        // The value passed as tryNum becomes the request timeout; this method never loops on it.
        request.timeout = tryNum;
        // The same BaseRequest instance is enqueued and returned, so the caller gets the request
        // that is actually running.
        BaseRequest setBody = request.setBody(enRequestParam);
        setBody.enqueue(asrOperationCallBack);
        return setBody;
    }

}
