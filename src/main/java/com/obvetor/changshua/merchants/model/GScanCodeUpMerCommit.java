/*
 * Wraps a result as an int code, a message and an optional nested DataDTO carrying businessPhone
 * and sign fields. All three are plain properties, and nothing checks the code against the
 * presence of data.
 */
package com.obvetor.changshua.merchants.model;

public class GScanCodeUpMerCommit {

    private int code;
    /**
     * Null until setData is called, so calling getData().getSignNo() on such an instance throws
     * NullPointerException.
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
     * Static nested, so it can be created with new GScanCodeUpMerCommit.DataDTO() without an outer
     * instance. Its signStatus is a String, unlike the int auditStatus in GScanCodeUpLimit.
     */
    public static class DataDTO {

        private String businessPhone;
        private String signNo;
        private String signRemark;
        private String signStatus;

        public String getBusinessPhone() {
            return businessPhone;
        }

        public String getSignNo() {
            return signNo;
        }

        public String getSignRemark() {
            return signRemark;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setBusinessPhone(String businessPhone) {
            this.businessPhone = businessPhone;
        }

        public void setSignNo(String signNo) {
            this.signNo = signNo;
        }

        public void setSignRemark(String signRemark) {
            this.signRemark = signRemark;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }
    }
}
