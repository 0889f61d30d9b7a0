/*
 * Holds a response of an int code, a message string and a DataDTO of store and report details: an
 * address, names, remarks, status values, a list of types and two int values. Setters store values
 * as given and getters return them, so nothing here converts between the String and int status
 * fields.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class TerminalbindModel {

    private int code;
    /**
     * Null until setData is called, so any read of the store details must check it first.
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
        private String addressDetail;
        /**
         * A primitive int that defaults to 0 when never set, so an absent flag and an explicit 0
         * look the same.
         */
        private int appointBsCustFlag;
        /**
         * Held as a String here, whereas RzUpdateModel keeps its appointState as an int, so a
         * value from one class cannot be compared with the other without a conversion.
         */
        private String appointState;
        private String busiLicName;
        private String mermccName;
        /**
         * reportFailMsg and storeRemark are free text that stay null when not set, so code that
         * displays them needs a null check.
         */
        private String reportFailMsg;
        private String storeRemark;
        private String storeStatus;
        /**
         * List<?> accepts any element type, and the class fixes none, so a reader must check each
         * element's runtime type before casting. Generic code holding this list cannot add any
         * element to it except null.
         */
        private List<?> types;
        private String unionAliasName;
        /**
         * unionpayStatus is an int while storeStatus is a String, so the two status fields need
         * different comparisons.
         */
        private int unionpayStatus;

        public String getAddressDetail() {
            return addressDetail;
        }

        public int getAppointBsCustFlag() {
            return appointBsCustFlag;
        }

        public String getAppointState() {
            return appointState;
        }

        public String getBusiLicName() {
            return busiLicName;
        }

        public String getMermccName() {
            return mermccName;
        }

        public String getReportFailMsg() {
            return reportFailMsg;
        }

        public String getStoreRemark() {
            return storeRemark;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public List<?> getTypes() {
            return types;
        }

        public String getUnionAliasName() {
            return unionAliasName;
        }

        public int getUnionpayStatus() {
            return unionpayStatus;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setAppointBsCustFlag(int appointBsCustFlag) {
            this.appointBsCustFlag = appointBsCustFlag;
        }

        public void setAppointState(String appointState) {
            this.appointState = appointState;
        }

        public void setBusiLicName(String busiLicName) {
            this.busiLicName = busiLicName;
        }

        public void setMermccName(String mermccName) {
            this.mermccName = mermccName;
        }

        public void setReportFailMsg(String reportFailMsg) {
            this.reportFailMsg = reportFailMsg;
        }

        public void setStoreRemark(String storeRemark) {
            this.storeRemark = storeRemark;
        }

        public void setStoreStatus(String storeStatus) {
            this.storeStatus = storeStatus;
        }

        public void setTypes(List<?> types) {
            this.types = types;
        }

        public void setUnionAliasName(String unionAliasName) {
            this.unionAliasName = unionAliasName;
        }

        public void setUnionpayStatus(int unionpayStatus) {
            this.unionpayStatus = unionpayStatus;
        }
    }
}
