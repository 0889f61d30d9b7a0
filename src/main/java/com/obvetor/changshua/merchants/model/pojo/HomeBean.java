/*
 * Holds day totals, account, store, union channel, terminal and status fields as a Serializable
 * bean mapped by Gson. Most fields carry @SerializedName keys equal to their names, which keeps
 * the JSON keys fixed if a field is renamed. The rest use whatever field naming the Gson instance
 * applies. Getters and setters read and write fields directly, with no defaults or checks.
 * accountNum, commissary and merLevel are also public, so code can change them without the
 * setters.
 */
package com.obvetor.changshua.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {

    /**
     * The key names the JSON property Gson reads into this field. It equals the field name here,
     * so renaming only the Java field leaves the mapping intact.
     */
    @SerializedName("dayCount")
    private int dayCount;
    /**
     * Held as a String, so the amount arrives and leaves as text; any sum or formatting is done by
     * the caller.
     */
    @SerializedName("dayAmount")
    private String dayAmount;
    private int merchantType;

    private int appointBsCustFlag;
    private int auditStatus;
    @SerializedName("phone")
    private String phone;
    @SerializedName("sn")
    private String sn;
    @SerializedName("name")
    private String name;
    @SerializedName("dmCode")
    private String dmCode;
    @SerializedName("accountId")
    private int accountId;
    /**
     * Public and also behind accessors, so direct writes bypass setAccountNum; both routes change
     * the same field.
     */
    @SerializedName("accountNum")
    public String accountNum;
    @SerializedName("headIcon")
    private String headIcon;
    @SerializedName("businessName")
    private String businessName;
    @SerializedName("certifyStatus")
    private int certifyStatus;
    @SerializedName("merStatus")
    private int merStatus;
    @SerializedName("commissary")
    public String commissary;
    @SerializedName("merLevel")
    public String merLevel;
    private String storeStatus;
    private int unionpayStatus;
    private String unionAliasName;
    private String unionAliasNamePrefix;
    /**
     * Int flag, 0 when absent from the JSON, the same as an explicit 0.
     */
    @SerializedName("isLiving")
    private int isLiving;

    @SerializedName("terminalStatus")
    private int terminalStatus;

    /**
     * 商户类型
     */
    private List<Integer> types;

    /**
     * 商户状态
     */
    @SerializedName("status")
    private int status;

    /**
     * Has no key annotation, like singleLimit below, so its mapping depends on the Gson naming
     * policy in use.
     */
    private String reportFailMsg;

    private String singleLimit;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public int getAppointBsCustFlag() {
        return appointBsCustFlag;
    }

    public void setAppointBsCustFlag(int appointBsCustFlag) {
        this.appointBsCustFlag = appointBsCustFlag;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(int certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public String getCommissary() {
        return commissary;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public String getDayAmount() {
        return dayAmount;
    }

    public void setDayAmount(String dayAmount) {
        this.dayAmount = dayAmount;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public int getIsLiving() {
        return isLiving;
    }

    public void setIsLiving(int isLiving) {
        this.isLiving = isLiving;
    }

    public String getMerLevel() {
        return merLevel;
    }

    public void setMerLevel(String merLevel) {
        this.merLevel = merLevel;
    }

    public int getMerStatus() {
        return merStatus;
    }

    public void setMerStatus(int merStatus) {
        this.merStatus = merStatus;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReportFailMsg() {
        return reportFailMsg;
    }

    public void setReportFailMsg(String reportFailMsg) {
        this.reportFailMsg = reportFailMsg;
    }

    public String getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public int getTerminalStatus() {
        return terminalStatus;
    }

    public void setTerminalStatus(int terminalStatus) {
        this.terminalStatus = terminalStatus;
    }

    /**
     * Returns the held list reference, not a copy, so callers share and can change the bean's
     * contents.
     */
    public List<Integer> getTypes() {
        return types;
    }

    public void setTypes(List<Integer> types) {
        this.types = types;
    }

    /**
     * Unlike BoundBean, this returns null as stored rather than an empty string, so callers must
     * check for null before building text from it.
     */
    public String getUnionAliasName() {
        return unionAliasName;
    }

    public void setUnionAliasName(String unionAliasName) {
        this.unionAliasName = unionAliasName;
    }

    public int getUnionpayStatus() {
        return unionpayStatus;
    }

    public void setUnionpayStatus(int unionpayStatus) {
        this.unionpayStatus = unionpayStatus;
    }

    /**
     * Also returns null when unset, so joining prefix and alias here can produce the text "null".
     */
    public String getUnionAliasNamePrefix() {
        return unionAliasNamePrefix;
    }

    public void setUnionAliasNamePrefix(String unionAliasNamePrefix) {
        this.unionAliasNamePrefix = unionAliasNamePrefix;
    }
}
