/*
 * Holds a result envelope made of an integer code, a text message and one nested DataDTO record,
 * each reached through a plain getter and setter pair. Every accessor reads or writes its field
 * directly, with no check, conversion or copy, so an instance carries exactly what a caller or a
 * bean-based mapper put into it. The nested record groups address, identity card, license,
 * settlement, store and status fields for a single entry, mostly as strings. Both the envelope and
 * the record implement Serializable, so a filled RejectDTO can go through Java serialization
 * together with its record. No call order is required, and fields that are never set keep Java
 * defaults.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

/**
 * Nothing in this class is final or synchronized, so any holder of a reference can change code,
 * message or data at any time. An instance that several threads share needs coordination outside
 * this class.
 */
public class RejectDTO implements Serializable {

    /**
     * code is a primitive int, so an instance whose setCode was never called reports 0. Through
     * getCode, a caller cannot tell an unset code from an explicit 0.
     */
    private int code;
    /**
     * data starts as null and stays null until setData runs. Callers must check getData before
     * reaching into the record; on a fresh instance, getData().getId() throws
     * NullPointerException.
     */
    private DataDTO data;
    /**
     * message is kept exactly as supplied, whether null, empty or padded, because no trimming or
     * defaulting happens anywhere in this class.
     */
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataDTO reference that this envelope holds, not a copy. A change made
     * through the returned object, such as setStatus(2), is therefore visible to every later
     * getData call on this envelope.
     */
    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given reference without copying it, and null is accepted. One DataDTO can be
     * shared by several envelopes, and later changes the caller makes to it show up in all of
     * them.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * DataDTO is a static nested class, so new RejectDTO.DataDTO() works without an enclosing
     * RejectDTO; a non-static inner class would need one. The other model classes here also
     * declare a DataDTO, so code that uses more than one of them must qualify the name with its
     * outer class.
     */
    public static class DataDTO implements Serializable {

        private String accountPhone;
        /**
         * Province, city and county each appear in three forms: a bare value, an Id and a Name,
         * for example busCity, busCityId and busCityName. Nothing here derives one form from
         * another or checks that they agree, so each setter changes only its own field.
         */
        private String busAddr;
        private String busCity;
        private String busCityId;
        private String busCityName;
        private String busCounty;
        private String busCountyId;
        private String busCountyName;
        private String busProvince;
        private String busProvinceId;
        private String busProvinceName;
        private String businessName;
        private String copartnerId;
        /**
         * createTime, updateTime and logoutTime are plain strings that are never parsed, so their
         * format is whatever the producer supplied. Comparing them as strings orders them
         * correctly only if that format sorts character by character.
         */
        private String createTime;
        /**
         * cupsReuseFlag is an int rather than a boolean, so any int value passes through
         * unchanged, not only 0 and 1. Like the other int fields here (id, logonMode,
         * merchantMode, merchantType, settleAcctType and status), it reads 0 when never set.
         */
        private int cupsReuseFlag;
        private String dmCode;
        /**
         * id is a 32-bit int, so it can hold values from -2147483648 to 2147483647 and no larger.
         */
        private int id;
        private String keyWords;
        /**
         * For the legalIdcard fields, front, back and hand each come as a separate Id field and
         * Url field, alongside name, number and start and end date strings. Each member of a pair
         * is set on its own, so an Id can be present while its matching Url is still null, or the
         * other way round.
         */
        private String legalIdcardBackId;
        private String legalIdcardBackUrl;
        private String legalIdcardEndDate;
        private String legalIdcardFrontId;
        private String legalIdcardFrontUrl;
        private String legalIdcardHandId;
        private String legalIdcardHandUrl;
        private String legalIdcardName;
        private String legalIdcardNo;
        private String legalIdcardStartDate;
        /**
         * licenseBusAmt is a String, so the value is kept verbatim with no numeric parsing,
         * rounding or overflow. A caller that needs a number must parse it and handle text that
         * does not parse.
         */
        private String licenseBusAmt;
        private String licenseBusCompaddr;
        private String licenseBusInfo;
        private String licenseEndDate;
        private String licenseName;
        private String licenseNo;
        /**
         * licensePhotoId and licensePhotoUrl follow the same Id-plus-Url pattern as the identity
         * card fields, and they are not linked to each other by any code here.
         */
        private String licensePhotoId;
        private String licensePhotoUrl;
        private String licenseStartDate;
        private int logonMode;
        private String logoutTime;
        private String mapId;
        /**
         * mcc and mccName are independent strings: setting one leaves the other untouched, so the
         * two can disagree.
         */
        private String mcc;
        private String mccName;
        private int merchantMode;
        private int merchantType;
        private String operNo;
        private String orderNo;
        private String remark;
        /**
         * The settle fields form their own set: account type, bank name, card number, phone, card
         * and authorization Id-plus-Url pairs, and identity card fields that mirror the
         * legalIdcard ones. No code copies values between the legalIdcard and settleIdcard sets,
         * so each set must be filled separately.
         */
        private int settleAcctType;
        private String settleAuthorizedId;
        private String settleAuthorizedUrl;
        private String settleBankName;
        private String settleCardNo;
        private String settleCardPhotoId;
        private String settleCardPhotoUrl;
        private String settleIdcardBackId;
        private String settleIdcardBackUrl;
        private String settleIdcardEndDate;
        private String settleIdcardFrontId;
        private String settleIdcardFrontUrl;
        private String settleIdcardName;
        private String settleIdcardNo;
        private String settleIdcardStartDate;
        private String settlePhone;
        private int status;
        /**
         * Store cashdesk, front and indoor each carry an Id field and a Url field that are set
         * independently.
         */
        private String storeCashdeskId;
        private String storeCashdeskUrl;
        private String storeFrontId;
        private String storeFrontUrl;
        private String storeIndoorId;
        private String storeIndoorUrl;
        private String updateTime;

