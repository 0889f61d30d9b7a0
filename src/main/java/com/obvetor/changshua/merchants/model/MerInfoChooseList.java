/*
 * Serializable result whose payload is a list of entries, each a flat record of eighteen fields:
 * codes and names (dmCode, mcc, mccName, businessName, busiLicName, unionAliasName and
 * unionAliasNamePrefix), six int values, two string states, a createTime, an sn and a remark. The
 * list is stored and returned by reference, so changes a caller makes to it show in this object.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class MerInfoChooseList implements Serializable {
    private int code;
    /**
     * Null until set; check it before iterating, since an empty list and a null list are different
     * states.
     */
    private List<DataDTO> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Entries start with every String null and every int 0 until setters run; there is no
     * constructor besides the default.
     */
    public static class DataDTO implements Serializable {
        private String remark;
        private String dmCode;
        /**
         * merchantType, unionpayStatus, isUse, appointBsCustFlag, status and terminalStatus are
         * ints, so each reads 0 when unset and a stored 0 looks the same as a missing one.
         */
        private int merchantType;
        private int unionpayStatus;
        private String mccName;
        private String mcc;
        private String unionAliasName;
        /**
         * Prefix and alias name are independent fields; nothing in this class joins them.
         */
        private String unionAliasNamePrefix;
        private String businessName;
        private int isUse;
        private int appointBsCustFlag;
        /**
         * storeStatus and appointState are strings while status and terminalStatus are ints, so
         * these two need equals on text values and cannot be compared with == against numbers.
         */
        private String storeStatus;
        private String appointState;
        private String busiLicName;
        private int status;
        /**
         * Plain text; sorting entries by it as strings matches time order only when every value
         * uses the same fixed-width format, since "9:00" sorts after "10:00".
         */
        private String createTime;
        private int terminalStatus;
        /**
         * Null until set, like every String field here.
         */
        private String sn;

        public String getDmCode() {
            return dmCode;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public int getUnionpayStatus() {
            return unionpayStatus;
        }

        public void setUnionpayStatus(int unionpayStatus) {
            this.unionpayStatus = unionpayStatus;
        }

        public String getMccName() {
            return mccName;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }

        public String getMcc() {
            return mcc;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public String getUnionAliasName() {
            return unionAliasName;
        }

        public void setUnionAliasName(String unionAliasName) {
            this.unionAliasName = unionAliasName;
        }

        public String getUnionAliasNamePrefix() {
            return unionAliasNamePrefix;
        }

        public void setUnionAliasNamePrefix(String unionAliasNamePrefix) {
            this.unionAliasNamePrefix = unionAliasNamePrefix;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public int getAppointBsCustFlag() {
            return appointBsCustFlag;
        }

        public void setAppointBsCustFlag(int appointBsCustFlag) {
            this.appointBsCustFlag = appointBsCustFlag;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public void setStoreStatus(String storeStatus) {
            this.storeStatus = storeStatus;
        }

        public String getAppointState() {
            return appointState;
        }

        public void setAppointState(String appointState) {
            this.appointState = appointState;
        }

        public String getBusiLicName() {
            return busiLicName;
        }

        public void setBusiLicName(String busiLicName) {
            this.busiLicName = busiLicName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getTerminalStatus() {
            return terminalStatus;
        }

        public void setTerminalStatus(int terminalStatus) {
            this.terminalStatus = terminalStatus;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
