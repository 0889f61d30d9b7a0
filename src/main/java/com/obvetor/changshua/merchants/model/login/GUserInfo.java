/*
 * Holds a response envelope made of an integer code, a text message and a nested record of
 * merchant account details, all read and written through plain getters and setters. No method
 * computes, validates or converts anything: each setter stores its argument unchanged and each
 * getter returns the stored value. The outer object holds one DataDTO reference, which stays null
 * until setData is called, so callers reading nested fields must check getData first. Neither
 * class declares a constructor, so both have only the implicit no-argument one and start with
 * zeros and nulls.
 */
package com.obvetor.changshua.merchants.model.login;

/**
 * Each field has a get/set pair named after it in JavaBean style, so tools that match property
 * names to accessors can fill or read the whole object, nested record included.
 */
public class GUserInfo {

    /**
     * As a primitive int this starts at 0, so a code that was never set cannot be told apart from
     * an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs; getData then returns exactly that instance rather than a copy.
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

    /**
     * Stores the reference itself, so later changes made through the passed DataDTO are visible
     * through getData, and passing null clears the nested record.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Being a static nested class, it is created as new GUserInfo.DataDTO() without any outer
     * instance and can live apart from a GUserInfo.
     */
    public static class DataDTO {

        /**
         * This and the other int fields default to 0 and can never be null, so a missing value and
         * a real 0 look the same; no range is checked on any of them.
         */
        private int status;
        private int wechatStatus;
        private String templateContent;
        private String bankName;
        private String accountNum;
        private int cardSettleFlag;
        private int merchantType;
        /**
         * Kept as text, while the similar-looking merchantType is an int, so the two cannot be
         * compared without conversion.
         */
        private String merLevel;
        private int doubleAuthStatus;
        private String remark;
        private String headIcon;
        private String commissary;
        private String livingCardInfoUrl;
        private String businessName;
        private String merArea;
        private String screenNum;
        private String dmCode;
        private String addressDetail;
        private int qrSettleFlag;
        private int freezeOrderUntreatedNum;
        /**
         * Held as a String with no parsing, so any arithmetic on it needs the caller to convert it
         * and to handle null or non-numeric text.
         */
        private String freezeAmount;
        private int terminalStatus;
        private String sn;
        /**
         * Stored as raw text; no date format is checked or parsed here.
         */
        private String createTime;


        public int getStatus() {
            return status;
        }

        public int getWechatStatus() {
            return wechatStatus;
        }

        public String getTemplateContent() {
            return templateContent;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public int getCardSettleFlag() {
            return cardSettleFlag;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getMerLevel() {
            return merLevel;
        }

        public int getDoubleAuthStatus() {
            return doubleAuthStatus;
        }

        public String getRemark() {
            return remark;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getCommissary() {
            return commissary;
        }

        public String getLivingCardInfoUrl() {
            return livingCardInfoUrl;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getMerArea() {
            return merArea;
        }

        public String getScreenNum() {
            return screenNum;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public int getQrSettleFlag() {
            return qrSettleFlag;
        }

        /**
         * Returns 0 both when the count was set to zero and when it was never set.
         */
        public int getFreezeOrderUntreatedNum() {
            return freezeOrderUntreatedNum;
        }

        public String getFreezeAmount() {
            return freezeAmount;
        }

        public int getTerminalStatus() {
            return terminalStatus;
        }

        public String getSn() {
            return sn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWechatStatus(int wechatStatus) {
            this.wechatStatus = wechatStatus;
        }

        public void setTemplateContent(String templateContent) {
            this.templateContent = templateContent;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setCardSettleFlag(int cardSettleFlag) {
            this.cardSettleFlag = cardSettleFlag;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setMerLevel(String merLevel) {
            this.merLevel = merLevel;
        }

        public void setDoubleAuthStatus(int doubleAuthStatus) {
            this.doubleAuthStatus = doubleAuthStatus;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public void setLivingCardInfoUrl(String livingCardInfoUrl) {
            this.livingCardInfoUrl = livingCardInfoUrl;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setMerArea(String merArea) {
            this.merArea = merArea;
        }

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setQrSettleFlag(int qrSettleFlag) {
            this.qrSettleFlag = qrSettleFlag;
        }

        public void setFreezeOrderUntreatedNum(int freezeOrderUntreatedNum) {
            this.freezeOrderUntreatedNum = freezeOrderUntreatedNum;
        }

        /**
         * Accepts any string, including null or non-numeric text, and stores it unchanged.
         */
        public void setFreezeAmount(String freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public void setTerminalStatus(int terminalStatus) {
            this.terminalStatus = terminalStatus;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        /**
         * Stores the given text as-is, so a malformed or null time passes through without error.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
