/*
 * Keeps three strings, each set and read independently with no validation; all start as null.
 */
package com.obvetor.changshua.merchants.model.login;

import java.io.Serializable;

public class PostForgetPass implements Serializable {
    private String code;
    private String phone;
    /**
     * Kept as plain text in a Serializable object, so serializing it writes the password
     * unchanged.
     */
    private String password;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
