/*
 * Holds one merchant's details as a plain Serializable bean: terminal binding, business licence,
 * bank, store photos, payment channels, audit results and limits. Every field is private and is
 * read or written through its own getter and setter, with no validation and no checks across
 * fields. The two union alias getters are the only accessors that change what they return; each
 * turns null into an empty string. Int fields start at 0, and String and List fields start at
 * null, until a setter or a deserializer fills them.
 */
package com.obvetor.changshua.merchants.model.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Every field type is a primitive, a String or a List, so Java serialization of an instance
 * succeeds as long as the list assigned to types is itself serializable.
 */
public class BoundBean implements Serializable {

    /**
     * 商户编号
     */
    private String accountNum;
    private String commissary;
    /**
     * 地址详细地址
     */
    private String addressDetail;
    /**
     * Like every int flag and status in this bean, this reads 0 when it was never set, so an unset
     * value cannot be told apart from a status coded as 0.
     */
    private int appointBsCustFlag;
    /**
     * Held as a String while the related appointBsCustFlag is an int, so callers compare this one
     * as text rather than numerically.
     */
    private String appointState;
    /**
     * 审核状态
     */
    private int auditStatus;
    /**
     * 开户行支行名称
     */
    private String bankBranchName;
    /**
     * 开户行名称
     */
    private String bankName;

    /**
     * 终端绑定状态
     */
    private int bindState;
    /**
     * 营业执照开户名
     */
    private String busiLicName;
    /**
     * 营业执照注册号
     */
    private String businessLicCode;
    /**
     * 营业执照有效期开始时间
     */
    private String businessLicEffectiveTime;
    /**
     * 营业执照有效期结束时间
     */
    private String businessLicExpiredTime;
    /**
     * 营业执照名称
     */
    private String businessName;
    /**
     * 刷卡结算标识
     */
    private int cardSettleFlag;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * Returned exactly as stored, null included. MerchantsBean's getter for a field of the same
     * name shows a dash instead, so the two beans differ when the value is missing.
     */
    private String dmCode;

    /**
     * Kept as raw text. Nothing in this bean parses it or compares it with the licence times, so
     * any date logic belongs to the caller.
     */
    private String expireTime;

    /**
     * Copied in and out unchanged; SubmitSnBean.DataDTO carries a field with the same name and
     * type, so moving it between the two beans is a direct copy.
     */
    private String templateContent;

    /**
     * 扫码结算标识
     */
    private int qrSettleFlag;

    /**
     * 商户类别
     */
    private String mccName;
    /**
     * 门头照片URL
     */
    private String storeFrontPic;

    /**
     * 室内照片URL
     */
    private String storeIndoorPic;

    /**
     * 收银台照片URL
     */
    private String storeCashdeskPic;

    private String storeRemark;

    /**
     * A String here and in HomeBean, so a status value moves between the two beans as text with no
     * conversion.
     */
    private String storeStatus;

    private int correlationType;

    private int swInsure;

    /**
     * Stored as given, without any URL format check, so a caller that loads it must handle null or
     * malformed text.
     */
    private String livingCardInfoUrl;

    /**
     * 开通银联标识
     */
    private int unionpayStatus;

    /**
     * 银联渠道标识
     */
    private String unionAliasName;

    /**
     * 银联渠道标识前缀
     */
    private String unionAliasNamePrefix;

    /**
     * 开通微信标识
     */
    private int wechatStatus;

    /**
     * 审核结果
     */
    private int examineState;

    /**
     * 一码多扫屏幕数量
     */
    private String screenNum;
    /**
     * A String rather than an int, so levels compare as text: "10" sorts before "9" unless the
     * caller parses them first.
     */
    private String merLevel;


    /**
     * 商户状态
     */
    private int status;

    /**
     * 终端补充标识
     */
    private int isSupplement;

    /**
     * 序列号
     */
    private String sn;

    /**
     * mcc
     */
    private String mcc;

    /**
     * 终端版本是否可以更新
     */
    private int isUpgrade;

