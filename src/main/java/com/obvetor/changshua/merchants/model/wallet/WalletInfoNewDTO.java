/*
 * Holds the same five wallet values as the DataDTO inside WalletInfoDTO, but at the top level with
 * no code or message around them, each with a plain getter and setter.
 */
package com.obvetor.changshua.merchants.model.wallet;

import java.io.Serializable;

/**
 * Data of the withdrawal start: the settlement card, the fee and lower limit of a withdrawal and the withdrawable cash.
 */
public class WalletInfoNewDTO implements Serializable {
    /**
     * Both strings stay null until set.
     */
    private String bankCardNo;
    private String bankIssuer;
    /**
     * Doubles, so they read 0.0 until set and amounts such as 0.1 are not stored exactly; a check
     * like withdrawableCash >= extractCashLowerLimit compares these approximations.
     */
    private double extractCashFee;
    private double extractCashLowerLimit;
    private double withdrawableCash;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankIssuer() {
        return bankIssuer;
    }

    public void setBankIssuer(String bankIssuer) {
        this.bankIssuer = bankIssuer;
    }

    public double getExtractCashFee() {
        return extractCashFee;
    }

    public void setExtractCashFee(double extractCashFee) {
        this.extractCashFee = extractCashFee;
    }

    public double getExtractCashLowerLimit() {
        return extractCashLowerLimit;
    }

    public void setExtractCashLowerLimit(double extractCashLowerLimit) {
        this.extractCashLowerLimit = extractCashLowerLimit;
    }

    public double getWithdrawableCash() {
        return withdrawableCash;
    }

    public void setWithdrawableCash(double withdrawableCash) {
        this.withdrawableCash = withdrawableCash;
    }
}
