/*
 * Serializable result wrapping a code, a message and a payload of two strings, type and dmCode;
 * the nested class is serializable too, so the wrapper serializes whole.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class DataRegModel implements Serializable {
    /**
     * Primitive int, so an unset code reads 0 rather than null.
     */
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
         * Free text; nothing here restricts which values it may hold.
         */
        private String type;
        private String dmCode;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDmCode() {
            return dmCode;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }
    }
}
