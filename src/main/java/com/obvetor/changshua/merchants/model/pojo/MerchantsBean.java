/*
 * Maps a merchant's JSON fields through Gson into a Serializable bean, with each field keyed by a
 * @SerializedName equal to its name. Accessors read and write fields directly, except getDmCode
 * and getAddressDetail, which return a dash when the stored value is null or empty.
 */
package com.obvetor.changshua.merchants.model.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MerchantsBean implements Serializable {

    @SerializedName("accountNum")
    private String accountNum;
    @SerializedName("area")
    private String area;
    @SerializedName("cardSettleFlag")
    private int cardSettleFlag;
    @SerializedName("commissary")
    private String commissary;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("dmCode")
    private String dmCode;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("addressDetail")
    private  String addressDetail;
    @SerializedName("businessName")
    private String businessName;
    @SerializedName("qrSettleFlag")
    private int qrSettleFlag;
    @SerializedName("screenNum")
    private String screenNum;
    /**
     * 认证状态
     */
    @SerializedName("certifyStatus")
    private int certifyStatus;

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getCardSettleFlag() {
        return cardSettleFlag;
    }

    public void setCardSettleFlag(int cardSettleFlag) {
        this.cardSettleFlag = cardSettleFlag;
    }

    public String getCommissary() {

        return commissary;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDmCode() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both read back as
        // "-"; a string of spaces is returned unchanged. Gson reads fields directly, so the dash
        // appears only through this getter, never in serialized JSON.
        return TextUtils.isEmpty(dmCode) ? "-" : dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddressDetail() {
        // Same dash rule as getDmCode. A caller that copies getAddressDetail into setAddressDetail
        // stores "-" where the field held null.
        return TextUtils.isEmpty(addressDetail) ? "-" : addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getQrSettleFlag() {
        return qrSettleFlag;
    }

    public void setQrSettleFlag(int qrSettleFlag) {
        this.qrSettleFlag = qrSettleFlag;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }

    public int getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(int certifyStatus) {
        this.certifyStatus = certifyStatus;
    }
}
