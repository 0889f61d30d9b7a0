/*
 * Holds a response envelope whose payload is a list of DataDTO records, next to an int code and a
 * text message. Each record carries an address, province, city and district codes and names, mcc
 * data, several identifiers, status values paired with display names, and a creation time. The
 * outer class is not Serializable while DataDTO is, so single records can go through Java
 * serialization on their own but the envelope cannot. All accessors store and return values
 * unchanged, with no checks or conversion.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class UnionpayMerModel {

    /**
     * code is a primitive int and reads 0 if never set, indistinguishable from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * data is null until setData is called; null and an empty list are different states, and both
     * come back unchanged. getData returns the same List object, so changes a caller makes to it
     * are visible through this instance.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Only this nested record implements Serializable. All its fields are String or int, and both
     * serialize directly, so one record can be written out or passed around without the envelope.
     */
    public static class DataDTO implements Serializable {

        private String addressDetail;
        private String areaName;
        private String businessName;
        /**
         * Each place appears as a code and a name (cityCode/cityName, districtCode/districtName,
         * provinceCode/provinceName). The two halves of a pair are set independently, so nothing
         * here keeps a name consistent with its code.
         */
        private String cityCode;
        private String cityName;
        private String createTime;
        private String cupsMerId;
        private String cupsTerId;
        private String districtCode;
        private String districtName;
        private String dmCode;
        /**
         * mcc and mccName are likewise an independent code/name pair; setting one leaves the other
         * as it was.
         */
        private String mcc;
        private String mccName;
        private String merInfo;
        /**
         * merchRptStatus and termRptStatus are Strings, each with a separate *Name text field.
         * Setting a status never updates its name, so both must be set together to stay in step.
         */
        private String merchRptStatus;
        private String merchRptStatusName;
        private String merchantName;
        private String provinceCode;
        private String provinceName;
        /**
         * rptResultMsg is stored as given text; nothing here ties it to either report status
         * value.
         */
        private String rptResultMsg;
        private String snCode;
        /**
         * status is the only numeric field in DataDTO. It reads 0 if never set, while every String
         * field reads null; statusName is a separate String and is not derived from it.
         */
        private int status;
        private String statusName;
        private String termRptStatus;
        private String termRptStatusName;
        private String terminalId;

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCupsMerId() {
            return cupsMerId;
        }

        public String getCupsTerId() {
            return cupsTerId;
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

        public String getMcc() {
            return mcc;
        }

        public String getMccName() {
            return mccName;
        }

        public String getMerInfo() {
            return merInfo;
        }

        public String getMerchRptStatus() {
            return merchRptStatus;
        }

        public String getMerchRptStatusName() {
            return merchRptStatusName;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRptResultMsg() {
            return rptResultMsg;
        }

        public String getSnCode() {
            return snCode;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTermRptStatus() {
            return termRptStatus;
        }

        public String getTermRptStatusName() {
            return termRptStatusName;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCupsMerId(String cupsMerId) {
            this.cupsMerId = cupsMerId;
        }

        public void setCupsTerId(String cupsTerId) {
            this.cupsTerId = cupsTerId;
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

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }

        public void setMerInfo(String merInfo) {
            this.merInfo = merInfo;
        }

        public void setMerchRptStatus(String merchRptStatus) {
            this.merchRptStatus = merchRptStatus;
        }

        public void setMerchRptStatusName(String merchRptStatusName) {
            this.merchRptStatusName = merchRptStatusName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRptResultMsg(String rptResultMsg) {
            this.rptResultMsg = rptResultMsg;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTermRptStatus(String termRptStatus) {
            this.termRptStatus = termRptStatus;
        }

        public void setTermRptStatusName(String termRptStatusName) {
            this.termRptStatusName = termRptStatusName;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }
    }
}
