/*
 * Holds a response envelope whose single data object carries names, identifiers, a message string
 * and two int values, all stored as given with no logic. Both the outer class and the nested
 * DataDTO implement Serializable, so an instance can pass through Java serialization as a whole.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one, and copies
 * serialized earlier will then not read back.
 */
public class UnionMerModel implements Serializable {

    private int code;
    private DataDTO data;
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

    /**
     * Must stay Serializable itself, because a static nested class gains nothing from the outer
     * class implementing the interface. A non-serializable data value would make writing the outer
     * object fail.
     */
    public static class DataDTO implements Serializable {

        /**
         * An int, 0 until set, so an absent value reads the same as an explicit 0.
         */
        private int appointCustFlag;
        private String merName;
        private String screenName;
        /**
         * Kept as text, so any leading zeros survive.
         */
        private String screenNum;
        private String unionId;
        private String unionMsg;
        /**
         * Same name and type as unionpayStatus in TokenModel.DataDTO, but the two objects are
         * separate and nothing here syncs them.
         */
        private int unionpayStatus;

        public int getAppointCustFlag() {
            return appointCustFlag;
        }

        public String getMerName() {
            return merName;
        }

        public String getScreenName() {
            return screenName;
        }

        public String getScreenNum() {
            return screenNum;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getUnionMsg() {
            return unionMsg;
        }

        public int getUnionpayStatus() {
            return unionpayStatus;
        }

        public void setAppointCustFlag(int appointCustFlag) {
            this.appointCustFlag = appointCustFlag;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public void setScreenName(String screenName) {
            this.screenName = screenName;
        }

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setUnionMsg(String unionMsg) {
            this.unionMsg = unionMsg;
        }

        public void setUnionpayStatus(int unionpayStatus) {
            this.unionpayStatus = unionpayStatus;
        }
    }
}
