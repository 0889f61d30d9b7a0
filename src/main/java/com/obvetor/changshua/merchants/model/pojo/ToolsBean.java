/*
 * Holds one device record read from JSON by Gson: each field is filled from the key named in its
 * @SerializedName annotation, and the getters and setters read and write those fields with no
 * checks. Being Serializable, an instance can be written whole into a Java serialization stream.
 */
package com.obvetor.changshua.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ToolsBean implements Serializable {

    /**
     * A primitive int, so when the bindState key is absent or null Gson leaves it at 0, and a
     * caller cannot tell a missing value from an explicit 0.
     */
    @SerializedName("bindState")
    private int bindState;
    /**
     * Kept as the raw string from the payload; nothing here parses or checks its format.
     */
    @SerializedName("bindTime")
    private String bindTime;
    @SerializedName("iccid")
    private String iccid;
    @SerializedName("modelType")
    private String modelType;
    @SerializedName("modelUrl")
    private String modelUrl;
    @SerializedName("posNo")
    private String posNo;
    @SerializedName("productType")
    private String productType;
    @SerializedName("sn")
    private String sn;

    public int getBindState() {
        return bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getModelUrl() {
        return modelUrl;
    }

    public void setModelUrl(String modelUrl) {
        this.modelUrl = modelUrl;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
