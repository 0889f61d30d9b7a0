/*
 * Holds one earning entry as plain mutable fields with getters and setters and no logic: an amount
 * in monery, three integer type codes, and the string values id, time and orderId. GroupEntity
 * collects these entries in its children list under a head.
 */
package com.obvetor.changshua.merchants.model.earning;

public class EarningModel {

    /**
     * Kept as a double, unlike the String amounts in GTranDetailsModel, so any arithmetic on it is
     * subject to binary floating-point rounding; it defaults to 0.0 when never set.
     */
    private double monery;
    private int settlementType;
    private int transSettleType;
    private int paymentTypes;
    private String id,time;
    private String orderId;

    public String getId() {
        return id;
    }

    public double getMonery() {
        return monery;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPaymentTypes() {
        return paymentTypes;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public String getTime() {
        return time;
    }

    public int getTransSettleType() {
        return transSettleType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonery(double monery) {
        this.monery = monery;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentTypes(int paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTransSettleType(int transSettleType) {
        this.transSettleType = transSettleType;
    }
}