        /**
         * Every getter from here on returns its field unchanged. A String getter returns null for
         * any field that was never set, and an int getter returns 0.
         */
        public String getAccountPhone() {
            return accountPhone;
        }

        public String getBusAddr() {
            return busAddr;
        }

        public String getBusCity() {
            return busCity;
        }

        public String getBusCityId() {
            return busCityId;
        }

        public String getBusCityName() {
            return busCityName;
        }

        public String getBusCounty() {
            return busCounty;
        }

        public String getBusCountyId() {
            return busCountyId;
        }

        public String getBusCountyName() {
            return busCountyName;
        }

        public String getBusProvince() {
            return busProvince;
        }

        public String getBusProvinceId() {
            return busProvinceId;
        }

        public String getBusProvinceName() {
            return busProvinceName;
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

        /**
         * Returns the raw int, with no mapping to true or false. Callers must decide for
         * themselves which values they treat as set.
         */
        public int getCupsReuseFlag() {
            return cupsReuseFlag;
        }

        /**
         * Under JavaBeans naming, the property name comes from the accessor, so getDmCode and
         * setDmCode define the property dmCode. Renaming an accessor changes the name that
         * bean-based tools read and write.
         */
        public String getDmCode() {
            return dmCode;
        }

        public int getId() {
            return id;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public String getLegalIdcardBackId() {
            return legalIdcardBackId;
        }

        public String getLegalIdcardBackUrl() {
            return legalIdcardBackUrl;
        }

        public String getLegalIdcardEndDate() {
            return legalIdcardEndDate;
        }

        public String getLegalIdcardFrontId() {
            return legalIdcardFrontId;
        }

        public String getLegalIdcardFrontUrl() {
            return legalIdcardFrontUrl;
        }

        public String getLegalIdcardHandId() {
            return legalIdcardHandId;
        }

        public String getLegalIdcardHandUrl() {
            return legalIdcardHandUrl;
        }

        public String getLegalIdcardName() {
            return legalIdcardName;
        }

        public String getLegalIdcardNo() {
            return legalIdcardNo;
        }

        public String getLegalIdcardStartDate() {
            return legalIdcardStartDate;
        }

        public String getLicenseBusAmt() {
            return licenseBusAmt;
        }

        public String getLicenseBusCompaddr() {
            return licenseBusCompaddr;
        }

        public String getLicenseBusInfo() {
            return licenseBusInfo;
        }

        public String getLicenseEndDate() {
            return licenseEndDate;
        }

        public String getLicenseName() {
            return licenseName;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public String getLicensePhotoId() {
            return licensePhotoId;
        }

        public String getLicensePhotoUrl() {
            return licensePhotoUrl;
        }

        public String getLicenseStartDate() {
            return licenseStartDate;
        }

        public int getLogonMode() {
            return logonMode;
        }

        public String getLogoutTime() {
            return logoutTime;
        }

        public String getMapId() {
            return mapId;
        }

        public String getMcc() {
            return mcc;
        }

        public String getMccName() {
            return mccName;
        }

        public int getMerchantMode() {
            return merchantMode;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getOperNo() {
            return operNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRemark() {
            return remark;
        }

        public int getSettleAcctType() {
            return settleAcctType;
        }

        public String getSettleAuthorizedId() {
            return settleAuthorizedId;
        }

        public String getSettleAuthorizedUrl() {
            return settleAuthorizedUrl;
        }

        public String getSettleBankName() {
            return settleBankName;
        }

        /**
         * Returns the stored card number string in full, because this class applies no masking or
         * formatting. Whatever is printed from this value is exactly what was stored.
         */
        public String getSettleCardNo() {
            return settleCardNo;
        }

        public String getSettleCardPhotoId() {
            return settleCardPhotoId;
        }

        public String getSettleCardPhotoUrl() {
            return settleCardPhotoUrl;
        }

        public String getSettleIdcardBackId() {
            return settleIdcardBackId;
        }

        public String getSettleIdcardBackUrl() {
            return settleIdcardBackUrl;
        }

        public String getSettleIdcardEndDate() {
            return settleIdcardEndDate;
        }

        public String getSettleIdcardFrontId() {
            return settleIdcardFrontId;
        }

        public String getSettleIdcardFrontUrl() {
            return settleIdcardFrontUrl;
        }

        public String getSettleIdcardName() {
            return settleIdcardName;
        }

        public String getSettleIdcardNo() {
            return settleIdcardNo;
        }

        public String getSettleIdcardStartDate() {
            return settleIdcardStartDate;
        }

        public String getSettlePhone() {
            return settlePhone;
        }

        public int getStatus() {
            return status;
        }

        public String getStoreCashdeskId() {
            return storeCashdeskId;
        }

        public String getStoreCashdeskUrl() {
            return storeCashdeskUrl;
        }

        public String getStoreFrontId() {
            return storeFrontId;
        }

        public String getStoreFrontUrl() {
            return storeFrontUrl;
        }

        public String getStoreIndoorId() {
            return storeIndoorId;
        }

        public String getStoreIndoorUrl() {
            return storeIndoorUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Every setter from here on assigns exactly one field. Each accepts null or any int
         * without validation, so any range or format check has to happen before the call.
         */
        public void setAccountPhone(String accountPhone) {
            this.accountPhone = accountPhone;
        }

        public void setBusAddr(String busAddr) {
            this.busAddr = busAddr;
        }

        public void setBusCity(String busCity) {
            this.busCity = busCity;
        }

        public void setBusCityId(String busCityId) {
            this.busCityId = busCityId;
        }

        public void setBusCityName(String busCityName) {
            this.busCityName = busCityName;
        }

        public void setBusCounty(String busCounty) {
            this.busCounty = busCounty;
        }

        public void setBusCountyId(String busCountyId) {
            this.busCountyId = busCountyId;
        }

        public void setBusCountyName(String busCountyName) {
            this.busCountyName = busCountyName;
        }

        public void setBusProvince(String busProvince) {
            this.busProvince = busProvince;
        }

        public void setBusProvinceId(String busProvinceId) {
            this.busProvinceId = busProvinceId;
        }

        public void setBusProvinceName(String busProvinceName) {
            this.busProvinceName = busProvinceName;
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

        public void setCupsReuseFlag(int cupsReuseFlag) {
            this.cupsReuseFlag = cupsReuseFlag;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        /**
         * Accepts any int, including 0 and negative values, and nothing here keeps ids unique
         * across DataDTO instances.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public void setLegalIdcardBackId(String legalIdcardBackId) {
            this.legalIdcardBackId = legalIdcardBackId;
        }

        public void setLegalIdcardBackUrl(String legalIdcardBackUrl) {
            this.legalIdcardBackUrl = legalIdcardBackUrl;
        }

        public void setLegalIdcardEndDate(String legalIdcardEndDate) {
            this.legalIdcardEndDate = legalIdcardEndDate;
        }

        public void setLegalIdcardFrontId(String legalIdcardFrontId) {
            this.legalIdcardFrontId = legalIdcardFrontId;
        }

        public void setLegalIdcardFrontUrl(String legalIdcardFrontUrl) {
            this.legalIdcardFrontUrl = legalIdcardFrontUrl;
        }

        public void setLegalIdcardHandId(String legalIdcardHandId) {
            this.legalIdcardHandId = legalIdcardHandId;
        }

        public void setLegalIdcardHandUrl(String legalIdcardHandUrl) {
            this.legalIdcardHandUrl = legalIdcardHandUrl;
        }

        public void setLegalIdcardName(String legalIdcardName) {
            this.legalIdcardName = legalIdcardName;
        }

        public void setLegalIdcardNo(String legalIdcardNo) {
            this.legalIdcardNo = legalIdcardNo;
        }

        public void setLegalIdcardStartDate(String legalIdcardStartDate) {
            this.legalIdcardStartDate = legalIdcardStartDate;
        }

        public void setLicenseBusAmt(String licenseBusAmt) {
            this.licenseBusAmt = licenseBusAmt;
        }

        public void setLicenseBusCompaddr(String licenseBusCompaddr) {
            this.licenseBusCompaddr = licenseBusCompaddr;
        }

        public void setLicenseBusInfo(String licenseBusInfo) {
            this.licenseBusInfo = licenseBusInfo;
        }

        public void setLicenseEndDate(String licenseEndDate) {
            this.licenseEndDate = licenseEndDate;
        }

        public void setLicenseName(String licenseName) {
            this.licenseName = licenseName;
        }

        public void setLicenseNo(String licenseNo) {
            this.licenseNo = licenseNo;
        }

        public void setLicensePhotoId(String licensePhotoId) {
            this.licensePhotoId = licensePhotoId;
        }

        public void setLicensePhotoUrl(String licensePhotoUrl) {
            this.licensePhotoUrl = licensePhotoUrl;
        }

        public void setLicenseStartDate(String licenseStartDate) {
            this.licenseStartDate = licenseStartDate;
        }

        public void setLogonMode(int logonMode) {
            this.logonMode = logonMode;
        }

        public void setLogoutTime(String logoutTime) {
            this.logoutTime = logoutTime;
        }

        public void setMapId(String mapId) {
            this.mapId = mapId;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }

        public void setMerchantMode(int merchantMode) {
            this.merchantMode = merchantMode;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setOperNo(String operNo) {
            this.operNo = operNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSettleAcctType(int settleAcctType) {
            this.settleAcctType = settleAcctType;
        }

        public void setSettleAuthorizedId(String settleAuthorizedId) {
            this.settleAuthorizedId = settleAuthorizedId;
        }

        public void setSettleAuthorizedUrl(String settleAuthorizedUrl) {
            this.settleAuthorizedUrl = settleAuthorizedUrl;
        }

        public void setSettleBankName(String settleBankName) {
            this.settleBankName = settleBankName;
        }

        public void setSettleCardNo(String settleCardNo) {
            this.settleCardNo = settleCardNo;
        }

        public void setSettleCardPhotoId(String settleCardPhotoId) {
            this.settleCardPhotoId = settleCardPhotoId;
        }

        public void setSettleCardPhotoUrl(String settleCardPhotoUrl) {
            this.settleCardPhotoUrl = settleCardPhotoUrl;
        }

        public void setSettleIdcardBackId(String settleIdcardBackId) {
            this.settleIdcardBackId = settleIdcardBackId;
        }

        public void setSettleIdcardBackUrl(String settleIdcardBackUrl) {
            this.settleIdcardBackUrl = settleIdcardBackUrl;
        }

        public void setSettleIdcardEndDate(String settleIdcardEndDate) {
            this.settleIdcardEndDate = settleIdcardEndDate;
        }

        public void setSettleIdcardFrontId(String settleIdcardFrontId) {
            this.settleIdcardFrontId = settleIdcardFrontId;
        }

        public void setSettleIdcardFrontUrl(String settleIdcardFrontUrl) {
            this.settleIdcardFrontUrl = settleIdcardFrontUrl;
        }

        public void setSettleIdcardName(String settleIdcardName) {
            this.settleIdcardName = settleIdcardName;
        }

        public void setSettleIdcardNo(String settleIdcardNo) {
            this.settleIdcardNo = settleIdcardNo;
        }

        public void setSettleIdcardStartDate(String settleIdcardStartDate) {
            this.settleIdcardStartDate = settleIdcardStartDate;
        }

        public void setSettlePhone(String settlePhone) {
            this.settlePhone = settlePhone;
        }

        /**
         * Accepts any int as status, and no transition rule is enforced: the new value simply
         * replaces the old one.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setStoreCashdeskId(String storeCashdeskId) {
            this.storeCashdeskId = storeCashdeskId;
        }

        public void setStoreCashdeskUrl(String storeCashdeskUrl) {
            this.storeCashdeskUrl = storeCashdeskUrl;
        }

        public void setStoreFrontId(String storeFrontId) {
            this.storeFrontId = storeFrontId;
        }

        public void setStoreFrontUrl(String storeFrontUrl) {
            this.storeFrontUrl = storeFrontUrl;
        }

        public void setStoreIndoorId(String storeIndoorId) {
            this.storeIndoorId = storeIndoorId;
        }

        public void setStoreIndoorUrl(String storeIndoorUrl) {
            this.storeIndoorUrl = storeIndoorUrl;
        }

        /**
         * Changes only updateTime. No setter in this class refreshes a timestamp automatically, so
         * createTime and updateTime move only when a caller sets them.
         */
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
