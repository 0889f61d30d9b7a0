/*
 * Holds a response made of an int code, a message string and a DataDTO with four String values:
 * businessPhone, signNo, signRemark and signStatus. Setters store values as given and getters
 * return them, and data stays null until setData is called.
 */
package com.obvetor.changshua.merchants.model;

public class ScanningMerchantModel {

    private int code;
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
        private String businessPhone;
        private String signNo;
        private String signRemark;
        /**
         * signStatus is a String, so code that checks it must compare with equals rather than ==,
         * and must handle a null status before calling any method on it.
         */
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
