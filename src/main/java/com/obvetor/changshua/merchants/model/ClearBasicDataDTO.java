/*
 * Carries a status code, a message and one data object with nineteen string fields about a
 * merchant. These cover merNo and businessName, area and address, ID card and store image fields,
 * commissary, the mermcc pair, an account number, two times, a card info URL, a screen number and
 * a bank name. Every field is a String, so nothing here parses, checks or converts a value, and
 * each one is null until its setter runs.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or renaming a field in this class or in DataDTO makes copies serialized before the
 * change fail to load with InvalidClassException.
 */
public class ClearBasicDataDTO implements Serializable {
    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested and Serializable itself, since serializing the outer object also serializes
     * this one through the data field.
     */
    public static class DataDTO implements Serializable {
        /**
         * merNo is a string, so a value with leading zeros is kept exactly as set.
         */
        private String merNo;
        private String businessName;
        /**
         * merArea and areaCode are separate fields, and nothing here keeps them consistent with
         * each other.
         */
        private String merArea;
        private String areaCode;
        private String addressDetail;
        /**
         * These five image fields hold strings only; no image is loaded or checked here.
         */
        private String idCardFrontUrl;
        private String idCardBackUrl;
        private String storeFrontPic;
        private String storeCashdeskPic;
        private String storeIndoorPic;
        private String commissary;
        private String mermcc;
        /**
         * mermcc and mermccName are set separately, so one can change without the other.
         */
        private String mermccName;
        /**
         * Stored as text, so a long account number keeps every digit instead of overflowing a
         * numeric type.
         */
        private String accountNum;
        /**
         * Both times stay unparsed strings; no format is enforced, and nothing checks that one
         * comes before the other.
         */
        private String expireTime;
        private String handleTime;
        private String cardInfoUrl;
        private String screenNum;
        private String bankName;

        public String getMerNo() {
            return merNo;
        }

        public void setMerNo(String merNo) {
            this.merNo = merNo;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getMerArea() {
            return merArea;
        }

        public void setMerArea(String merArea) {
            this.merArea = merArea;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getIdCardFrontUrl() {
            return idCardFrontUrl;
        }

        public void setIdCardFrontUrl(String idCardFrontUrl) {
            this.idCardFrontUrl = idCardFrontUrl;
        }

        public String getIdCardBackUrl() {
            return idCardBackUrl;
        }

        public void setIdCardBackUrl(String idCardBackUrl) {
            this.idCardBackUrl = idCardBackUrl;
        }

        public String getStoreFrontPic() {
            return storeFrontPic;
        }

        public void setStoreFrontPic(String storeFrontPic) {
            this.storeFrontPic = storeFrontPic;
        }

        public String getStoreCashdeskPic() {
            return storeCashdeskPic;
        }

        public void setStoreCashdeskPic(String storeCashdeskPic) {
            this.storeCashdeskPic = storeCashdeskPic;
        }

        public String getStoreIndoorPic() {
            return storeIndoorPic;
        }

        public void setStoreIndoorPic(String storeIndoorPic) {
            this.storeIndoorPic = storeIndoorPic;
        }

        public String getCommissary() {
            return commissary;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public String getMermcc() {
            return mermcc;
        }

        public void setMermcc(String mermcc) {
            this.mermcc = mermcc;
        }

        public String getMermccName() {
            return mermccName;
        }

        public void setMermccName(String mermccName) {
            this.mermccName = mermccName;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getCardInfoUrl() {
            return cardInfoUrl;
        }

        public void setCardInfoUrl(String cardInfoUrl) {
            this.cardInfoUrl = cardInfoUrl;
        }

        public String getScreenNum() {
            return screenNum;
        }

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
