/*
 * Response model for calls whose payload is a single boolean, held next to an int code and a
 * message; data defaults to false when unset, so a missing payload reads as false.
 */
package com.obvetor.changshua.merchants.model;

public class BasicDTO {

    private int code;
    private String message;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
