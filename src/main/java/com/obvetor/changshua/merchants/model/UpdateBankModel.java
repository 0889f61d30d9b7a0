/*
 * Carries a reply in ResponseData's code/message/data layout, with data fixed to a nested DataDTO
 * of three strings and one int. The outer fields and the payload are filled separately, only
 * through setters.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class UpdateBankModel implements Serializable {
    private int code;
    /**
     * Null until setData runs, so a caller checks it before reading any DataDTO field.
     */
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
     * Static nested, so it can be built and serialized without an outer instance; it has to stay
     * Serializable, or serializing the outer model with non-null data throws
     * NotSerializableException.
     */
    public static class DataDTO implements Serializable {
        private String bankName;
        private String bankCardNumber;
        private String imgUrl;
        /**
         * An int, so an absent value reads as 0 rather than null.
         */
        private int bankCardType;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getBankCardType() {
            return bankCardType;
        }

        public void setBankCardType(int bankCardType) {
            this.bankCardType = bankCardType;
        }
    }
}
