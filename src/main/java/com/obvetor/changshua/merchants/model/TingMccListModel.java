/*
 * Holds a response envelope of code, message and a list of MCC entries, with fastjson @JSONField
 * annotations binding each field to a fixed JSON key, so renaming a Java field does not change the
 * key it reads. Each nested DataDTO entry carries id, mccName and mccNum from the payload, plus
 * two flags that have no key binding and that nothing in this file ever sets.
 */
package com.obvetor.changshua.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TingMccListModel {
    @JSONField(name= "code")
    private int code;
    @JSONField(name  = "data")
    private List<DataDTO> data;
    @JSONField(name  = "message")
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Same three keyed fields as TingMccModel.DataDTO, plus the select and hide flags.
     */
    public static class DataDTO {
        @JSONField(name  = "id")
        private int id;
        @JSONField(name  = "mccName")
        private String mccName;
        @JSONField(name  = "mccNum")
        private String mccNum;

        private boolean isSelect;
        /**
         * Likewise unbound. Its accessors give the bean property hide. It stays false until
         * setHide is called.
         */
        private boolean isHide;



        public int getId() {
            return id;
        }

        public String getMccName() {
            return mccName;
        }

        public String getMccNum() {
            return mccNum;
        }

        public boolean isHide() {
            return isHide;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setHide(boolean hide) {
            isHide = hide;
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

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
