/*
 * Holds a response of an int code, a message string and a direct list of DataDTO entries rather
 * than a paged wrapper, so there is no total to read. Each entry has String hldMcc, mcc, mccName
 * and operNo values, int id and mccType values, and a boolean select flag.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class ScopeQBBean {

    private int code;
    private String message;
    /**
     * getData returns this list reference itself, which stays null until setData is called and may
     * also be an empty list.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String hldMcc;
        private int id;
        private String mcc;
        private String mccName;
        /**
         * A primitive int, so an entry whose mccType was never set reads 0, the same as one
         * explicitly set to 0.
         */
        private int mccType;
        private String operNo;
        /**
         * Defaults to false and is changed in place through setSelect, so the flag lives on the
         * shared entry object and not in a separate selection set.
         */
        private boolean select;

        public String getHldMcc() {
            return hldMcc;
        }

        public int getId() {
            return id;
        }

        public String getMcc() {
            return mcc;
        }

        public String getMccName() {
            return mccName;
        }

        public int getMccType() {
            return mccType;
        }

        public String getOperNo() {
            return operNo;
        }

        public boolean isSelect() {
            return select;
        }

        public void setHldMcc(String hldMcc) {
            this.hldMcc = hldMcc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }

        public void setMccType(int mccType) {
            this.mccType = mccType;
        }

        public void setOperNo(String operNo) {
            this.operNo = operNo;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
