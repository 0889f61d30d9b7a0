/*
 * Holds an int code, a text message and a DataDTO whose fields are all strings except the boolean
 * success. Each accessor stores or returns a value unchanged. Neither class implements
 * Serializable, so Java object serialization of either throws NotSerializableException.
 */
package com.obvetor.changshua.merchants.model;

public class GetFaceIdResult {

    private int code;
    /**
     * data is null until set, so getData() must be checked before reading faceId or orderNo.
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

    public static class DataDTO {

        private String bizSeqNo;
        private String faceId;
        private String optimalDomain;
        private String orderNo;
        private String oriCode;
        /**
         * success is a primitive boolean exposed through isSuccess and setSuccess, following the
         * bean rule for boolean properties. It reads false when never set, which looks the same as
         * an explicit false.
         */
        private boolean success;
        private String transactionTime;

        public String getBizSeqNo() {
            return bizSeqNo;
        }

        public String getFaceId() {
            return faceId;
        }

        public String getOptimalDomain() {
            return optimalDomain;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOriCode() {
            return oriCode;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setBizSeqNo(String bizSeqNo) {
            this.bizSeqNo = bizSeqNo;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public void setOptimalDomain(String optimalDomain) {
            this.optimalDomain = optimalDomain;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOriCode(String oriCode) {
            this.oriCode = oriCode;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }
    }
}
