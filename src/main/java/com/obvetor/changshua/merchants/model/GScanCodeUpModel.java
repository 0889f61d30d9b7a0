/*
 * Holds a response made of an integer code, a message string and one nested DataDTO record of
 * merchant details. Plain getters and setters store and return these values unchanged. Both the
 * outer class and DataDTO implement Serializable, so an instance and its data can be written out
 * whole through Java serialization. Nothing here checks, parses or links values, so a caller may
 * fill and read the fields in any order.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the shape of the class. Adding,
 * removing or retyping a field changes that value, and a stream written before the change is then
 * rejected when it is read back.
 */
public class GScanCodeUpModel implements Serializable {

    /**
     * This is a primitive int, so it reads 0 until setCode is called. A 0 can therefore mean
     * either an unset value or a real code of 0.
     */
    private int code;
    /**
     * This is null until setData is called. A caller that chains getData().getX() on an object
     * whose data was never set gets a NullPointerException.
     */
    private DataDTO data;
    /**
     * This may stay null. getMessage returns it as is, with no empty-string substitute, unlike
     * getMerchantName and getAddressDetail in GScanCodeUpRecord.RowsDTO.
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
     * This class is static, so it can be created without an outer instance. It must stay
     * Serializable: the outer class holds it in a non-transient field, and writing an outer object
     * with non-null data would throw NotSerializableException if this class dropped the interface.
     */
    public static class DataDTO implements Serializable {

        /**
         * Every field in this class except merchantType is a String and defaults to null. Fields
         * named as dates, card numbers, ID numbers and codes are kept as text with no format
         * check, so a code with leading zeros keeps them.
         */
        private String addressDetail;
        private String bankCardNo;
        /**
         * Photo fields come in pairs: bankCardPhoto with bankCardPhotoUrl, and likewise for the
         * cashier, both ID card sides, the interior, the store and the license. The two members of
         * a pair are independent fields, and setting one never fills in the other.
         */
        private String bankCardPhoto;
        private String bankCardPhotoUrl;
        private String bankCityName;
        private String bankName;
        private String bankPhone;
        private String bankProvinceName;
        /**
         * busiLicenseStartDate and busiLicenseEndDate are plain strings. Nothing here orders them
         * or checks that the start comes before the end.
         */
        private String busiLicenseCode;
        private String busiLicenseEndDate;
        private String busiLicenseName;
        private String busiLicenseStartDate;
        private String cashierPhoto;
        private String cashierPhotoUrl;
        /**
         * channelDmCode and dmCode are separate fields with no link in this class, and neither is
         * derived from the other.
         */
        private String channelDmCode;
        /**
         * Province, city and district are each stored twice, once as a code and once as a name.
         * Nothing keeps a code in step with its name, so a caller that changes one must change the
         * other itself.
         */
        private String cityCode;
        private String cityName;
        private String commissary;
        private String districtCode;
        private String districtName;
        private String dmCode;
        private String idCardBackPhoto;
        private String idCardBackPhotoUrl;
        private String idCardFrontPhoto;
        private String idCardFrontPhotoUrl;
        private String idCardNo;
        private String interiorPhoto;
        private String interiorPhotoUrl;
        private String licensePic;
        private String licensePicUrl;
        /**
         * mcc and mccName are likewise set separately, and changing one leaves the other as it
         * was.
         */
        private String mcc;
        private String mccName;
        private String merchantName;
        /**
         * This is the only non-String field. As a primitive int it reads 0 when unset, where the
         * String fields read null.
         */
        private int merchantType;
        private String provinceCode;
        private String provinceName;
        private String storePhoto;
        private String storePhotoUrl;
        private String subbranch;
        private String subbranchCode;

        /**
         * Getters in this class return the stored reference unchanged, so a field that was never
         * set comes back as null, not as an empty string.
         */
        public String getAddressDetail() {
            return addressDetail;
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

        public String getBusiLicenseEndDate() {
            return busiLicenseEndDate;
        }

        public String getBusiLicenseName() {
            return busiLicenseName;
        }

        public String getBusiLicenseStartDate() {
            return busiLicenseStartDate;
        }

        public String getCashierPhoto() {
            return cashierPhoto;
        }

        public String getCashierPhotoUrl() {
            return cashierPhotoUrl;
        }

        public String getChannelDmCode() {
            return channelDmCode;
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

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getDmCode() {
            return dmCode;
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

        /**
         * Setters assign the argument directly, with no trimming, null check or validation.
         * Passing null clears the field.
         */
        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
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

        public void setCashierPhoto(String cashierPhoto) {
            this.cashierPhoto = cashierPhoto;
        }

        public void setCashierPhotoUrl(String cashierPhotoUrl) {
            this.cashierPhotoUrl = cashierPhotoUrl;
        }

        public void setChannelDmCode(String channelDmCode) {
            this.channelDmCode = channelDmCode;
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

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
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

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        /**
         * This setter takes a primitive, so a caller cannot return the field to an unset state.
         * The nearest value is 0, which is also the default.
         */
        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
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
    }
}
