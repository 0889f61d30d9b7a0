/*
 * Holds the details of one freeze record as a flat bean with the same sixteen fields as
 * FreezeListModel.RowsDTO. Dates and times stay strings, and each code has a parallel name field;
 * the class neither formats nor cross-checks them.
 */
package com.obvetor.changshua.merchants.model;

public class FrozenDetailDTO {

    /**
     * addDate, auditTime and submitTime are plain strings, so any ordering or parsing of these
     * times falls to the caller.
     */
    private String addDate;

    private String auditId;

    /**
     * auditStatus and auditStatusName are separate, so changing one leaves the other stale until
     * it is set too.
     */
    private int auditStatus;

    private String auditStatusName;

    private String auditTime;

    /**
     * frozenMode pairs with frozenModeName the same way.
     */
    private int frozenMode;

    private String frozenModeName;

    private String frozenReason;

    /**
     * id is an int and defaults to 0; merId and sysno are strings and default to null.
     */
    private int id;

    private String issueRemark;

    private String merId;

    private String merInfo;

    private String merName;

    private String remark;

    private String submitTime;

    private String sysno;

    public String getAddDate() {
        return addDate;
    }

    public String getAuditId() {
        return auditId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditStatusName() {
        return auditStatusName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public int getFrozenMode() {
        return frozenMode;
    }

    public String getFrozenModeName() {
        return frozenModeName;
    }

    public String getFrozenReason() {
        return frozenReason;
    }

    public int getId() {
        return id;
    }

    public String getIssueRemark() {
        return issueRemark;
    }

    public String getMerId() {
        return merId;
    }

    public String getMerInfo() {
        return merInfo;
    }

    public String getMerName() {
        return merName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getSysno() {
        return sysno;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditStatusName(String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setFrozenMode(int frozenMode) {
        this.frozenMode = frozenMode;
    }

    public void setFrozenModeName(String frozenModeName) {
        this.frozenModeName = frozenModeName;
    }

    public void setFrozenReason(String frozenReason) {
        this.frozenReason = frozenReason;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIssueRemark(String issueRemark) {
        this.issueRemark = issueRemark;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setMerInfo(String merInfo) {
        this.merInfo = merInfo;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * setSysno keeps whatever string it receives, null included.
     */
    public void setSysno(String sysno) {
        this.sysno = sysno;
    }
}
