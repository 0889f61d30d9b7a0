/*
 * Serializable holder of four card values, each read and written through a plain getter and
 * setter: bankName, screenNum and commissary are strings that stay null until set, and
 * settleAcctType is an int.
 */
package com.obvetor.changshua.merchants.model.pojo;

import java.io.Serializable;

public class CardBean implements Serializable {
    private String bankName;
    private String screenNum;
    private String commissary;
    /**
     * As an int this reads 0 until setSettleAcctType is called, so 0 cannot be told apart from
     * never set, and no range is checked.
     */
    private int settleAcctType;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }

    public String getCommissary() {
        return commissary;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public int getSettleAcctType() {
        return settleAcctType;
    }

    public void setSettleAcctType(int settleAcctType) {
        this.settleAcctType = settleAcctType;
    }
}
