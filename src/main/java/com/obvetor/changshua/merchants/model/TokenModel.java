/*
 * Holds a response envelope whose data is a single flat record of string, int and list values,
 * each kept exactly as set with no conversion or validation. Every field in the nested DataDTO has
 * exactly one getter and one setter and nothing else, so the class enforces no rules of its own.
 * Codes, numbers and times are mostly strings, while flags and states are ints that read 0 until
 * set.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

/**
 * code and message sit beside data at the top level. data stays null when no data object was set,
 * so callers of getData() must check it first.
 */
public class TokenModel {

    private int code;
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

    public static class DataDTO {

        /**
         * Kept as a String so leading zeros and long digit runs survive. An int or long would drop
         * leading zeros or overflow.
         */
        private String accountNum;
        private String addressDetail;
        /**
         * Int flags and states such as this one cannot tell an absent value from an explicit 0,
         * because both leave the field at 0.
         */
        private int appointBsCustFlag;
        private int appointState;
        private int auditStatus;
        private String bankBranchName;
        private String bankName;
        private int bindState;
        private String busiLicName;
        private String businessLicCode;
        /**
         * The effective and expired times are raw strings. Nothing here parses them, so any date
         * comparison needs parsing with whatever format the source uses.
         */
        private String businessLicEffectiveTime;
        private String businessLicExpiredTime;
        private String businessName;
        private int cardSettleFlag;
        private String commissary;
        private int correlationType;
        /**
         * createTime, expireTime and handleTime are likewise unparsed strings.
         */
        private String createTime;
        private String dmCode;
        private int doubleAuthStatus;
        private int examineState;
        private String expireTime;
        /**
         * Held as an int, so only whole numbers within int range fit. singleLimit below is text,
         * so the two cannot be compared without converting one of them.
         */
        private int freezeAmount;
        private int freezeOrderUntreatedNum;
        private String handleTime;
        private String headIcon;
        private String hotline;
        /**
         * An int, not a boolean, so its getter is getIsSupplement and the bean property keeps the
         * is prefix, unlike a boolean isX() accessor.
         */
        private int isSupplement;
        private String livingCardInfoUrl;
        /**
         * mcc, mccName and mermccName are three separate strings. No code ties them together, so
         * setting one leaves the others unchanged.
         */
        private String mcc;
        private String mccName;
        private String merArea;
        private String merLevel;
        /**
         * merType and merchantType are two distinct ints. A value set on one is not mirrored into
         * the other.
         */
        private int merType;
        private int merchantType;
        private String mermccName;
        private String posMsg;
        private int qrSettleFlag;
        private String refuseCause;
        private String remark;
        private String reportFailMsg;
        /**
         * Text for the same reason as accountNum: leading zeros are kept.
         */
        private String screenNum;
        private int settleAcctType;
        /**
         * Text, so it keeps whatever form it was given. Any numeric use needs parsing first.
         */
        private String singleLimit;
        private String sn;
        /**
         * status, storeStatus, terminalStatus, examineState, auditStatus and the other int states
         * are independent fields, and nothing here keeps them consistent with one another.
         */
        private int status;
        /**
         * The picture fields, headIcon and livingCardInfoUrl hold strings as given. Nothing here
         * checks their form or loads them.
         */
        private String storeCashdeskPic;
        private String storeFrontPic;
        private String storeIndoorPic;
        private String storeRemark;
        private int storeStatus;
        /**
         * Same name and int type as swInsure in TransInsuranceModel.DataDTO, but nothing links the
         * two objects.
         */
        private int swInsure;
        private String templateContent;
        private int terminalStatus;
        /**
         * A wildcard list: its element type is unknown here, so readers must check or cast each
         * element. It is null until set.
         */
        private List<?> types;
        private String unionAliasName;
        private String unionAliasNamePrefix;
        /**
         * unionpayStatus and wechatStatus are separate ints, each 0 until set.
         */
        private int unionpayStatus;
        private int wechatStatus;

