/*
 * Serializable pair of a result code and a message, with no payload.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class DataModel implements Serializable {
    /**
     * Boxed Integer, so an unset code reads null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
