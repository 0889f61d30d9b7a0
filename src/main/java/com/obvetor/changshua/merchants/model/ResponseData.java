package com.obvetor.changshua.merchants.model;

/**
 * Envelope of the merchant server's replies: {"code":1,"message":"...","data":...}. Code 1 means
 * success; message is the text shown to the user; data is the payload of type T.
 */
public class ResponseData<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
