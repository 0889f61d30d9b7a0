/*
 * Holds a response envelope with one MCC entry, binding each field to a fixed JSON key through
 * fastjson @JSONField, so renaming a Java field does not change the key it maps to. Its DataDTO
 * has the same three keyed fields as TingMccListModel.DataDTO, but not the select and hide flags.
 */
package com.obvetor.changshua.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TingMccModel {

    @JSONField(name  = "code")
    private int code;
    @JSONField(name  = "data")
    private DataDTO data;
    @JSONField(name  = "message")
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {
        @JSONField(name  = "id")
        private int id;
        @JSONField(name  = "mccName")
        private String mccName;
        @JSONField(name  = "mccNum")
        private String mccNum;

        public int getId() {
            return id;
        }

        public String getMccName() {
            return mccName;
        }

        public String getMccNum() {
            return mccNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }

        public void setMccNum(String mccNum) {
            this.mccNum = mccNum;
        }
    }
}
