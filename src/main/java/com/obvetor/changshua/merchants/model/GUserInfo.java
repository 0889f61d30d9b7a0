/*
 * Holds a profile record as a two-level bean: the outer object carries an int code, a text message
 * and a DataDTO, and DataDTO carries the detailed profile values. Every member is a plain getter
 * or setter with no checks, conversion or copying, so whatever a caller or a bean-based mapper
 * sets is returned unchanged. Both classes implement Serializable, so a whole GUserInfo, including
 * its DataDTO, can go through Java object serialization.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the runtime derives one from the class shape. Adding,
 * removing or retyping a field here or in DataDTO therefore makes previously serialized bytes fail
 * to deserialize with InvalidClassException.
 */
public class GUserInfo implements Serializable {

    /**
     * code is a primitive int, so an instance whose code was never set reads 0. Callers cannot
     * tell that apart from an explicit 0.
     */
    private int code;
    /**
     * data stays null until setData is called, so getData() must be checked before reading any
     * profile value. setData stores the reference itself, so later changes to that DataDTO show
     * through getData().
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
     * DataDTO is a static nested class, so it holds no hidden link to an enclosing GUserInfo. It
     * can be built on its own with new GUserInfo.DataDTO(), and serializing it writes only its own
     * fields.
     */
    public static class DataDTO implements Serializable {

        /**
         * The int fields, such as bindState, examineState, status and the other flags, accept any
         * int and read 0 when unset. No constants or range checks here give meaning to particular
         * values.
         */
        private int bindState;
        /**
         * String fields read null, not empty text, when never set, so a null check is needed
         * before calling String methods on any of them.
         */
        private String accountNum;
        private String bankBranchName;
        private String bankName;
        private String businessLicCode;
        /**
         * businessLicEffectiveTime and businessLicExpiredTime are kept as raw strings. Nothing
         * here parses them or checks that the effective value comes before the expired one, so any
         * comparison must parse both first.
         */
        private String businessLicEffectiveTime;
        private String businessLicExpiredTime;
        private String businessName;
        private int cardSettleFlag;
        private String createTime;
        private int doubleAuthStatus;
        private int examineState;
        /**
         * freezeAmount is text while freezeOrderUntreatedNum is an int. Arithmetic on freezeAmount
         * needs a parse step that can fail on empty or non-numeric text; for example, new
         * BigDecimal("") throws NumberFormatException.
         */
        private String freezeAmount;
        private int freezeOrderUntreatedNum;
        /**
         * mcc, mermccName and mccName are three independent fields. Setting one never updates the
         * others, so a code and its names can disagree if only some of them are written.
         */
        private String mcc;
        private String mermccName;
        private String merLevel;
        private String merArea;
        private int merchantType;
        private String posMsg;
        private int qrSettleFlag;
        private String reportFailMsg;
        private String screenNum;
        private String sn;
        private int status;
        /**
         * isSupplement is an int rather than a boolean, so its accessors are getIsSupplement and
         * setIsSupplement. Bean introspection therefore names the property isSupplement, not
         * supplement.
         */
        private int isSupplement;
        private String remark;
        /**
         * storeFrontPic, storeIndoorPic, storeCashdeskPic, headIcon and livingCardInfoUrl are
         * plain strings with no format checks. Any value, including null, is stored exactly as
         * given.
         */
        private String storeFrontPic;
        private String templateContent;
        private int terminalStatus;
        /**
         * unionAliasName and unionAliasNamePrefix are stored separately, and nothing here joins
         * the prefix onto the name. A caller wanting the combined text must concatenate them
         * itself.
         */
        private String unionAliasName;
        private String unionAliasNamePrefix;
        private int wechatStatus;
        /**
         * types holds boxed Integers, so an element may be null, and unboxing it into an int
         * throws NullPointerException. The list itself is null until set. If the List object is
         * not Serializable, serializing the enclosing GUserInfo throws NotSerializableException.
         */
        private List<Integer> types;
        private String mccName;
        private String refuseCause;
        private String storeIndoorPic;
        private String storeCashdeskPic;
        private String addressDetail;
        private int unionpayStatus;
        private String headIcon;
        private String livingCardInfoUrl;
        private String  commissary;//专员
        private String dmCode;

        public String getAccountNum() {
            return accountNum;
        }

        public String getAddressDetail() {
            return addressDetail;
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

        public String getFreezeAmount() {
            return freezeAmount;
        }

        public int getFreezeOrderUntreatedNum() {
            return freezeOrderUntreatedNum;
        }

        public String getHeadIcon() {
            return headIcon;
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

        public String getTemplateContent() {
            return templateContent;
        }

        public int getTerminalStatus() {
            return terminalStatus;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this object's state.
         */
        public List<Integer> getTypes() {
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

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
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

        public void setFreezeAmount(String freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public void setFreezeOrderUntreatedNum(int freezeOrderUntreatedNum) {
            this.freezeOrderUntreatedNum = freezeOrderUntreatedNum;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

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

        public void setTemplateContent(String templateContent) {
            this.templateContent = templateContent;
        }

        public void setTerminalStatus(int terminalStatus) {
            this.terminalStatus = terminalStatus;
        }

        /**
         * Keeps the caller's list reference, so a later change the caller makes to that list is
         * seen here too. Passing null clears the value.
         */
        public void setTypes(List<Integer> types) {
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
