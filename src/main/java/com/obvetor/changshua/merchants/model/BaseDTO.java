/*
 * Holds a status code, an int payload and a message. Because data is a primitive int, it reads 0
 * when never set, which cannot be told apart from a real 0.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class BaseDTO implements Serializable {
    private int code;
    private int data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
