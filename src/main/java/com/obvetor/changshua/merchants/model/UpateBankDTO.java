/*
 * Holds a response envelope with code and message around a DataDTO describing a bank card: card
 * number, int card type, bank name, an image URL and a resource id. Gson's @SerializedName fixes
 * each JSON key to the text in its annotation, so renaming a Java field does not change the key
 * Gson reads or writes.
 */
package com.obvetor.changshua.merchants.model;

import com.google.gson.annotations.SerializedName;

public class UpateBankDTO {

    /**
     * Each annotation value matches its field name, so it maps the same key Gson would use by
     * default; it only makes a difference if a field is renamed or a naming policy is configured.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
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

        /**
         * bankCardNumber is a String, so leading zeros and long digit runs are kept as set.
         */
        @SerializedName("bankCardNumber")
        private String bankCardNumber;
        /**
         * bankCardType is a primitive int; when the JSON lacks this key Gson leaves it at 0, which
         * cannot be told apart from a 0 that was sent.
         */
        @SerializedName("bankCardType")
        private int bankCardType;
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("resourceId")
        private String resourceId;

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public int getBankCardType() {
            return bankCardType;
        }

        public String getBankName() {
            return bankName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public void setBankCardType(int bankCardType) {
            this.bankCardType = bankCardType;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }
    }
}