    /**
     * Int status with the same rule as the other flags: 0 when never set.
     */
    private int terminalStatus;

    /**
     * 类型
     */
    private List<Integer> types;

    /**
     * Raw time text; no parsing or time zone handling happens here.
     */
    private String handleTime;

    /**
     * 商户小头像
     */
    private String headIcon;

    /**
     * 备注
     */
    private String remark;

    /**
     * 审核说明
     */
    private String refuseCause;

    /**
     * 冻结金额
     */
    private String freezeAmount;

    /**
     * 未处理的请求
     */
    private int freezeOrderUntreatedNum;

    /**
     *双因素认证权限
     */
    private int doubleAuthStatus;

    private String posMsg;

    /**
     * 商户类型
     */
    private int merchantType;

    /**
     * 商户类别
     */
    private String merType;

    /**
     * 所在地区
     */
    private String merArea;

    /**
     * 商户类别多级结构
     */
    private String mermccName;

    /**
     * 上报失败原因
     */
    private String reportFailMsg;

    /**
     * 单笔限额
     */
    private String singleLimit;

    public String getReportFailMsg() {
        return reportFailMsg;
    }

    public void setReportFailMsg(String reportFailMsg) {
        this.reportFailMsg = reportFailMsg;
    }

    public String getMermccName() {
        return mermccName;
    }

    public void setMermccName(String mermccName) {
        this.mermccName = mermccName;
    }

    public String getMerType() {
        return merType;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }

    public String getMerArea() {
        return merArea;
    }

    public void setMerArea(String merArea) {
        this.merArea = merArea;
    }

    /**
     * Returns the limit as the raw String, so a caller doing arithmetic must parse it and handle
     * null and non-numeric text itself.
     */
    public String getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public int getAppointBsCustFlag() {
        return appointBsCustFlag;
    }

    public void setAppointBsCustFlag(int appointBsCustFlag) {
        this.appointBsCustFlag = appointBsCustFlag;
    }

    public String getAppointState() {
        return appointState;
    }

