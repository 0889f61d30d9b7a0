/*
 * Maps a JSON object of account data into a serializable bean through Gson field annotations. The
 * data includes an expiry time and three identity-card image URLs. All six values are Strings, and
 * the class has no logic beyond getters and setters.
 */
package com.obvetor.changshua.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasicDataBean implements Serializable {

    @SerializedName("accountNum")
    private String accountNum;
    @SerializedName("commissary")
    private String commissary;
    /**
     * expireTime is kept as text, so parsing it into a date and comparing it with the current time
     * is left to the caller.
     */
    @SerializedName("expireTime")
    private String expireTime;
    /**
     * The three URL fields store the text exactly as received; nothing here checks its form or
     * loads the images.
     */
    @SerializedName("idCardBackUrl")
    private String idCardBackUrl;
    @SerializedName("idCardFrontUrl")
    private String idCardFrontUrl;
    @SerializedName("idCardInfoUrl")
    private String idCardInfoUrl;

    public String getAccountNum() {
        return accountNum;
    }

    public String getCommissary() {
        return commissary;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public String getIdCardInfoUrl() {
        return idCardInfoUrl;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public void setIdCardInfoUrl(String idCardInfoUrl) {
        this.idCardInfoUrl = idCardInfoUrl;
    }
}
