/*
 * Holds a response envelope of an int code, a text message and one nested DataDTO record of
 * merchant details. The outer class only stores and returns these three values. DataDTO is a flat
 * set of twenty-two String fields: business name and address, licence and legal-person data,
 * document and store image URLs, identifiers and a creation time. Each field has its own plain
 * getter and setter with no validation, conversion or cross-field check. A value read back is
 * exactly the reference last set, or null (0 for code) if it was never set.
 */
package com.obvetor.changshua.merchants.model;

/**
 * Neither this class nor DataDTO implements Serializable, so an instance cannot be written with
 * Java object serialization as it stands.
 */
public class UnionPayQBModel {

    /**
     * code is a primitive int, so an instance whose code was never set reports 0, and a caller
     * cannot tell that apart from a 0 that was set explicitly.
     */
    private int code;
    /**
     * data stays null until setData is called, so a chained call such as getData().getLegalName()
     * must be preceded by a null check.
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
     * DataDTO is a static nested class, so it can be created and filled without an outer
     * UnionPayQBModel instance and holds no reference back to one.
     */
    public static class DataDTO {

        private String authorCertificateUrl;
        /**
         * busAmt is kept as a String rather than a number; any arithmetic or comparison needs the
         * caller to parse it, and text such as an empty string passes through unchanged.
         */
        private String busAmt;
        private String busCompaddr;
        private String businessName;
        private String copartnerId;
        /**
         * createTime and the date fields below (legalExpdate, legalStartDate, licenceEndDate,
         * licenceStartDate) are plain Strings with no parsing or format check here, so their
         * format is whatever was set.
         */
        private String createTime;
        private String dmCode;
        /**
         * The *Url fields hold location text exactly as given; nothing here checks that it is well
         * formed or that the image behind it exists.
         */
        private String legalBackUrl;
        private String legalExpdate;
        private String legalFrontUrl;
        private String legalName;
        private String legalNo;
        private String legalStartDate;
        private String licenceEndDate;
        private String licenceStartDate;
        private String licenseCardUrl;
        private String licenseNm;
        private String licenseNo;
        private String operNo;
        private String storeCashdeskUrl;
        private String storeFrontUrl;
        private String storeIndoorUrl;

        /**
         * Each getter returns the stored String reference directly; String is immutable, so
         * handing out the same reference cannot let a caller alter this object.
         */
        public String getAuthorCertificateUrl() {
            return authorCertificateUrl;
        }

        public String getBusAmt() {
            return busAmt;
        }

        public String getBusCompaddr() {
            return busCompaddr;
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

        public String getLegalBackUrl() {
            return legalBackUrl;
        }

        public String getLegalExpdate() {
            return legalExpdate;
        }

        public String getLegalFrontUrl() {
            return legalFrontUrl;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getLegalNo() {
            return legalNo;
        }

        public String getLegalStartDate() {
            return legalStartDate;
        }

        public String getLicenceEndDate() {
            return licenceEndDate;
        }

        public String getLicenceStartDate() {
            return licenceStartDate;
        }

        public String getLicenseCardUrl() {
            return licenseCardUrl;
        }

        public String getLicenseNm() {
            return licenseNm;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public String getOperNo() {
            return operNo;
        }

        public String getStoreCashdeskUrl() {
            return storeCashdeskUrl;
        }

        public String getStoreFrontUrl() {
            return storeFrontUrl;
        }

        public String getStoreIndoorUrl() {
            return storeIndoorUrl;
        }

        public void setAuthorCertificateUrl(String authorCertificateUrl) {
            this.authorCertificateUrl = authorCertificateUrl;
        }

        public void setBusAmt(String busAmt) {
            this.busAmt = busAmt;
        }

        public void setBusCompaddr(String busCompaddr) {
            this.busCompaddr = busCompaddr;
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

        public void setLegalBackUrl(String legalBackUrl) {
            this.legalBackUrl = legalBackUrl;
        }

        public void setLegalExpdate(String legalExpdate) {
            this.legalExpdate = legalExpdate;
        }

        public void setLegalFrontUrl(String legalFrontUrl) {
            this.legalFrontUrl = legalFrontUrl;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public void setLegalNo(String legalNo) {
            this.legalNo = legalNo;
        }

        public void setLegalStartDate(String legalStartDate) {
            this.legalStartDate = legalStartDate;
        }

        public void setLicenceEndDate(String licenceEndDate) {
            this.licenceEndDate = licenceEndDate;
        }

        public void setLicenceStartDate(String licenceStartDate) {
            this.licenceStartDate = licenceStartDate;
        }

        public void setLicenseCardUrl(String licenseCardUrl) {
            this.licenseCardUrl = licenseCardUrl;
        }

        public void setLicenseNm(String licenseNm) {
            this.licenseNm = licenseNm;
        }

        public void setLicenseNo(String licenseNo) {
            this.licenseNo = licenseNo;
        }

        public void setOperNo(String operNo) {
            this.operNo = operNo;
        }

        public void setStoreCashdeskUrl(String storeCashdeskUrl) {
            this.storeCashdeskUrl = storeCashdeskUrl;
        }

        public void setStoreFrontUrl(String storeFrontUrl) {
            this.storeFrontUrl = storeFrontUrl;
        }

        public void setStoreIndoorUrl(String storeIndoorUrl) {
            this.storeIndoorUrl = storeIndoorUrl;
        }
    }
}
