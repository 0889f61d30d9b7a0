/*
 * Models a response envelope with an int code, a message string and one nested DataDTO payload of
 * six string fields. All state sits in private fields behind plain getters and setters with no
 * checks, so the object holds only what its caller put in.
 */
package com.obvetor.changshua.merchants.model;

public class FaceIdModel {

    private int code;
    /**
     * data stays null until setData runs, so a chain such as getData().getFaceId() must check for
     * null first.
     */
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * DataDTO is a static nested class, so it can be created without an enclosing FaceIdModel and
     * is not bound to one; each field is a String returned as stored.
     */
    public static class DataDTO {

        private String faceId;
        private String nonce;
        private String optimalDomain;
        private String orderNo;
        private String sign;
        private String userId;

        public String getFaceId() {
            return faceId;
        }

        public String getNonce() {
            return nonce;
        }

        public String getOptimalDomain() {
            return optimalDomain;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getSign() {
            return sign;
        }

        public String getUserId() {
            return userId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }

        public void setOptimalDomain(String optimalDomain) {
            this.optimalDomain = optimalDomain;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
