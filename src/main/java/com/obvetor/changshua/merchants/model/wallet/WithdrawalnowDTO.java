/*
 * Holds a message string and a boxed Integer code, which stays null when unset, so reading the
 * code into an int needs a null check.
 */
package com.obvetor.changshua.merchants.model.wallet;

import java.io.Serializable;

public class WithdrawalnowDTO implements Serializable {
    private String message;
    private Integer code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
