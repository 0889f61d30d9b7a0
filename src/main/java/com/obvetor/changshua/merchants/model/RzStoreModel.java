/*
 * Holds an envelope made of an integer code, a text message and one nested DataDTO record. The
 * record's fields cover account and merchant type, bank name, business license data, current and
 * old identity card data, area, codes and store photos, mostly as strings. Accessors read and
 * write fields directly with no validation, conversion or copy. The envelope and the record both
 * implement Serializable, so they can go through Java serialization together. No call order is
 * needed, and unset fields keep Java defaults.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class RzStoreModel implements Serializable {

    /**
     * Reads 0 until setCode runs, so an unset code looks the same as an explicit 0.
     */
    private int code;
    /**
     * Null until setData runs; on a fresh instance, getData().getMerCode() throws
     * NullPointerException.
     */
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Returns the held DataDTO reference itself, so changes made through it alter this envelope's
     * record.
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A static nested class, usable as new RzStoreModel.DataDTO() without an outer instance. The
     * name must be qualified wherever another model's DataDTO is also in use.
     */
    public static class DataDTO implements Serializable {

        /**
         * accountType and merchantType are ints that read 0 when never set, and any int value is
         * accepted.
         */
        private int accountType;
        private String authorCertificatePic;
        private String bankName;
        private String bsMerNo;
        private String busiAddress;
        private String businessLicensePhoto;
        private String busiLicCode;
        /**
         * The Effective and Expired date fields, for both the business license and the legal
         * certificate, are unparsed strings. Nothing checks that the effective value comes before
         * the expired one, or that either has any particular format.
         */
        private String busiLicEffective;
        private String busiLicExpired;
        private String busiLicName;
        private String cardInfoUrl;
        private String idCardBack;
        private String idCardFront;
        private String legalCerEffective;
        private String legalCerExpired;
        private String legalCerno;
        private String legalName;
        private String merArea;
        private String merCode;
        private int merchantType;
        private String mermcc;
        private String mermccName;
        /**
         * Each old field parallels a current one: oldIdCardBack with idCardBack, oldIdCardFront
         * with idCardFront, oldLegalName with legalName, oldLegalCerno with legalCerno,
         * oldLCerEffective with legalCerEffective and oldLCerExpired with legalCerExpired. Setting
         * a current field never moves its previous value into the old field, so callers must fill
         * both sides themselves.
         */
        private String oldIdCardBack;
        private String oldIdCardFront;
        private String oldLCerEffective;
        private String oldLCerExpired;
        private String oldLegalCerno;
        private String oldLegalName;
        /**
         * screenNum is a String, so any leading zeros or non-digit characters are kept as
         * supplied.
         */
        private String screenNum;
        /**
         * storeCashierPhoto, storeHallPhoto and storeHeadPhoto are three independent strings; a
         * missing one simply reads null.
         */
        private String storeCashierPhoto;
        private String storeHallPhoto;
        private String storeHeadPhoto;

        /**
         * Getters from here on return their fields unchanged: null for strings that were never set
         * and 0 for ints.
         */
        public int getAccountType() {
            return accountType;
        }

        public String getAuthorCertificatePic() {
            return authorCertificatePic;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBsMerNo() {
            return bsMerNo;
        }

        public String getBusiAddress() {
            return busiAddress;
        }

        public String getBusinessLicensePhoto() {
            return businessLicensePhoto;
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

        public String getCardInfoUrl() {
            return cardInfoUrl;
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

        public int getMerchantType() {
            return merchantType;
        }

        public String getMermcc() {
            return mermcc;
        }

        public String getMermccName() {
            return mermccName;
        }

        public String getOldIdCardBack() {
            return oldIdCardBack;
        }

        public String getOldIdCardFront() {
            return oldIdCardFront;
        }

        public String getOldLCerEffective() {
            return oldLCerEffective;
        }

        public String getOldLCerExpired() {
            return oldLCerExpired;
        }

        public String getOldLegalCerno() {
            return oldLegalCerno;
        }

        public String getOldLegalName() {
            return oldLegalName;
        }

        public String getScreenNum() {
            return screenNum;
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

        /**
         * Setters from here on assign one field each and accept any value, including null, with no
         * validation.
         */
        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setAuthorCertificatePic(String authorCertificatePic) {
            this.authorCertificatePic = authorCertificatePic;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBsMerNo(String bsMerNo) {
            this.bsMerNo = bsMerNo;
        }

        public void setBusiAddress(String busiAddress) {
            this.busiAddress = busiAddress;
        }

        public void setBusinessLicensePhoto(String businessLicensePhoto) {
            this.businessLicensePhoto = businessLicensePhoto;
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

        public void setCardInfoUrl(String cardInfoUrl) {
            this.cardInfoUrl = cardInfoUrl;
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

        /**
         * Changes only legalCerno; oldLegalCerno keeps whatever value it last had.
         */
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

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setMermcc(String mermcc) {
            this.mermcc = mermcc;
        }

        public void setMermccName(String mermccName) {
            this.mermccName = mermccName;
        }

        public void setOldIdCardBack(String oldIdCardBack) {
            this.oldIdCardBack = oldIdCardBack;
        }

        public void setOldIdCardFront(String oldIdCardFront) {
            this.oldIdCardFront = oldIdCardFront;
        }

        public void setOldLCerEffective(String oldLCerEffective) {
            this.oldLCerEffective = oldLCerEffective;
        }

        public void setOldLCerExpired(String oldLCerExpired) {
            this.oldLCerExpired = oldLCerExpired;
        }

        public void setOldLegalCerno(String oldLegalCerno) {
            this.oldLegalCerno = oldLegalCerno;
        }

        /**
         * Changes only oldLegalName, and legalName is left as it was.
         */
        public void setOldLegalName(String oldLegalName) {
            this.oldLegalName = oldLegalName;
        }

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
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
    }
}
