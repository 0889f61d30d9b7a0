/*
 * Holds a mutable envelope made of an int code, a String message and one nested DataDTO record.
 * The record carries merchant account, bank, identity, location, photo and rate fields, each
 * reached only through a plain getter and setter. Nothing is computed or checked. Each setter
 * stores its argument as given, and each getter hands back the stored value or reference. Callers
 * fill the object field by field after the implicit no-argument constructor and can read it back
 * in any order. Both the outer class and DataDTO implement Serializable, so a filled instance can
 * go through Java object serialization with its payload included.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field or a non-private method changes that value, and bytes written
 * before the change then fail to deserialize with an InvalidClassException. There is no equals or
 * hashCode override, so two instances are equal only when they are the same object.
 */
public class PolymerizationModel implements Serializable {

    /**
     * An int with no initializer, so it reads 0 until setCode runs; getCode cannot tell a stored 0
     * from a code that was never set.
     */
    private int code;
    /**
     * Null until setData is called. getData returns this same reference, not a copy, so changes
     * made through the returned DataDTO show up in this model.
     */
    private DataDTO data;
    /**
     * Null until set; setMessage keeps null or empty text unchanged.
     */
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

    /**
     * Any int is accepted, negative values included; no range is enforced.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's own DataDTO, so the caller and this model share one mutable object from
     * then on; passing null clears the payload.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static, so a DataDTO can be created without an outer PolymerizationModel and is serialized
     * without carrying one along. Its simple name is shared with the nested types in PosSignModel,
     * PreprocessModel and RecordListModel, but those are distinct, unrelated classes. Code that
     * imports more than one must qualify the name, and an instance of one cannot be assigned to
     * another.
     */
    public static class DataDTO implements Serializable {

        private String accountName;
        private String accountSettleRate;
        /**
         * accountType, contactType, logonMode, merchantType and settleType are ints, so each reads
         * 0 when never set and cannot be told apart from a real 0. Nothing here limits them to any
         * set of values.
         */
        private int accountType;
        private String addressDetail;
        /**
         * aliRate and wxRate are ints, while every other rate and fee field here is a String.
         * These two therefore cannot hold a fractional value, and the String ones carry whatever
         * text was set, with no parsing or format check.
         */
        private int aliRate;
        private String auditMsg;
        /**
         * Card and ID numbers are kept as Strings, so leading zeros and any number of digits
         * survive unchanged; no digit-only or length check is made.
         */
        private String bankCardNo;
        /**
         * Each photo or pic field has a matching Url field, such as bankCardPhoto with
         * bankCardPhotoUrl or licensePic with licensePicUrl. The pairs are stored independently,
         * so setting one never updates or clears its partner.
         */
        private String bankCardPhoto;
        private String bankCardPhotoUrl;
        private String bankCityName;
        private String bankName;
        private String bankPhone;
        private String bankProvinceName;
        private String busiLicenseCode;
        private String busiLicenseName;
        private String businessName;
        private String businessPhone;
        private String cashierPhoto;
        private String cashierPhotoUrl;
        /**
         * cityCode and cityName, districtCode and districtName, provinceCode and provinceName,
         * subbranch and subbranchCode, and mcc and mccName are separate fields with no link
         * between them. Whoever calls the setters must keep a code and its name in step.
         */
        private String cityCode;
        private String cityName;
        private String commissary;
        /**
         * The contact fields sit beside idCardNo, bankPhone and businessPhone as separate values;
         * no code here copies, defaults or compares one against another.
         */
        private String contactIdCardNo;
        private String contactMobile;
        private String contactName;
        private int contactType;
        private String copartnerId;
        private String districtCode;
        private String districtName;
        private String dmCode;
        /**
         * expireTime and handleTime are plain Strings, not date types. No format is parsed or
         * enforced, and any date ordering or arithmetic needs the caller to parse them first.
         */
        private String expireTime;
        private String handleTime;
        private String idCardBackPhoto;
        private String idCardBackPhotoUrl;
        private String idCardFrontPhoto;
        private String idCardFrontPhotoUrl;
        private String idCardNo;
        private String incomeLocation;
        private String interiorPhoto;
        private String interiorPhotoUrl;
        private String licensePic;
        private String licensePicUrl;
        private int logonMode;
        private String mcc;
        private String mccName;
        private String merchantName;
        private int merchantType;
        private String provinceCode;
        private String provinceName;
        private String remark;
        private int settleType;
        private String signNo;
        private String signRemark;
        private String storePhoto;
        private String storePhotoUrl;
        private String subbranch;
        private String subbranchCode;
        private int wxRate;
        /**
         * The six yl fields split into credit and debit and into Fav and Nor variants, with limit
         * fees only on the debit side. All are Strings stored exactly as given.
         */
        private String ylCreditFavRate;
        private String ylCreditNorRate;
        private String ylDebitFavLimitFee;
        private String ylDebitFavRate;
        private String ylDebitNorLimitFee;
        private String ylDebitNorRate;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountSettleRate() {
            return accountSettleRate;
        }

