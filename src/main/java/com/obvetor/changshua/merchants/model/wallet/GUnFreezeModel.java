/*
 * Holds wallet freeze and unfreeze figures as plain fields, in two groups split by a blank line,
 * with accessors that store and return values without checks or conversion. Nothing in the class
 * links the fields, so any rule among them, such as a threshold test against a balance, must be
 * applied by the caller. Serializable lets an instance be written whole into a Java serialization
 * stream.
 */
package com.obvetor.changshua.merchants.model.wallet;

import java.io.Serializable;

public class GUnFreezeModel implements Serializable {

    /**
     * A String, so any leading zeros or letters in the code are kept as sent.
     */
    private String dmCode;
    /**
     * Every amount field is a primitive double, so a missing value reads back as 0.0 rather than
     * null.
     */
    private double balanceAmount;
    private double freezeAmount;
    private double thawAmountThreshold;
    /**
     * Kept as an unparsed string; the class never turns it into a time value or compares it with
     * the clock.
     */
    private String thawEffectiveTime;
    private double unfreezeTotalAmount;
    /**
     * A missing state reads as 0, which the class cannot distinguish from a state sent as 0.
     */
    private int state;
    private String id;


    /**
     * The setters do not keep minAmount at or below maxAmount, nor transAmount between them; a
     * caller must check the range itself.
     */
    private double minAmount;
    private double maxAmount;
    private String snCode;
    private double transAmount;

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public double getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public double getThawAmountThreshold() {
        return thawAmountThreshold;
    }

    public void setThawAmountThreshold(double thawAmountThreshold) {
        this.thawAmountThreshold = thawAmountThreshold;
    }

    public String getThawEffectiveTime() {
        return thawEffectiveTime;
    }

    public void setThawEffectiveTime(String thawEffectiveTime) {
        this.thawEffectiveTime = thawEffectiveTime;
    }

    public double getUnfreezeTotalAmount() {
        return unfreezeTotalAmount;
    }

    public void setUnfreezeTotalAmount(double unfreezeTotalAmount) {
        this.unfreezeTotalAmount = unfreezeTotalAmount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }
}
