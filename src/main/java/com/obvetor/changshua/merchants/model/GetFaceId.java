package com.obvetor.changshua.merchants.model;

import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;

import java.io.Serializable;

public class GetFaceId implements Serializable {

    /**
     * Body of the face-id request of the face verification: the order, app and user, the
     * signature, the photo to compare with (or none), and the willingness check's settings and
     * questions. Sent as JSON with these field names.
     */
    public static class GetFaceIdParam implements Serializable {
        public String orderNo;
        public String appId;
        public String version;
        public String userId;
        public String nonce;
        public String sign;
        public String sourcePhotoType;
        public String sourcePhotoStr;
        public String name;
        public String idNo;
        public String liveService;
        public String willType;
        public String speed;
        public String willLanguage;
        public WbFaceWillContent[] willContentList;
    }
}