        public int getAccountType() {
            return accountType;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public int getAliRate() {
            return aliRate;
        }

        public String getAuditMsg() {
            return auditMsg;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankCardPhoto() {
            return bankCardPhoto;
        }

        public String getBankCardPhotoUrl() {
            return bankCardPhotoUrl;
        }

        public String getBankCityName() {
            return bankCityName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankPhone() {
            return bankPhone;
        }

        public String getBankProvinceName() {
            return bankProvinceName;
        }

        public String getBusiLicenseCode() {
            return busiLicenseCode;
        }

        public String getBusiLicenseName() {
            return busiLicenseName;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public String getCashierPhoto() {
            return cashierPhoto;
        }

        public String getCashierPhotoUrl() {
            return cashierPhotoUrl;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCommissary() {
            return commissary;
        }

        public String getContactIdCardNo() {
            return contactIdCardNo;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getContactName() {
            return contactName;
        }

        public int getContactType() {
            return contactType;
        }

        public String getCopartnerId() {
            return copartnerId;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getIdCardBackPhoto() {
            return idCardBackPhoto;
        }

        public String getIdCardBackPhotoUrl() {
            return idCardBackPhotoUrl;
        }

        public String getIdCardFrontPhoto() {
            return idCardFrontPhoto;
        }

        public String getIdCardFrontPhotoUrl() {
            return idCardFrontPhotoUrl;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getIncomeLocation() {
            return incomeLocation;
        }

        public String getInteriorPhoto() {
            return interiorPhoto;
        }

        public String getInteriorPhotoUrl() {
            return interiorPhotoUrl;
        }

        public String getLicensePic() {
            return licensePic;
        }

        public String getLicensePicUrl() {
            return licensePicUrl;
        }

        public int getLogonMode() {
            return logonMode;
        }

        public String getMcc() {
            return mcc;
        }

        public String getMccName() {
            return mccName;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRemark() {
            return remark;
        }

        public int getSettleType() {
            return settleType;
        }

        public String getSignNo() {
            return signNo;
        }

        public String getSignRemark() {
            return signRemark;
        }

        public String getStorePhoto() {
            return storePhoto;
        }

        public String getStorePhotoUrl() {
            return storePhotoUrl;
        }

        public String getSubbranch() {
            return subbranch;
        }

        public String getSubbranchCode() {
            return subbranchCode;
        }

        public int getWxRate() {
            return wxRate;
        }

        public String getYlCreditFavRate() {
            return ylCreditFavRate;
        }

        public String getYlCreditNorRate() {
            return ylCreditNorRate;
        }

        public String getYlDebitFavLimitFee() {
            return ylDebitFavLimitFee;
        }

        public String getYlDebitFavRate() {
            return ylDebitFavRate;
        }

        public String getYlDebitNorLimitFee() {
            return ylDebitNorLimitFee;
        }

        public String getYlDebitNorRate() {
            return ylDebitNorRate;
        }

        /**
         * No accessor is synchronized. An instance filled on one thread and read on another needs
         * outside coordination such as a lock or a safe hand-off, and when two calls set the same
         * field, the last one wins.
         */
        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountSettleRate(String accountSettleRate) {
            this.accountSettleRate = accountSettleRate;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setAliRate(int aliRate) {
            this.aliRate = aliRate;
        }

        public void setAuditMsg(String auditMsg) {
            this.auditMsg = auditMsg;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setBankCardPhoto(String bankCardPhoto) {
            this.bankCardPhoto = bankCardPhoto;
        }

        public void setBankCardPhotoUrl(String bankCardPhotoUrl) {
            this.bankCardPhotoUrl = bankCardPhotoUrl;
        }

        public void setBankCityName(String bankCityName) {
            this.bankCityName = bankCityName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankPhone(String bankPhone) {
            this.bankPhone = bankPhone;
        }

        public void setBankProvinceName(String bankProvinceName) {
            this.bankProvinceName = bankProvinceName;
        }

        public void setBusiLicenseCode(String busiLicenseCode) {
            this.busiLicenseCode = busiLicenseCode;
        }

        public void setBusiLicenseName(String busiLicenseName) {
            this.busiLicenseName = busiLicenseName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setBusinessPhone(String businessPhone) {
            this.businessPhone = businessPhone;
        }

        public void setCashierPhoto(String cashierPhoto) {
            this.cashierPhoto = cashierPhoto;
        }

        public void setCashierPhotoUrl(String cashierPhotoUrl) {
            this.cashierPhotoUrl = cashierPhotoUrl;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public void setContactIdCardNo(String contactIdCardNo) {
            this.contactIdCardNo = contactIdCardNo;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactType(int contactType) {
            this.contactType = contactType;
        }

        public void setCopartnerId(String copartnerId) {
            this.copartnerId = copartnerId;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public void setIdCardBackPhoto(String idCardBackPhoto) {
            this.idCardBackPhoto = idCardBackPhoto;
        }

        public void setIdCardBackPhotoUrl(String idCardBackPhotoUrl) {
            this.idCardBackPhotoUrl = idCardBackPhotoUrl;
        }

        public void setIdCardFrontPhoto(String idCardFrontPhoto) {
            this.idCardFrontPhoto = idCardFrontPhoto;
        }

        public void setIdCardFrontPhotoUrl(String idCardFrontPhotoUrl) {
            this.idCardFrontPhotoUrl = idCardFrontPhotoUrl;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setIncomeLocation(String incomeLocation) {
            this.incomeLocation = incomeLocation;
        }

        public void setInteriorPhoto(String interiorPhoto) {
            this.interiorPhoto = interiorPhoto;
        }

        public void setInteriorPhotoUrl(String interiorPhotoUrl) {
            this.interiorPhotoUrl = interiorPhotoUrl;
        }

        public void setLicensePic(String licensePic) {
            this.licensePic = licensePic;
        }

        public void setLicensePicUrl(String licensePicUrl) {
            this.licensePicUrl = licensePicUrl;
        }

        public void setLogonMode(int logonMode) {
            this.logonMode = logonMode;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public void setSignNo(String signNo) {
            this.signNo = signNo;
        }

        public void setSignRemark(String signRemark) {
            this.signRemark = signRemark;
        }

        public void setStorePhoto(String storePhoto) {
            this.storePhoto = storePhoto;
        }

        public void setStorePhotoUrl(String storePhotoUrl) {
            this.storePhotoUrl = storePhotoUrl;
        }

        public void setSubbranch(String subbranch) {
            this.subbranch = subbranch;
        }

        public void setSubbranchCode(String subbranchCode) {
            this.subbranchCode = subbranchCode;
        }

        public void setWxRate(int wxRate) {
            this.wxRate = wxRate;
        }

        /**
         * Like the other yl setters, this keeps the text exactly. A value such as "0.5" stays a
         * String, so any arithmetic on it needs the caller to parse it first.
         */
        public void setYlCreditFavRate(String ylCreditFavRate) {
            this.ylCreditFavRate = ylCreditFavRate;
        }

        public void setYlCreditNorRate(String ylCreditNorRate) {
            this.ylCreditNorRate = ylCreditNorRate;
        }

        public void setYlDebitFavLimitFee(String ylDebitFavLimitFee) {
            this.ylDebitFavLimitFee = ylDebitFavLimitFee;
        }

        public void setYlDebitFavRate(String ylDebitFavRate) {
            this.ylDebitFavRate = ylDebitFavRate;
        }

        public void setYlDebitNorLimitFee(String ylDebitNorLimitFee) {
            this.ylDebitNorLimitFee = ylDebitNorLimitFee;
        }

        public void setYlDebitNorRate(String ylDebitNorRate) {
            this.ylDebitNorRate = ylDebitNorRate;
        }
    }
}
