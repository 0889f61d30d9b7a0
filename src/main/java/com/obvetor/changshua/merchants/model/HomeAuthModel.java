/*
 * Holds an int code, a text message and a DataDTO of fifteen string fields, with every accessor
 * storing or returning a reference without checks. Ten of those fields form two parallel groups of
 * five, one prefixed ali and one prefixed wx. Each group has AuthStatus, AuthStatusName,
 * AuthorizeMsg, ExtendedChain and ShopCode. The remaining five, auditMsg, auditStatus,
 * channelDmCode, dmCode and merchantName, stand alone.
 */
package com.obvetor.changshua.merchants.model;

public class HomeAuthModel {

    private int code;
    private DataDTO data;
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

    /**
     * Static nested, so a DataDTO can be created with new HomeAuthModel.DataDTO() without any
     * outer HomeAuthModel instance.
     */
    public static class DataDTO {

        /**
         * Status values here are strings, not ints, so comparisons must use equals rather than ==;
         * for example, "1" == new String("1") is false. Unset statuses read null.
         */
        private String aliAuthStatus;
        /**
         * aliAuthStatusName is set independently of aliAuthStatus, and nothing keeps the name in
         * step with the status. Code that changes one must change the other itself. The wx pair
         * works the same way.
         */
        private String aliAuthStatusName;
        private String aliAuthorizeMsg;
        private String aliExtendedChain;
        private String aliShopCode;
        private String auditMsg;
        private String auditStatus;
        /**
         * channelDmCode and dmCode are separate values, and neither setter copies into the other.
         * The two may differ, or one may be null while the other is set.
         */
        private String channelDmCode;
        private String dmCode;
        private String merchantName;
        /**
         * The wx fields line up one to one with the ali fields above, in the same order and all of
         * String type.
         */
        private String wxAuthStatus;
        private String wxAuthStatusName;
        private String wxAuthorizeMsg;
        private String wxExtendedChain;
        private String wxShopCode;

        public String getAliAuthStatus() {
            return aliAuthStatus;
        }

        public String getAliAuthStatusName() {
            return aliAuthStatusName;
        }

        public String getAliAuthorizeMsg() {
            return aliAuthorizeMsg;
        }

        public String getAliExtendedChain() {
            return aliExtendedChain;
        }

        public String getAliShopCode() {
            return aliShopCode;
        }

        public String getAuditMsg() {
            return auditMsg;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getChannelDmCode() {
            return channelDmCode;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getWxAuthStatus() {
            return wxAuthStatus;
        }

        public String getWxAuthStatusName() {
            return wxAuthStatusName;
        }

        public String getWxAuthorizeMsg() {
            return wxAuthorizeMsg;
        }

        public String getWxExtendedChain() {
            return wxExtendedChain;
        }

        public String getWxShopCode() {
            return wxShopCode;
        }

        public void setAliAuthStatus(String aliAuthStatus) {
            this.aliAuthStatus = aliAuthStatus;
        }

        public void setAliAuthStatusName(String aliAuthStatusName) {
            this.aliAuthStatusName = aliAuthStatusName;
        }

        public void setAliAuthorizeMsg(String aliAuthorizeMsg) {
            this.aliAuthorizeMsg = aliAuthorizeMsg;
        }

        public void setAliExtendedChain(String aliExtendedChain) {
            this.aliExtendedChain = aliExtendedChain;
        }

        public void setAliShopCode(String aliShopCode) {
            this.aliShopCode = aliShopCode;
        }

        public void setAuditMsg(String auditMsg) {
            this.auditMsg = auditMsg;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setChannelDmCode(String channelDmCode) {
            this.channelDmCode = channelDmCode;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setWxAuthStatus(String wxAuthStatus) {
            this.wxAuthStatus = wxAuthStatus;
        }

        public void setWxAuthStatusName(String wxAuthStatusName) {
            this.wxAuthStatusName = wxAuthStatusName;
        }

        public void setWxAuthorizeMsg(String wxAuthorizeMsg) {
            this.wxAuthorizeMsg = wxAuthorizeMsg;
        }

        public void setWxExtendedChain(String wxExtendedChain) {
            this.wxExtendedChain = wxExtendedChain;
        }

        public void setWxShopCode(String wxShopCode) {
            this.wxShopCode = wxShopCode;
        }
    }
}
