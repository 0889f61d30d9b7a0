/*
 * Serializable holder of five strings, accountName, accountIdcardNo, bankCardNo, bankName and
 * bankPhone; it has only the default constructor, so every field is null until its setter runs.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

/**
 * One authenticated magnetic-stripe card of the merchant: the fields its authentication sent.
 */
public class GMagneticList implements Serializable {
    private String accountName;
    private String accountIdcardNo;
    /**
     * Stored as text, which keeps leading zeros and avoids the overflow that a 19-digit number can
     * hit in a long.
     */
    private String bankCardNo;
    private String bankName;
    private String bankPhone;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountIdcardNo() {
        return accountIdcardNo;
    }

    public void setAccountIdcardNo(String accountIdcardNo) {
        this.accountIdcardNo = accountIdcardNo;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }
}