    public void setAppointState(String appointState) {
        this.appointState = appointState;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getBindState() {
        return bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public String getBusiLicName() {
        return busiLicName;
    }

    public void setBusiLicName(String busiLicName) {
        this.busiLicName = busiLicName;
    }

    public String getBusinessLicCode() {
        return businessLicCode;
    }

    public void setBusinessLicCode(String businessLicCode) {
        this.businessLicCode = businessLicCode;
    }

    /**
     * Start and end of the licence period are separate raw strings; this bean never checks that
     * the start precedes the end.
     */
    public String getBusinessLicEffectiveTime() {
        return businessLicEffectiveTime;
    }

    public void setBusinessLicEffectiveTime(String businessLicEffectiveTime) {
        this.businessLicEffectiveTime = businessLicEffectiveTime;
    }

    public String getBusinessLicExpiredTime() {
        return businessLicExpiredTime;
    }

    public void setBusinessLicExpiredTime(String businessLicExpiredTime) {
        this.businessLicExpiredTime = businessLicExpiredTime;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getCardSettleFlag() {
        return cardSettleFlag;
    }

    public void setCardSettleFlag(int cardSettleFlag) {
        this.cardSettleFlag = cardSettleFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public int getQrSettleFlag() {
        return qrSettleFlag;
    }

    public void setQrSettleFlag(int qrSettleFlag) {
        this.qrSettleFlag = qrSettleFlag;
    }

    public String getMccName() {
        return mccName;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public String getStoreFrontPic() {
        return storeFrontPic;
    }

    public void setStoreFrontPic(String storeFrontPic) {
        this.storeFrontPic = storeFrontPic;
    }

    public String getStoreIndoorPic() {
        return storeIndoorPic;
    }

    public void setStoreIndoorPic(String storeIndoorPic) {
        this.storeIndoorPic = storeIndoorPic;
    }

    public String getStoreCashdeskPic() {
        return storeCashdeskPic;
    }

    public void setStoreCashdeskPic(String storeCashdeskPic) {
        this.storeCashdeskPic = storeCashdeskPic;
    }

    public String getStoreRemark() {
        return storeRemark;
    }

    public void setStoreRemark(String storeRemark) {
        this.storeRemark = storeRemark;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public int getCorrelationType() {
        return correlationType;
    }

    public void setCorrelationType(int correlationType) {
        this.correlationType = correlationType;
    }

    public int getSwInsure() {
        return swInsure;
    }

    public void setSwInsure(int swInsure) {
        this.swInsure = swInsure;
    }

    public String getLivingCardInfoUrl() {
        return livingCardInfoUrl;
    }

    public void setLivingCardInfoUrl(String livingCardInfoUrl) {
        this.livingCardInfoUrl = livingCardInfoUrl;
    }

    public int getUnionpayStatus() {
        return unionpayStatus;
    }

    public void setUnionpayStatus(int unionpayStatus) {
        this.unionpayStatus = unionpayStatus;
    }

    public String getUnionAliasName() {
        // Reads the field once into a local and maps null to an empty string, so callers can
        // concatenate or call String methods without a null check. An empty string set on purpose
        // comes back unchanged: unset gives "", and "X" gives "X".
        String unionAliasName = this.unionAliasName;
        return unionAliasName == null ? "" : unionAliasName;
    }

    /**
     * Stores null as given. The substitution happens only on read, so the field itself still holds
     * null.
     */
    public void setUnionAliasName(String unionAliasName) {
        this.unionAliasName = unionAliasName;
    }

    public String getUnionAliasNamePrefix() {
        // Same null-to-empty rule as getUnionAliasName, so joining prefix and name never yields
        // the text "null". With both unset, prefix plus name is "".
        String unionAliasNamePrefix = this.unionAliasNamePrefix;
        return unionAliasNamePrefix == null ? "" : unionAliasNamePrefix;
    }

    public void setUnionAliasNamePrefix(String unionAliasNamePrefix) {
        this.unionAliasNamePrefix = unionAliasNamePrefix;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    public void setWechatStatus(int wechatStatus) {
        this.wechatStatus = wechatStatus;
    }

    public int getExamineState() {
        return examineState;
    }

    public void setExamineState(int examineState) {
        this.examineState = examineState;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }

    public String getMerLevel() {
        return merLevel;
    }

    public void setMerLevel(String merLevel) {
        this.merLevel = merLevel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsSupplement() {
        return isSupplement;
    }

    public void setIsSupplement(int isSupplement) {
        this.isSupplement = isSupplement;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public int getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(int isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public int getTerminalStatus() {
        return terminalStatus;
    }

    public void setTerminalStatus(int terminalStatus) {
        this.terminalStatus = terminalStatus;
    }

    /**
     * Returns the same List object the bean holds, so edits a caller makes to it show up in later
     * reads and in serialization.
     */
    public List<Integer> getTypes() {
        return types;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list also
     * change this bean's contents.
     */
    public void setTypes(List<Integer> types) {
        this.types = types;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRefuseCause() {
        return refuseCause;
    }

    public void setRefuseCause(String refuseCause) {
        this.refuseCause = refuseCause;
    }

    /**
     * The amount stays a String, so any sum or comparison needs parsing by the caller, who must
     * also allow for null.
     */
    public String getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(String freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    /**
     * Int count, 0 when never set, so a missing value reads the same as no pending items.
     */
    public int getFreezeOrderUntreatedNum() {
        return freezeOrderUntreatedNum;
    }

    public void setFreezeOrderUntreatedNum(int freezeOrderUntreatedNum) {
        this.freezeOrderUntreatedNum = freezeOrderUntreatedNum;
    }

    public String getPosMsg() {
        return posMsg;
    }

    public void setPosMsg(String posMsg) {
        this.posMsg = posMsg;
    }
    public int getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }


    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getCommissary() {
        return commissary;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public int getDoubleAuthStatus() {
        return doubleAuthStatus;
    }

    public void setDoubleAuthStatus(int doubleAuthStatus) {
        this.doubleAuthStatus = doubleAuthStatus;
    }
}
