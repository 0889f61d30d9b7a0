/*
 * Serializable holder of a dmCode string, an int type and a phone string, each with a plain getter
 * and setter; nothing here checks the phone format or the range of type, which reads 0 until set.
 */
package com.obvetor.changshua.merchants.model.pojo;

import java.io.Serializable;

public class VerifiedBean implements Serializable {
    private String dmCode;
    private int type;
    private String phone;

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
