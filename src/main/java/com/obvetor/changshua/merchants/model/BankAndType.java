/*
 * Wraps a status code and a message around one data object that holds two strings, type and bank.
 * Data stays null until setData runs, so reading its fields needs a null check first.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class BankAndType implements Serializable {
    private DataDTO data;
    private int code;
    private String message;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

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

    /**
     * Static, so it can be created without an outer BankAndType instance, and Serializable so the
     * outer object can be serialized along with it.
     */
    public static class DataDTO implements Serializable {
        private String type;
        private String bank;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }
    }
}
