/*
 * Holds one merchant's status as paired ali and wx fields (auth status, status name, authorize
 * message, shop code, extended chain) plus dmCode, channelDmCode and merchantName. Some getters
 * turn null into an empty string and the rest return the stored value, so callers must know which
 * kind they are reading.
 */
package com.obvetor.changshua.merchants.model;

public class GScanCodeUpMerStatus {

    private String dmCode;
    private String aliAuthStatus;
    private String aliAuthStatusName;
    private String aliAuthorizeMsg;
    private String aliShopCode;
    private String channelDmCode;
    private String wxAuthStatus;
    private String wxAuthStatusName;
    private String wxAuthorizeMsg;
    private String wxShopCode;
    private String merchantName;
    private String wxExtendedChain;
    private String aliExtendedChain;

    /**
     * Null-guarded getter: when the field was never set or was set to null, this returns "", so
     * equals or length calls on the result do not throw. Setting "" and setting null therefore
     * read back the same. The same guard is on aliAuthorizeMsg, merchantName, wxAuthStatus,
     * wxAuthorizeMsg and both extended-chain getters.
     */
    public String getAliAuthStatus() {
        return aliAuthStatus==null?"":aliAuthStatus;
    }

    /**
     * There is no guard here, nor on wxAuthStatusName, the two shop codes, dmCode or
     * channelDmCode: an unset value reads null.
     */
    public String getAliAuthStatusName() {
        return aliAuthStatusName;
    }

    public String getAliAuthorizeMsg() {
        return aliAuthorizeMsg==null?"":aliAuthorizeMsg;
    }

    public String getAliShopCode() {
        return aliShopCode;
    }

    public String getChannelDmCode() {
        return channelDmCode;
    }

    public String getDmCode() {
        return dmCode;
    }

    public String getMerchantName() {
        return merchantName==null?"":merchantName;
    }

    public String getWxAuthStatus() {
        return wxAuthStatus==null?"":wxAuthStatus;
    }

    public String getWxAuthStatusName() {
        return wxAuthStatusName;
    }

    public String getWxAuthorizeMsg() {
        return wxAuthorizeMsg==null?"":wxAuthorizeMsg;
    }

    public String getWxShopCode() {
        return wxShopCode;
    }

    /**
     * Setters store null as given. The empty-string substitution happens only on read, so the
     * field itself still holds null.
     */
    public void setAliAuthStatus(String aliAuthStatus) {
        this.aliAuthStatus = aliAuthStatus;
    }

    public void setAliAuthStatusName(String aliAuthStatusName) {
        this.aliAuthStatusName = aliAuthStatusName;
    }

    public void setAliAuthorizeMsg(String aliAuthorizeMsg) {
        this.aliAuthorizeMsg = aliAuthorizeMsg;
    }

    public void setAliShopCode(String aliShopCode) {
        this.aliShopCode = aliShopCode;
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

    public void setWxShopCode(String wxShopCode) {
        this.wxShopCode = wxShopCode;
    }

    public String getWxExtendedChain() {
        return wxExtendedChain==null?"":wxExtendedChain;
    }

    public void setWxExtendedChain(String wxExtendedChain) {
        this.wxExtendedChain = wxExtendedChain;
    }

    public String getAliExtendedChain() {
        return aliExtendedChain==null?"":aliExtendedChain;
    }

    public void setAliExtendedChain(String aliExtendedChain) {
        this.aliExtendedChain = aliExtendedChain;
    }
}
