/*
 * Holds one response made of an int code, a message string and a single nested DataDTO record of
 * merchant details, all reached through plain getters and setters. Nothing here validates, parses
 * or converts anything. Every setter stores its argument as given, and every getter returns the
 * stored value or reference, so whatever fills the object decides what it contains. Int fields
 * read 0 and object fields read null until they are set, and no method has to be called before
 * another.
 */
package com.obvetor.changshua.merchants.model;

/**
 * The outer object and its DataDTO are separate instances, and setData stores the reference it is
 * given, so later changes made through that reference show through getData.
 */
public class RzUpdateModel {

    /**
     * A primitive int that reads 0 when no value was ever set, so a caller cannot use this getter
     * alone to tell a stored 0 from an absent one.
     */
    private int code;
    /**
     * Stays null until setData runs, so a chained call such as getData().getId() throws
     * NullPointerException when no record was set.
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
     * A static nested class, so it can be created without an outer RzUpdateModel instance. Only
     * appointState, id and status are ints; every other value, including times and images, is kept
     * as a String.
     */
    public static class DataDTO {
        private String accountType;
        /**
         * appointMsg and appointState are independent fields: setting one leaves the other
         * unchanged, and nothing here keeps them consistent.
         */
        private String appointMsg;
        private int appointState;
        /**
         * Times such as approvedTime, createTime and updateTime are raw Strings, so sorting or
         * comparing them needs parsing elsewhere. Plain String order matches time order only when
         * every value uses one fixed-width format.
         */
        private String approvedTime;
        /**
         * Image fields such as authorCertificatePic and the store and ID card photos are stored as
         * plain Strings; their format is whatever the setter received.
         */
        private String authorCertificatePic;
        private String bsMerNo;
        private String busiAddress;
        private String busiLicCode;
        /**
         * The effective and expired values form a pair that is stored independently; nothing here
         * checks that one comes before the other or that both are present.
         */
        private String busiLicEffective;
        private String busiLicExpired;
        private String busiLicName;
        private String businessLicensePhoto;
        private String businessName;
        private String copartnerId;
        private String createTime;
        private String dmCode;
        /**
         * A primitive int, so an absent id reads 0 and no id above 2147483647 can be held without
         * overflow during conversion.
         */
        private int id;
        private String idCardBack;
        private String idCardFront;
        /**
         * Like the licence pair above, legalCerEffective and legalCerExpired are unrelated Strings
         * here, and either may be null while the other is set.
         */
        private String legalCerEffective;
        private String legalCerExpired;
        private String legalCerno;
        private String legalName;
        private String merArea;
        private String merCode;
        private String merLevel;
        private String merchantType;
        private String mermcc;
        private String mermccName;
        private String remark;
        /**
         * Like appointState and id, status defaults to 0, so a check such as status == 0 also
         * matches a record whose status was never filled.
         */
        private int status;
        private String storeCashierPhoto;
        private String storeHallPhoto;
        private String storeHeadPhoto;
        private String unionId;
        private String unionName;
        private String updateTime;

        /**
         * Getters in this class return the field exactly as stored, with no copying and no
         * defaults beyond Java's 0 for ints and null for Strings.
         */
        public String getAccountType() {
            return accountType;
        }

        public String getAppointMsg() {
            return appointMsg;
        }

        public int getAppointState() {
            return appointState;
        }

        public String getApprovedTime() {
            return approvedTime;
        }

        public String getAuthorCertificatePic() {
            return authorCertificatePic;
        }

        public String getBsMerNo() {
            return bsMerNo;
        }

        public String getBusiAddress() {
            return busiAddress;
        }

        public String getBusiLicCode() {
            return busiLicCode;
        }

        public String getBusiLicEffective() {
            return busiLicEffective;
        }

        public String getBusiLicExpired() {
            return busiLicExpired;
        }

        public String getBusiLicName() {
            return busiLicName;
        }

        public String getBusinessLicensePhoto() {
            return businessLicensePhoto;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getCopartnerId() {
            return copartnerId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDmCode() {
            return dmCode;
        }

        public int getId() {
            return id;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public String getLegalCerEffective() {
            return legalCerEffective;
        }

        public String getLegalCerExpired() {
            return legalCerExpired;
        }

        public String getLegalCerno() {
            return legalCerno;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getMerArea() {
            return merArea;
        }

        public String getMerCode() {
            return merCode;
        }

        public String getMerLevel() {
            return merLevel;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public String getMermcc() {
            return mermcc;
        }

        public String getMermccName() {
            return mermccName;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getStoreCashierPhoto() {
            return storeCashierPhoto;
        }

        public String getStoreHallPhoto() {
            return storeHallPhoto;
        }

        public String getStoreHeadPhoto() {
            return storeHeadPhoto;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getUnionName() {
            return unionName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Setters accept any value, including null or empty Strings, and overwrite the previous
         * value without any check.
         */
        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setAppointMsg(String appointMsg) {
            this.appointMsg = appointMsg;
        }

        public void setAppointState(int appointState) {
            this.appointState = appointState;
        }

        public void setApprovedTime(String approvedTime) {
            this.approvedTime = approvedTime;
        }

        public void setAuthorCertificatePic(String authorCertificatePic) {
            this.authorCertificatePic = authorCertificatePic;
        }

        public void setBsMerNo(String bsMerNo) {
            this.bsMerNo = bsMerNo;
        }

        public void setBusiAddress(String busiAddress) {
            this.busiAddress = busiAddress;
        }

        public void setBusiLicCode(String busiLicCode) {
            this.busiLicCode = busiLicCode;
        }

        public void setBusiLicEffective(String busiLicEffective) {
            this.busiLicEffective = busiLicEffective;
        }

        public void setBusiLicExpired(String busiLicExpired) {
            this.busiLicExpired = busiLicExpired;
        }

        public void setBusiLicName(String busiLicName) {
            this.busiLicName = busiLicName;
        }

        public void setBusinessLicensePhoto(String businessLicensePhoto) {
            this.businessLicensePhoto = businessLicensePhoto;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCopartnerId(String copartnerId) {
            this.copartnerId = copartnerId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdCardBack(String idCardBack) {
            this.idCardBack = idCardBack;
        }

        public void setIdCardFront(String idCardFront) {
            this.idCardFront = idCardFront;
        }

        public void setLegalCerEffective(String legalCerEffective) {
            this.legalCerEffective = legalCerEffective;
        }

        public void setLegalCerExpired(String legalCerExpired) {
            this.legalCerExpired = legalCerExpired;
        }

        public void setLegalCerno(String legalCerno) {
            this.legalCerno = legalCerno;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public void setMerArea(String merArea) {
            this.merArea = merArea;
        }

        public void setMerCode(String merCode) {
            this.merCode = merCode;
        }

        public void setMerLevel(String merLevel) {
            this.merLevel = merLevel;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public void setMermcc(String mermcc) {
            this.mermcc = mermcc;
        }

        public void setMermccName(String mermccName) {
            this.mermccName = mermccName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStoreCashierPhoto(String storeCashierPhoto) {
            this.storeCashierPhoto = storeCashierPhoto;
        }

        public void setStoreHallPhoto(String storeHallPhoto) {
            this.storeHallPhoto = storeHallPhoto;
        }

        public void setStoreHeadPhoto(String storeHeadPhoto) {
            this.storeHeadPhoto = storeHeadPhoto;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setUnionName(String unionName) {
            this.unionName = unionName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
