/*
 * Carries a reply in ResponseData's code/message/data layout, with data fixed to a nested DataDTO
 * of two strings.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class UpdateCardModel implements Serializable {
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

    /**
     * Static nested and Serializable, so serializing the outer model with non-null data also
     * writes num and name; both start as null.
     */
    public static class DataDTO implements Serializable {
        private String num;
        private String name;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
