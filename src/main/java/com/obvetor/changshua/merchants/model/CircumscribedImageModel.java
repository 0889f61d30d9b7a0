/*
 * Carries a status code, a message and one data object describing a bank card: its number, a
 * resource id, an image URL and an int card type. All values pass through the setters and getters
 * unchanged.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class CircumscribedImageModel implements Serializable {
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
         * Kept as a String, so leading zeros and long digit runs are kept as set, where a numeric
         * type would drop them or overflow.
         */
        private String bankCardNumber;
        private String resourceId;
        private String imgUrl;
        /**
         * A primitive int, so it reads 0 when never set; no value range is checked here.
         */
        private int bankCardType;

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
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
