/*
 * Holds one merchant record as 66 plain fields, each with a JavaBean getter and setter and no
 * other behaviour: nothing is computed, validated or kept in step between fields. Callers create
 * it with the implicit no-argument constructor, fill it through setters in any order and read it
 * back through getters. Most values are strings, including rates, fees, dates and times, so
 * parsing and range checks happen outside this class. The five int fields read 0 until they are
 * set.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

/**
 * Serializable, and every field is a String or an int, so Java serialization writes a whole
 * instance. No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and data serialized before the change then
 * fails to read back with an InvalidClassException.
 */
public class GScanCodeUpDataEcho implements Serializable {

    private String accountName;
    /**
     * Kept as text, like aliRate, wxRate and the yl* fields. The exact string passed to
     * setAccountSettleRate is what getAccountSettleRate returns, and nothing here rejects a
     * non-numeric or empty value.
     */
    private String accountSettleRate;
    /**
     * Primitive int, so an instance that never had setAccountType called reads 0, and that cannot
     * be told apart from an explicit 0. The same holds for contactType, logonMode, merchantType
     * and settleType.
     */
    private int accountType;
    private String addressDetail;
    private String aliRate;
    /**
     * A field of the same name exists on GScanCodeUpLimit; nothing here copies a value between the
     * two classes.
     */
    private String auditMsg;
    private String bankCardNo;
    /**
     * Photo fields come in pairs of a value and a matching *Url field: bankCardPhoto,
     * cashierPhoto, idCardBackPhoto, idCardFrontPhoto, interiorPhoto, licensePic and storePhoto.
     * Each half is set on its own and nothing keeps the pair consistent, so updating one leaves
     * the other as it was.
     */
    private String bankCardPhoto;
    private String bankCardPhotoUrl;
    /**
     * Declared here, away from cashierPhoto, yet its getter and setter sit in alphabetical order
     * with the rest. Field order has no effect on the accessors.
     */
    private String cashierPhotoUrl;
    private String bankCityName;
    private String bankName;
    private String bankPhone;
    private String bankProvinceName;
    private String busiLicenseCode;
    /**
     * License start and end dates are free text; no format is enforced and nothing checks that the
     * end comes after the start.
     */
    private String busiLicenseEndDate;
    private String busiLicenseName;
    private String busiLicenseStartDate;
    private String businessName;
    private String businessPhone;
    private String cashierPhoto;
    /**
     * Province, city and district each have a code field and a name field. These are stored
     * separately and nothing checks that a code matches its name. bankProvinceName and
     * bankCityName have no code counterpart.
     */
    private String cityCode;
    private String cityName;
    private String commissary;
    private String contactIdCardNo;
    private String contactMobile;
    private String contactName;
    private int contactType;
    private String copartnerId;
    private String districtCode;
    private String districtName;
    /**
     * expireTime and handleTime stay strings as supplied, with no parsing into a date or time
     * type.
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
    /**
     * mcc and mccName are independent; setting one does not look up or change the other.
     */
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
    private String wxRate;
    /**
     * The six yl* fields split into credit and debit. Each has Fav and Nor rate variants, and
     * debit also has Fav and Nor limit fees. All six are independent strings, and no relation
     * between them is enforced.
     */
    private String ylCreditFavRate;
    private String ylCreditNorRate;
    private String ylDebitFavLimitFee;
    private String ylDebitFavRate;
    private String ylDebitNorLimitFee;
    private String ylDebitNorRate;
    /**
     * Declared last but read and written through getDmCode and setDmCode like any other field. A
     * field of the same name exists on GScanCodeUpMerStatus, and no code here links the two.
     */
    private String dmCode;

    /**
     * Getters return the stored reference as is, so an unset String field reads null. Unlike some
     * getters in GScanCodeUpMerStatus, no getter here substitutes an empty string.
     */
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

    public String getAliRate() {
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

    /**
     * Returns only its own field; it does not derive anything from bankCardPhoto.
     */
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

    public String getBusiLicenseEndDate() {
        return busiLicenseEndDate;
    }

    public String getBusiLicenseName() {
        return busiLicenseName;
    }

    public String getBusiLicenseStartDate() {
        return busiLicenseStartDate;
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

    public String getWxRate() {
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
     * Setters assign the argument directly, with no null check, trimming or validation. A later
     * call overwrites the earlier value, and passing null puts a String field back into its unset
     * state.
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountSettleRate(String accountSettleRate) {
        this.accountSettleRate = accountSettleRate;
    }

    /**
     * Any int is accepted, including negatives; no set of allowed account types is checked here.
     */
    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAliRate(String aliRate) {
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

    public void setBusiLicenseEndDate(String busiLicenseEndDate) {
        this.busiLicenseEndDate = busiLicenseEndDate;
    }

    public void setBusiLicenseName(String busiLicenseName) {
        this.busiLicenseName = busiLicenseName;
    }

    public void setBusiLicenseStartDate(String busiLicenseStartDate) {
        this.busiLicenseStartDate = busiLicenseStartDate;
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

    public void setWxRate(String wxRate) {
        this.wxRate = wxRate;
    }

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

    /**
     * This is the last accessor. The class has exactly one getter and one setter for each of its
     * 66 fields, so renaming a method also renames the property that reflection-based bean tools
     * see.
     */
    public void setYlDebitNorRate(String ylDebitNorRate) {
        this.ylDebitNorRate = ylDebitNorRate;
    }
}
