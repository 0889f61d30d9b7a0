/*
 * Holds one set of earnings filter criteria as plain mutable state: a start and end time as
 * strings, lists of pay-type and settlement-status codes, and two int selectors. Nothing validates
 * or converts the values; each getter returns exactly what its setter last stored.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class EarningScreeMessage {
    private String endTime;
    /**
     * Both lists are kept by reference and stay null until set, so a caller that changes a list
     * after passing it in changes what this object returns.
     */
    private List<Integer> payType;
    private List<Integer> settlementStatus;
    private String startTime;
    /**
     * timetype and transSettleType default to 0 when never set, so an unset value looks the same
     * as an explicit 0.
     */
    private int timetype;
    private int transSettleType;

    public String getEndTime() {
        return endTime;
    }

    public List<Integer> getPayType() {
        return payType;
    }

    public List<Integer> getSettlementStatus() {
        return settlementStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTimetype() {
        return timetype;
    }

    public int getTransSettleType() {
        return transSettleType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPayType(List<Integer> payType) {
        this.payType = payType;
    }

    public void setSettlementStatus(List<Integer> settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimetype(int timetype) {
        this.timetype = timetype;
    }

    public void setTransSettleType(int transSettleType) {
        this.transSettleType = transSettleType;
    }
}
