/*
 * Uploads a local video file together with its MD5. The method builds the URL from Param values
 * and creates a form request whose timeout comes from tryNum. It serializes a
 * FaceWillVideoUploadParam holding only the MD5, encrypts it with the public key and stores it in
 * EnRequestParam. It then attaches the file at localVideoPath and sends EnRequestParam as the
 * multipart body, and the reply arrives as UploadWillVideoResponse, which carries bizSeqNo.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request.FaceWillVideoUploadParam;

import app.net.AbstractCallback;
import http.FormRequest;
import http.RequestFactory;

import json.Serializer;

import request.RequestType;

import navigation.ActivityNavigator;

import tracking.ErrorTracker;

import util.DataEncryptor;

import java.io.File;
import java.io.Serializable;

/**
 * 务必上传本地数据接口
 */
public class UploadFaceWillVideo {

    /**
     * csrfToken and version are read from Param when constructed; version always uses the
     * non-Guomi value.
     */
    public static class EnRequestParam {
        public String csrfToken = Param.getCsrfToken();
        public String version = Param.getVersion(false);
        public String encryptedAESKey;
        public String requestBody;
    }


    public static class UploadWillVideoResponse implements Serializable {
        public String code;
        public String msg;
        // 加密错误信息
        public String enMsg;
        public String bizSeqNo;
    }

    /**
     * 数据上传接口
     *
     * @param worker                   网络请求工具类
     * @param publicKey                公钥
     * @param encryptKey               秘钥
     * @param isGuomi                  是否国密
     * @param tryNum                   请求次数
     * @param videoMd5                 视频的md5
     * @param localVideoPath           视频地址
     * @param uploadVideoFileCallBack  回调
     */
    public static void requestExec(RequestFactory worker, String publicKey,
                                   String encryptKey,
                                   boolean isGuomi, int tryNum,
                                   String videoMd5,
                                   String localVideoPath,
                                   AbstractCallback<UploadWillVideoResponse> uploadVideoFileCallBack) {
        ActivityNavigator.ensureInit();
        String encry = null;
        // The endpoint is the same in both modes; isGuomi only changes the version query value and
        // the encryption call.
        String path = "/api/asr/uploadData";
        path = path
                + "?app_id=" + Param.getAppId()
                + "&version=" + Param.getVersion(isGuomi)
                + "&order_no=" + Param.getOrderNo();
        FormRequest request = worker.createRequest(path);
        // tryNum is stored as the timeout, not used as a retry count here.
        request.timeout = tryNum;
        request.requestType = RequestType.DEFAULT;
        FaceWillVideoUploadParam uploadParam = new FaceWillVideoUploadParam();
        uploadParam.videoMd5 = videoMd5;
        Serializer gson = new Serializer();
        String requestBodyString = gson.toJson(uploadParam);
        // If encryption throws, the failure is printed and reported, encry stays null, and the
        // upload is still sent.
        try {
            encry = DataEncryptor.encrypt(isGuomi, requestBodyString, publicKey);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorTracker.record(e, new StringBuilder("encry request failed:"), "UploadFaceWillVideo")
                    .report(null, "faceservice_data_serialize_encry_fail",
                            "encry UploadFaceWillVideo failed!" + e.toString(), null);
        }
        EnRequestParam enRequestParam = new EnRequestParam();
        enRequestParam.encryptedAESKey = encryptKey;
        enRequestParam.requestBody = encry;
        // If creating or attaching the file throws, the trace is printed and the request is still
        // enqueued with the encrypted fields.
        try {
            File file = new File(localVideoPath);
            request.addFile("videoFile", "videoFile", file, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setMultipartBody(enRequestParam)
                .enqueue(uploadVideoFileCallBack);
    }


}
