/*
 * Carries a reply in ResponseData's code/message/data layout, with data fixed to a nested DataDTO
 * holding a single int.
 */
package com.obvetor.changshua.merchants.model.login;

import java.io.Serializable;

public class GCheckPassModel implements Serializable {
    private int code;
    private String message;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * An int defaulting to 0, so an unset exist cannot be told apart from a stored 0.
         */
        private int exist;

        public int getExist() {
            return exist;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }
    }
}