        /**
         * The getters return fields unchanged. A String field that was never set comes back as
         * null, and an int field as 0.
         */
        public String getAccountNum() {
            return accountNum;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public int getAppointBsCustFlag() {
            return appointBsCustFlag;
        }

        public int getAppointState() {
            return appointState;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getBankName() {
            return bankName;
        }

        public int getBindState() {
            return bindState;
        }

        public String getBusiLicName() {
            return busiLicName;
        }

        public String getBusinessLicCode() {
            return businessLicCode;
        }

        public String getBusinessLicEffectiveTime() {
            return businessLicEffectiveTime;
        }

        public String getBusinessLicExpiredTime() {
            return businessLicExpiredTime;
        }

        public String getBusinessName() {
            return businessName;
        }

        public int getCardSettleFlag() {
            return cardSettleFlag;
        }

        public String getCommissary() {
            return commissary;
        }

        public int getCorrelationType() {
            return correlationType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDmCode() {
            return dmCode;
        }

        public int getDoubleAuthStatus() {
            return doubleAuthStatus;
        }

        public int getExamineState() {
            return examineState;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public int getFreezeAmount() {
            return freezeAmount;
        }

        public int getFreezeOrderUntreatedNum() {
            return freezeOrderUntreatedNum;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getHotline() {
            return hotline;
        }

        public int getIsSupplement() {
            return isSupplement;
        }

        public String getLivingCardInfoUrl() {
            return livingCardInfoUrl;
        }

        public String getMcc() {
            return mcc;
        }

        public String getMccName() {
            return mccName;
        }

        public String getMerArea() {
            return merArea;
        }

        public String getMerLevel() {
            return merLevel;
        }

        public int getMerType() {
            return merType;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getMermccName() {
            return mermccName;
        }

        public String getPosMsg() {
            return posMsg;
        }

        public int getQrSettleFlag() {
            return qrSettleFlag;
        }

        public String getRefuseCause() {
            return refuseCause;
        }

        public String getRemark() {
            return remark;
        }

        public String getReportFailMsg() {
            return reportFailMsg;
        }

        public String getScreenNum() {
            return screenNum;
        }

        public int getSettleAcctType() {
            return settleAcctType;
        }

        public String getSingleLimit() {
            return singleLimit;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public String getStoreCashdeskPic() {
            return storeCashdeskPic;
        }

        public String getStoreFrontPic() {
            return storeFrontPic;
        }

        public String getStoreIndoorPic() {
            return storeIndoorPic;
        }

        public String getStoreRemark() {
            return storeRemark;
        }

        public int getStoreStatus() {
            return storeStatus;
        }

        public int getSwInsure() {
            return swInsure;
        }

        public String getTemplateContent() {
            return templateContent;
        }

        public int getTerminalStatus() {
            return terminalStatus;
        }

        /**
         * Returns the stored list itself, so changes made through the result show up in this
         * object.
         */
        public List<?> getTypes() {
            return types;
        }

        public String getUnionAliasName() {
            return unionAliasName;
        }

        public String getUnionAliasNamePrefix() {
            return unionAliasNamePrefix;
        }

        public int getUnionpayStatus() {
            return unionpayStatus;
        }

        public int getWechatStatus() {
            return wechatStatus;
        }

        /**
         * The setters accept any value, null included, with no checks. This one is typical of all
         * of them.
         */
        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setAppointBsCustFlag(int appointBsCustFlag) {
            this.appointBsCustFlag = appointBsCustFlag;
        }

        public void setAppointState(int appointState) {
            this.appointState = appointState;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setBankBranchName(String bankBranchName) {
            this.bankBranchName = bankBranchName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBindState(int bindState) {
            this.bindState = bindState;
        }

        public void setBusiLicName(String busiLicName) {
            this.busiLicName = busiLicName;
        }

        public void setBusinessLicCode(String businessLicCode) {
            this.businessLicCode = businessLicCode;
        }

        public void setBusinessLicEffectiveTime(String businessLicEffectiveTime) {
            this.businessLicEffectiveTime = businessLicEffectiveTime;
        }

        public void setBusinessLicExpiredTime(String businessLicExpiredTime) {
            this.businessLicExpiredTime = businessLicExpiredTime;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCardSettleFlag(int cardSettleFlag) {
            this.cardSettleFlag = cardSettleFlag;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public void setCorrelationType(int correlationType) {
            this.correlationType = correlationType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setDoubleAuthStatus(int doubleAuthStatus) {
            this.doubleAuthStatus = doubleAuthStatus;
        }

        public void setExamineState(int examineState) {
            this.examineState = examineState;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setFreezeAmount(int freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public void setFreezeOrderUntreatedNum(int freezeOrderUntreatedNum) {
            this.freezeOrderUntreatedNum = freezeOrderUntreatedNum;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public void setHotline(String hotline) {
            this.hotline = hotline;
        }

        /**
         * The setter name matches getIsSupplement, so both accessors give the same property,
         * isSupplement.
         */
        public void setIsSupplement(int isSupplement) {
            this.isSupplement = isSupplement;
        }

        public void setLivingCardInfoUrl(String livingCardInfoUrl) {
            this.livingCardInfoUrl = livingCardInfoUrl;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }

        public void setMerArea(String merArea) {
            this.merArea = merArea;
        }

        public void setMerLevel(String merLevel) {
            this.merLevel = merLevel;
        }

        public void setMerType(int merType) {
            this.merType = merType;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setMermccName(String mermccName) {
            this.mermccName = mermccName;
        }

        public void setPosMsg(String posMsg) {
            this.posMsg = posMsg;
        }

        public void setQrSettleFlag(int qrSettleFlag) {
            this.qrSettleFlag = qrSettleFlag;
        }

        public void setRefuseCause(String refuseCause) {
            this.refuseCause = refuseCause;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setReportFailMsg(String reportFailMsg) {
            this.reportFailMsg = reportFailMsg;
        }

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
        }

        public void setSettleAcctType(int settleAcctType) {
            this.settleAcctType = settleAcctType;
        }

        public void setSingleLimit(String singleLimit) {
            this.singleLimit = singleLimit;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStoreCashdeskPic(String storeCashdeskPic) {
            this.storeCashdeskPic = storeCashdeskPic;
        }

        public void setStoreFrontPic(String storeFrontPic) {
            this.storeFrontPic = storeFrontPic;
        }

        public void setStoreIndoorPic(String storeIndoorPic) {
            this.storeIndoorPic = storeIndoorPic;
        }

        public void setStoreRemark(String storeRemark) {
            this.storeRemark = storeRemark;
        }

        public void setStoreStatus(int storeStatus) {
            this.storeStatus = storeStatus;
        }

        public void setSwInsure(int swInsure) {
            this.swInsure = swInsure;
        }

        public void setTemplateContent(String templateContent) {
            this.templateContent = templateContent;
        }

        public void setTerminalStatus(int terminalStatus) {
            this.terminalStatus = terminalStatus;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list show through here.
         */
        public void setTypes(List<?> types) {
            this.types = types;
        }

        public void setUnionAliasName(String unionAliasName) {
            this.unionAliasName = unionAliasName;
        }

        public void setUnionAliasNamePrefix(String unionAliasNamePrefix) {
            this.unionAliasNamePrefix = unionAliasNamePrefix;
        }

        public void setUnionpayStatus(int unionpayStatus) {
            this.unionpayStatus = unionpayStatus;
        }

        public void setWechatStatus(int wechatStatus) {
            this.wechatStatus = wechatStatus;
        }
    }
}
