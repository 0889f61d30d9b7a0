/*
 * Carries a status code, a message and one data object with twenty-eight fields about a merchant.
 * These cover bank card and bank details, province and city, licence images, code and dates, store
 * images, the mermcc pair, area, code and address, and legalName and legalCerno with ID card
 * images and dates. Only settleAccType and merchantType are ints; the rest are strings. Values
 * pass through the setters and getters unchanged, with no parsing or checks.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class layout. Any change to
 * the fields here or in DataDTO breaks reading of copies serialized earlier.
 */
public class ClearStandDataDTO implements Serializable {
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
     * Shares merNo, screenNum, bankName, merArea, mermcc and mermccName with
     * ClearBasicDataDTO.DataDTO, but the two classes are unrelated types. An object of one cannot
     * be passed where the other is expected, and values must be copied field by field.
     */
    public static class DataDTO implements Serializable {
        private String merNo;
        /**
         * An image reference held as text; nothing here loads or checks it.
         */
        private String bankCardPic;
        private String bankHeadname;
        /**
         * A primitive int, so it reads 0 when never set, and a missing value cannot be told from a
         * real 0; no allowed range is checked.
         */
        private int settleAccType;
        private String screenNum;
        /**
         * Province and city are independent strings; nothing keeps them consistent with merArea or
         * with each other.
         */
        private String province;
        private String city;
        private String bankName;
        /**
         * Also an int with a default of 0 and no range check; it shares nothing with settleAccType
         * beyond the type.
         */
        private int merchantType;
        /**
         * These four image fields keep whatever string is set, including null or empty.
         */
        private String businessLicenseImg;
        private String storeFrontImg;
        private String checkstandPic;
        private String indoorPic;
        private String merName;
        private String busiLicCode;
        /**
         * The effective and expiry values are unparsed strings; no format is enforced, and nothing
         * checks that the expiry comes after the start.
         */
        private String busiLicEffective;
        private String busiLicExpired;
        private String mermccName;
        private String mermcc;
        private String merArea;
        /**
         * merCode is a separate field from merNo; setting one leaves the other unchanged.
         */
        private String merCode;
        private String merAddress;
        private String legalName;
        /**
         * Kept as a String, so a value with letters or leading zeros is stored exactly as set.
         */
        private String legalCerno;
        /**
         * The two ID card image fields are set independently, so one may be present while the
         * other is still null.
         */
        private String idCardHeadsPic;
        private String idCardTailsPic;
        /**
         * Like the licence dates, these two are plain strings with no format check and no order
         * check between start and end.
         */
        private String idCardBackStartDate;
        private String idCardBackEndDate;

        public String getMerNo() {
            return merNo;
        }

        public void setMerNo(String merNo) {
            this.merNo = merNo;
        }

        public String getBankCardPic() {
            return bankCardPic;
        }

        public void setBankCardPic(String bankCardPic) {
            this.bankCardPic = bankCardPic;
        }

        public String getBankHeadname() {
            return bankHeadname;
        }

        public void setBankHeadname(String bankHeadname) {
            this.bankHeadname = bankHeadname;
        }

        public int getSettleAccType() {
            return settleAccType;
        }

        public void setSettleAccType(int settleAccType) {
            this.settleAccType = settleAccType;
        }

        public String getScreenNum() {
            return screenNum;
        }

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public void setBusinessLicenseImg(String businessLicenseImg) {
            this.businessLicenseImg = businessLicenseImg;
        }

        public String getStoreFrontImg() {
            return storeFrontImg;
        }

        public void setStoreFrontImg(String storeFrontImg) {
            this.storeFrontImg = storeFrontImg;
        }

        public String getCheckstandPic() {
            return checkstandPic;
        }

        public void setCheckstandPic(String checkstandPic) {
            this.checkstandPic = checkstandPic;
        }

        public String getIndoorPic() {
            return indoorPic;
        }

        public void setIndoorPic(String indoorPic) {
            this.indoorPic = indoorPic;
        }

        public String getMerName() {
            return merName;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public String getBusiLicCode() {
            return busiLicCode;
        }

        public void setBusiLicCode(String busiLicCode) {
            this.busiLicCode = busiLicCode;
        }

        public String getBusiLicEffective() {
            return busiLicEffective;
        }

        public void setBusiLicEffective(String busiLicEffective) {
            this.busiLicEffective = busiLicEffective;
        }

        public String getBusiLicExpired() {
            return busiLicExpired;
        }

        public void setBusiLicExpired(String busiLicExpired) {
            this.busiLicExpired = busiLicExpired;
        }

        public String getMermccName() {
            return mermccName;
        }

        public void setMermccName(String mermccName) {
            this.mermccName = mermccName;
        }

        public String getMermcc() {
            return mermcc;
        }

        public void setMermcc(String mermcc) {
            this.mermcc = mermcc;
        }

        public String getMerArea() {
            return merArea;
        }

        public void setMerArea(String merArea) {
            this.merArea = merArea;
        }

        public String getMerCode() {
            return merCode;
        }

        public void setMerCode(String merCode) {
            this.merCode = merCode;
        }

        public String getMerAddress() {
            return merAddress;
        }

        public void setMerAddress(String merAddress) {
            this.merAddress = merAddress;
        }

        public String getLegalName() {
            return legalName;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public String getLegalCerno() {
            return legalCerno;
        }

        public void setLegalCerno(String legalCerno) {
            this.legalCerno = legalCerno;
        }

        public String getIdCardHeadsPic() {
            return idCardHeadsPic;
        }

        public void setIdCardHeadsPic(String idCardHeadsPic) {
            this.idCardHeadsPic = idCardHeadsPic;
        }

        public String getIdCardTailsPic() {
            return idCardTailsPic;
        }

        public void setIdCardTailsPic(String idCardTailsPic) {
            this.idCardTailsPic = idCardTailsPic;
        }

        public String getIdCardBackStartDate() {
            return idCardBackStartDate;
        }

        public void setIdCardBackStartDate(String idCardBackStartDate) {
            this.idCardBackStartDate = idCardBackStartDate;
        }

        public String getIdCardBackEndDate() {
            return idCardBackEndDate;
        }

        public void setIdCardBackEndDate(String idCardBackEndDate) {
            this.idCardBackEndDate = idCardBackEndDate;
        }
    }
}
