/*
 * Holds a response envelope whose DataDTO carries two integer lists, types and changTypes,
 * alongside String fields screenNum, accountNum, bankName and commissary. Both the envelope and
 * DataDTO implement Serializable. A whole instance can be written with Java serialization only if
 * the List objects set into it are themselves serializable implementations.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class UnionpayModel implements Serializable {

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

    public static class DataDTO implements Serializable {

        /**
         * types and changTypes are separate lists. Their getters return the stored List itself, so
         * a caller that edits it changes this object, and a list never set stays null rather than
         * empty.
         */
        private List<Integer> types;
        private String screenNum;
        /**
         * accountNum is held as a String, so leading zeros and long digit runs are kept exactly as
         * set.
         */
        private String accountNum;
        private String bankName;
        private String commissary;
        private List<Integer> changTypes;

        public List<Integer> getTypes() {
            return types;
        }

        public String getScreenNum() {
            return screenNum;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCommissary() {
            return commissary;
        }

        public List<Integer> getChangTypes() {
            return changTypes;
        }

        public void setTypes(List<Integer> types) {
            this.types = types;
        }

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public void setChangTypes(List<Integer> changTypes) {
            this.changTypes = changTypes;
        }
    }
}
