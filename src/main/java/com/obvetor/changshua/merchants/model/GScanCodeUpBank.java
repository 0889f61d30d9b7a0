/*
 * Holds one bank branch entry with bank name, branch name, codes, province and city, plus a select
 * flag. select is the one non-descriptive field: a boolean that starts false and changes only
 * through setSelect.
 */
package com.obvetor.changshua.merchants.model;

public class GScanCodeUpBank {

    /**
     * apiSubbranchCode and subbranchCode are separate strings, and nothing here keeps them
     * consistent.
     */
    private String apiSubbranchCode;

    private String bankName;

    private String channelCode;

    private String city;

    private int id;

    private String province;

    private String subbranchCode;

    private String subbranchName;

    /**
     * With the isSelect/setSelect pair, JavaBeans tools see a boolean property named select.
     */
    private boolean select;

    public String getApiSubbranchCode() {
        return apiSubbranchCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCity() {
        return city;
    }

    public int getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getSubbranchCode() {
        return subbranchCode;
    }

    public String getSubbranchName() {
        return subbranchName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setApiSubbranchCode(String apiSubbranchCode) {
        this.apiSubbranchCode = apiSubbranchCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSubbranchCode(String subbranchCode) {
        this.subbranchCode = subbranchCode;
    }

    public void setSubbranchName(String subbranchName) {
        this.subbranchName = subbranchName;
    }
}
