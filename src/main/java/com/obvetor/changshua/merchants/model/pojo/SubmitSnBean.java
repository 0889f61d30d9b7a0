/*
 * Groups an int code, a message and a nested DataDTO payload behind plain getters and setters.
 * DataDTO is static, so it can be built without an outer instance. It exposes eight public fields
 * alongside their accessors, while productType, machineType and machineUrl are private and
 * reachable only through their own accessors. No accessor here substitutes defaults, so unset
 * strings read as null and ints as 0.
 */
package com.obvetor.changshua.merchants.model.pojo;

import java.io.Serializable;

public class SubmitSnBean implements Serializable {

    private int code;
    private String message;
    /**
     * Null until set, so callers chaining getData() into a DataDTO getter must check for null
     * first.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Public, so code can assign it without the setter; both paths write the same field,
         * leaving no separate state to keep in sync.
         */
        public String accountNum;

        public String commissary;

        public String channelFlag;

        /**
         * 冻结金额
         */
        public String freezeAmount;

        public String templateContent;

        public String dmCode;

        /**
         * 是否开启双因子
         */
        public int isDoubleAuth;
        /**
         * 活体图片
         */
        public String livingCardInfoUrl;

        /**
         * Private, unlike the fields above, so only the accessors below can read or change it.
         */
        private String productType;

        private String machineType;

        private String machineUrl;

        public String getAccountNum() {
            return accountNum;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public String getCommissary() {
            return commissary;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public String getChannelFlag() {
            return channelFlag;
        }

        public void setChannelFlag(String channelFlag) {
            this.channelFlag = channelFlag;
        }

        public String getFreezeAmount() {
            return freezeAmount;
        }

        public void setFreezeAmount(String freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public String getTemplateContent() {
            return templateContent;
        }

        public void setTemplateContent(String templateContent) {
            this.templateContent = templateContent;
        }

        public String getDmCode() {
            return dmCode;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        /**
         * Int flag that reads 0 when never set. BoundBean names its related field
         * doubleAuthStatus, so copying between the two needs an explicit assignment.
         */
        public int getIsDoubleAuth() {
            return isDoubleAuth;
        }

        public void setIsDoubleAuth(int isDoubleAuth) {
            this.isDoubleAuth = isDoubleAuth;
        }

        public String getLivingCardInfoUrl() {
            return livingCardInfoUrl;
        }

        public void setLivingCardInfoUrl(String livingCardInfoUrl) {
            this.livingCardInfoUrl = livingCardInfoUrl;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getMachineType() {
            return machineType;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public String getMachineUrl() {
            return machineUrl;
        }

        public void setMachineUrl(String machineUrl) {
            this.machineUrl = machineUrl;
        }
    }
}
