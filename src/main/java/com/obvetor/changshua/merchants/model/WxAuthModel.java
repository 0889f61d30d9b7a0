/*
 * Holds a response envelope with code and message around a DataDTO carrying an authLink string, an
 * int authStatus, merId, merName and realName. Gson's @SerializedName fixes each field's JSON key
 * to its annotation text, so a Java field can be renamed without changing the key read from or
 * written to JSON.
 */
package com.obvetor.changshua.merchants.model;

import com.google.gson.annotations.SerializedName;

public class WxAuthModel {

    /**
     * Each annotation repeats its field name, so the mapping matches Gson's default naming; the
     * annotations also override any field naming policy a Gson instance is configured with.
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
         * authLink is kept as raw text; nothing here checks that it is a valid link before a
         * caller opens it.
         */
        @SerializedName("authLink")
        private String authLink;
        /**
         * authStatus is a primitive int, so Gson leaves it at 0 when the key is missing, and that
         * cannot be told apart from a status of 0 that was actually sent.
         */
        @SerializedName("authStatus")
        private int authStatus;
        @SerializedName("merId")
        private String merId;
        @SerializedName("merName")
        private String merName;
        @SerializedName("realName")
        private String realName;

        public String getAuthLink() {
            return authLink;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getMerId() {
            return merId;
        }

        public String getMerName() {
            return merName;
        }

        public String getRealName() {
            return realName;
        }

        public void setAuthLink(String authLink) {
            this.authLink = authLink;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public void setMerId(String merId) {
            this.merId = merId;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
