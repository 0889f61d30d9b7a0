/*
 * Carries a status code, a message and a data object holding a single bizToken string. Getting the
 * token means calling getData().getBizToken(), and getData returns null until setData is called.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class BizTokenModel implements Serializable {
    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO implements Serializable {
        /**
         * Stored and returned as given, with no check for null or empty.
         */
        private String bizToken;

        public String getBizToken() {
            return bizToken;
        }

        public void setBizToken(String bizToken) {
            this.bizToken = bizToken;
        }
    }
}
