/*
 * Requests the will-check resources from the server. The method picks the endpoint from isGuomi,
 * serializes a newly built FaceWillResParam to JSON and encrypts it with the public key. It wraps
 * the cipher text and the given key in EnRequestParam and enqueues that on the worker, and the
 * reply reaches the callback as GetFaceWillResResponse. App id, version and order number are read
 * from Param at call time, so Param must be filled first.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request.FaceWillResParam;

import app.net.AbstractCallback;
import http.RequestFactory;

import json.Serializer;

import navigation.ActivityNavigator;

import tracking.ErrorTracker;

import util.DataEncryptor;

import java.io.Serializable;

/**
 * 吞字获取资源接口
 */
public class GetFaceWillRes {

    /**
     * Each request fills one key/body pair: encryptKey with encryptBody when isGuomi is true, or
     * encryptedAESKey with requestBody when it is false; the other pair stays null.
     */
    public static class EnRequestParam {
        /**
         * 非国密
         */
        public String encryptedAESKey;

        /**
         * 国密
         */
        public String encryptKey;
        public String requestBody;
        public String encryptBody;
    }

    /**
     * 吞字获取资源接口
     *
     * @param worker     网络请求工具类
     * @param publicKey  公钥
     * @param encryptKey 秘钥
     * @param isGuomi    是否国密
     * @param callBack   回调
     */
    public static void requestExec(RequestFactory worker, String publicKey,
                                   String encryptKey, boolean isGuomi, AbstractCallback<GetFaceWillResResponse> callBack) {
        ActivityNavigator.ensureInit();
        String path = "/api";
        if (isGuomi) {
            path += "/v3/sdk/getWillResourceGen";
        } else {
            path += "/asr/getWillResource";
        }
        // For example, with isGuomi true the path becomes
        // "/api/v3/sdk/getWillResourceGen?app_id=…&version=…&order_no=…", with the version also
        // chosen by the flag.
        path += "?app_id=" + Param.getAppId() + "&version=" + Param.getVersion(isGuomi) + "&order_no=" + Param.getOrderNo();
        FaceWillResParam param = new FaceWillResParam();
        Serializer gson = new Serializer();
        String requestBodyString = gson.toJson(param);
        // 数据加密
        String encry = null;
        // If encryption throws, the error is printed and reported, encry stays null, and the
        // request is still built and enqueued with a null body field.
        try {
            encry = DataEncryptor.encrypt(isGuomi, requestBodyString, publicKey);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorTracker.record(e, new StringBuilder("encry request failed:"), "GetFaceWillRes")
                    .report(null, "faceservice_data_serialize_encry_fail",
                            "encry GetFaceWillRes failed!" + e.toString(), null);
        }
        EnRequestParam requestParam = new EnRequestParam();
        if (isGuomi) {
            requestParam.encryptKey = encryptKey;
            requestParam.encryptBody = encry;
        } else {
            requestParam.encryptedAESKey = encryptKey;
            requestParam.requestBody = encry;
        }
        worker.createRequest(path)
                .setBody(requestParam)
                .enqueue(callBack);
    }

    public static class GetFaceWillResResponse implements Serializable {
        public String code;
        public String msg;
        // 加密错误信息
        public String enMsg;
        public String encryptBody;
    }
}
