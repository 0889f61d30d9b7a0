package com.obvetor.changshua.merchants.model.pojo;

import java.io.Serializable;

public class CardBean implements Serializable {
    private String bankName;
    private String screenNum;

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
}
