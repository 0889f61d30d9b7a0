/*
 * Holds one withdrawal record as a flat object, without a code/message envelope. It keeps dates
 * and times as text, an amount, an int state, a failure message and several identifiers, each with
 * a plain getter and setter that does no checking.
 */
package com.obvetor.changshua.merchants.model;

public class WithdrawalDetailsModel {

    private String acctDate;
    /**
     * amount is a double, so a decimal sum is held as the nearest binary value; for example, 0.1 +
     * 0.2 yields 0.30000000000000004. Values shown to users therefore need formatting to a fixed
     * number of decimals.
     */
    private double amount;
    private String createTime;
    /**
     * extractState reads 0 when never set. failMsg is a separate String, and nothing here links it
     * to the state value.
     */
    private int extractState;
    private String failMsg;
    private String id;
    private String merNo;
    private String serialNo;
    private String updateTime;

    public String getAcctDate() {
        return acctDate;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getExtractState() {
        return extractState;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public String getId() {
        return id;
    }

    public String getMerNo() {
        return merNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAcctDate(String acctDate) {
        this.acctDate = acctDate;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExtractState(int extractState) {
        this.extractState = extractState;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
