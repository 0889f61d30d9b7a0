package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class ActivityTypeModel implements Serializable {
    private int code;
    private List<String> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
