/*
 * Response model for a single record: an outer object with an int code, a message and one nested
 * DataDTO. DataDTO's 33 fields are plain strings except the int settleAccType. Every field has a
 * matching getter and setter with no checks or conversions, so values come back exactly as set and
 * unset strings stay null. Both classes implement Serializable, so the whole object, nested record
 * included, can be written with Java serialization.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field makes previously serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class AllBasicDataDTO implements Serializable {

    /**
     * Stored as given; this class treats no value as success or failure.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs; a null reference serializes fine, and a present DataDTO is written
     * with all its fields.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Must keep implementing Serializable: the outer object holds it by reference, so without the
     * interface serializing a populated outer object throws NotSerializableException. It also gets
     * its own default serialVersionUID, which follows the same shape rule.
     */
    public static class DataDTO implements Serializable{

        /**
         * Renaming a field or its accessor changes the name that any name-based binding sees, so
         * names here must stay as they are.
         */
        private String mermcc;
        private String mermccName;
        private String merArea;
        /**
         * The only numeric field: when absent it defaults to 0, so a 0 cannot be told apart from a
         * missing value; the value is not interpreted here.
         */
        private int settleAccType;
        /**
         * Kept as a String rather than a date type, so no parsing or format check happens here;
         * the same holds for expireTime, busiLicEffective and busiLicExpired.
         */
        private String handleTime;
        private String remark;
        private String screenNum;
        private String commissary;
        private String businessName;
        private String businessPhone;
        private String addressDetail;
        private String bankName;
        private String branchBankName;
        private String creditCardBank;
        /**
         * Card and account values are Strings, so leading zeros and long digit runs survive
         * unchanged, which an int or long would not allow.
         */
        private String creditCard;
        private String accountNum;
        private String expireTime;
        private String areaCode;
        private String merNo;
        private String province;
        private String city;
        private String busiLicCode;
        private String busiLicEffective;
        private String busiLicExpired;
        /**
         * These eight fields, like the rest, are stored as raw strings; nothing here checks that
         * they are well-formed or loads anything from them.
         */
        private String storeFrontPic;
        private String storeIndoorPic;
        private String storeCashdeskPic;
        private String businessLicenseImg;
        private String idCardFrontUrl;
        private String idCardBackUrl;
        private String idCardInfoUrl;
        private String cardInfoUrl;
        private String livingCardInfoUrl;

        /**
         * Getters return the stored reference directly with no null substitution, so callers must
         * handle null for any field the source left out.
         */
        public String getMermcc() {
            return mermcc;
        }

        public String getMermccName() {
            return mermccName;
        }

        public String getMerArea() {
            return merArea;
        }

        /**
         * Returns 0 when settleAccType was never set.
         */
        public int getSettleAccType() {
            return settleAccType;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getScreenNum() {
            return screenNum;
        }

        public String getCommissary() {
            return commissary;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchBankName() {
            return branchBankName;
        }

        public String getCreditCardBank() {
            return creditCardBank;
        }

        public String getCreditCard() {
            return creditCard;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getMerNo() {
            return merNo;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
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

        public String getStoreFrontPic() {
            return storeFrontPic;
        }

        public String getStoreIndoorPic() {
            return storeIndoorPic;
        }

        public String getStoreCashdeskPic() {
            return storeCashdeskPic;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public String getIdCardFrontUrl() {
            return idCardFrontUrl;
        }

        public String getIdCardBackUrl() {
            return idCardBackUrl;
        }

        public String getIdCardInfoUrl() {
            return idCardInfoUrl;
        }

        public String getCardInfoUrl() {
            return cardInfoUrl;
        }

        public String getLivingCardInfoUrl() {
            return livingCardInfoUrl;
        }

        /**
         * Setters overwrite without validation; null is accepted and clears the field.
         */
        public void setMermcc(String mermcc) {
            this.mermcc = mermcc;
        }

        public void setMermccName(String mermccName) {
            this.mermccName = mermccName;
        }

        public void setMerArea(String merArea) {
            this.merArea = merArea;
        }

        /**
         * Any int is accepted, including negatives; no range is enforced.
         */
        public void setSettleAccType(int settleAccType) {
            this.settleAccType = settleAccType;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setBusinessPhone(String businessPhone) {
            this.businessPhone = businessPhone;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBranchBankName(String branchBankName) {
            this.branchBankName = branchBankName;
        }

        public void setCreditCardBank(String creditCardBank) {
            this.creditCardBank = creditCardBank;
        }

        public void setCreditCard(String creditCard) {
            this.creditCard = creditCard;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setMerNo(String merNo) {
            this.merNo = merNo;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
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

        public void setStoreFrontPic(String storeFrontPic) {
            this.storeFrontPic = storeFrontPic;
        }

        public void setStoreIndoorPic(String storeIndoorPic) {
            this.storeIndoorPic = storeIndoorPic;
        }

        public void setStoreCashdeskPic(String storeCashdeskPic) {
            this.storeCashdeskPic = storeCashdeskPic;
        }

        public void setBusinessLicenseImg(String businessLicenseImg) {
            this.businessLicenseImg = businessLicenseImg;
        }

        public void setIdCardFrontUrl(String idCardFrontUrl) {
            this.idCardFrontUrl = idCardFrontUrl;
        }

        public void setIdCardBackUrl(String idCardBackUrl) {
            this.idCardBackUrl = idCardBackUrl;
        }

        public void setIdCardInfoUrl(String idCardInfoUrl) {
            this.idCardInfoUrl = idCardInfoUrl;
        }

        public void setCardInfoUrl(String cardInfoUrl) {
            this.cardInfoUrl = cardInfoUrl;
        }

        public void setLivingCardInfoUrl(String livingCardInfoUrl) {
            this.livingCardInfoUrl = livingCardInfoUrl;
        }
    }
}
