/*
 * Holds three limit values (singleLimit, singleDayLimit, singleMonthLimit) together with an audit
 * status and message, a url and a transSettleType, as plain bean properties with no logic of their
 * own.
 */
package com.obvetor.changshua.merchants.model;

public class GScanCodeUpLimit {
    /**
     * The limits are strings stored and returned unchanged. Comparing them needs parsing by the
     * caller, and nothing checks that singleLimit stays within singleDayLimit or singleMonthLimit.
     */
    private String singleMonthLimit;
    private String singleDayLimit;
    private String singleLimit;
    private String auditMsg;
    /**
     * auditStatus and transSettleType are ints that read 0 until set.
     */
    private int auditStatus;
    private String url;
    private int transSettleType;

    public String getAuditMsg() {
        return auditMsg;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getSingleDayLimit() {
        return singleDayLimit;
    }

    public String getSingleLimit() {
        return singleLimit;
    }

    public String getSingleMonthLimit() {
        return singleMonthLimit;
    }

    public int getTransSettleType() {
        return transSettleType;
    }

    public String getUrl() {
        return url;
    }

    public void setAuditMsg(String auditMsg) {
        this.auditMsg = auditMsg;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setSingleDayLimit(String singleDayLimit) {
        this.singleDayLimit = singleDayLimit;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    public void setSingleMonthLimit(String singleMonthLimit) {
        this.singleMonthLimit = singleMonthLimit;
    }

    public void setTransSettleType(int transSettleType) {
        this.transSettleType = transSettleType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
